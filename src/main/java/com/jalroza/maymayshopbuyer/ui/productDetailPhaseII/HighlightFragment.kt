/*
 * Shows a product's highlight text on a full screen, with a back arrow that navigates up. The text
 * comes from the activity-scoped ProductDetailViewModel. If HtmlHelper judges it HTML, it is
 * cleaned, parsed, parsed again if needed, and the readable form is written back to the view
 * model. Otherwise it is URL-decoded and shown.
 */
package com.jalroza.maymayshopbuyer.ui.productDetailPhaseII

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.jalroza.maymayshopbuyer.databinding.FragmentHighlightBinding
import com.jalroza.maymayshopbuyer.model.viewmodels.ProductDetailViewModel
import com.jalroza.maymayshopbuyer.util.HtmlHelper

import java.net.URLDecoder

class HighlightFragment : Fragment() {
    private lateinit var binding: FragmentHighlightBinding
    /**
     * The view model is scoped to the activity, so this screen reads the highlight that other
     * fragments of the activity set, and they see any value written here.
     */
    private val viewModel: ProductDetailViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View {
        binding = FragmentHighlightBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBackHighlight.setOnClickListener{
            findNavController().navigateUp()
        }
        if(HtmlHelper().isHtml(viewModel.highlight)){
            // Double quotes are dropped. Real newlines and tabs become line breaks and four
            // non-breaking spaces, and then literal backslash-n and backslash-t pairs get the same
            // treatment.
            val htmlPlain = viewModel.highlight.replace("\"", "")
                .replace("\n", "<br/>")
                .replace("\t", "&nbsp;&nbsp;&nbsp;&nbsp;")
                .replace("\\n", "<br />")
                .replace("\\t", "&nbsp;&nbsp;&nbsp;&nbsp;")

            val sText: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(htmlPlain, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(htmlPlain)
            }
            // If the parsed text still looks like HTML, it held escaped markup. For example
            // "&lt;b&gt;Hi&lt;/b&gt;" parses to "<b>Hi</b>", so it is parsed a second time to
            // render the tags.
            if(HtmlHelper().isHtml(sText.toString())){
                viewModel.highlight = sText.toString()

//set html to the TextView
                val sTextSub = HtmlCompat.fromHtml(
                    sText.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                binding.tvHighlightAllView.text = sTextSub
            }else{
                // Text that is blank or is the literal word null is neither shown nor saved.
                if(sText.toString().trim() != "null" && sText.toString().trim().isNotEmpty()) {
                    viewModel.highlight = htmlPlain
                    binding.tvHighlightAllView.text = sText
                }
            }
        }else{
            val str = viewModel.highlight
            // Throws IllegalArgumentException on a malformed percent escape. "Free%20gift+box"
            // decodes to "Free gift box".
            val decodedUrl: String = URLDecoder.decode(str, "UTF-8")
            binding.tvHighlightAllView.text = decodedUrl
        }
    }
}
