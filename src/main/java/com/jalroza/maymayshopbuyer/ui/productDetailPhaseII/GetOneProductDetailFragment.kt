/*
 * Shows the "get one" item of a promotion from a view model shared across the activity: a
 * swipeable image strip with a position counter, name, variant, price and a highlight description,
 * plus a summary card for the main product. setUpData runs once from onCreateView, right after the
 * binding is inflated, and reads viewModel.p2PDResponse directly, so that response must already be
 * filled before this fragment opens. The highlight text is shown as HTML or as URL-decoded plain
 * text, and it is copied into viewModel.highlight. Tapping "view all" sends the user to the
 * highlight screen, and the product card navigates back.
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
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentGetOneProductDetailBinding
import com.jalroza.maymayshopbuyer.model.viewmodels.ProductDetailViewModel
import com.jalroza.maymayshopbuyer.ui.productdetail.adapter.ProductImageListAdapter
import com.jalroza.maymayshopbuyer.util.HtmlHelper
import com.jalroza.maymayshopbuyer.util.decimalSeparator
import java.net.URLDecoder

class GetOneProductDetailFragment : Fragment() {

    lateinit var binding: FragmentGetOneProductDetailBinding
    /**
     * Scoped to the activity, so a p2PDResponse set by an earlier screen is visible here, and
     * highlight written here can be read by the highlight fragment.
     */
    private val viewModel: ProductDetailViewModel by activityViewModels()
    /**
     * Makes every fling settle on exactly one image page.
     */
    private val snapHelper: SnapHelper = PagerSnapHelper()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentGetOneProductDetailBinding.inflate(layoutInflater, container, false)
        // Must run after binding is assigned, because setUpData writes into its views before
        // onCreateView returns the root.
        setUpData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setUpData(){
        with(viewModel.p2PDResponse.promotionGetOne){

            val image = mutableListOf<String>()
            // Copies the image URLs in server order, so the adapter position matches the counter
            // index.
            for (i in this.getOneProductImage.indices){
                image.add(this.getOneProductImage[i].url)
            }

            // The counter starts on the first image; an empty image list shows "1/0".
            binding.tvSlideImageCount.text = "1/${image.size}"

            val px = requireContext().resources.displayMetrics.widthPixels

            val productImageListAdapter = ProductImageListAdapter(image)
            val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            with(binding.rvProductImgList) {
                setHasFixedSize(true)
                layoutManager = mLayoutManager
                adapter = productImageListAdapter
            }

            snapHelper.attachToRecyclerView(binding.rvProductImgList)

            binding.rvProductImgList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Runs on every scroll state change. Once the snap settles, one page fills the
                    // strip, so on the third of five images the last visible position is 2 and the
                    // counter shows "3/5".
                    val snappedView: Int = mLayoutManager.findLastVisibleItemPosition()
                    binding.tvSlideImageCount.text = "${snappedView+1}/${image.size}"
                }
            })

            binding.tvProductName.text = this.getOneProductName
            binding.tvVariants.text = this.getProductDetailSkuValueForGetOne.value
            // toLong drops any fractional part before the amount is formatted and suffixed with
            // Ks.
            binding.tvPromotePrice.text = "${this.getOneOriginalPrice.toLong().decimalSeparator()} Ks"

            binding.tvViewAllHighLights.setOnClickListener {
                // The raw description is read at tap time, replacing whatever the rendering
                // branches below stored in highlight.
                viewModel.highlight = viewModel.p2PDResponse.promotionGetOne.getOneDescription
                findNavController().navigate(R.id.action_getOneProductDetailFragment_to_highlightFragment)
            }

            val description = viewModel.p2PDResponse.promotionGetOne.getOneDescription
            // A null or empty description hides both the highlight block and its divider, and
            // skips the line-count check.
            if (description.isNullOrEmpty()){
                binding.layoutHighlight.visibility = View.GONE
                binding.dividerHighlight.isVisible = false
            }
            else if (description == ""){
                binding.layoutHighlight.visibility = View.GONE
                binding.dividerHighlight.isVisible = false
            }
            else{
                val isHtml = HtmlHelper().isHtml(description)
                binding.layoutHighlight.visibility = View.VISIBLE
                if (isHtml){

                    // Removes double quotes and turns real and literal backslash newlines into
                    // <br/> and tabs into four non-breaking spaces, because HTML parsing collapses
                    // whitespace; for example a\nb becomes a<br/>b.
                    val emoji = description.replace("\"", "").replace("\n", "<br/>").replace("\t", "&nbsp;&nbsp;&nbsp;&nbsp;").replace("\\n", "<br />").replace("\\t", "&nbsp;&nbsp;&nbsp;&nbsp;")

                    // The flag overload only exists from API 24 onward; older devices use the
                    // single-argument form.
                    val converted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(emoji, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        Html.fromHtml(emoji)
                    }

                    // If the parsed text still looks like HTML, for example because escaped
                    // entities turned into real tags, it is parsed a second time in compact mode.
                    val check = HtmlHelper().isHtml(converted.toString())
                    if (check){
                        viewModel.highlight = converted.toString()
                        val fromHtml: Spanned = HtmlCompat.fromHtml(converted.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
                        binding.tvHighLight.text = fromHtml

                        // The block is also hidden when the result is the literal text "null" or
                        // only whitespace.
                        binding.layoutHighlight.isVisible = !(fromHtml.toString()=="null" || fromHtml.toString().trim().isEmpty())

                        binding.dividerHighlight.isVisible = !(fromHtml.toString()=="null" || fromHtml.toString().trim().isEmpty())

                    }
                    else{
                        if (converted.toString().trim().toString() == "null" || converted.toString().trim().isEmpty()){
                            binding.layoutHighlight.visibility = View.GONE
                            binding.dividerHighlight.isVisible = false
                        }
                        else{
                            // Stores the pre-parse markup, not the rendered spans, as the
                            // highlight.
                            viewModel.highlight = emoji
                            binding.tvHighLight.text = converted
                        }

                    }
                }
                else{
                    val description = viewModel.p2PDResponse.promotionGetOne.getOneDescription

                    viewModel.highlight = description

                    // Text that is not HTML is URL-decoded as UTF-8, so "+" becomes a space and
                    // %XX escapes become characters; a malformed escape makes decode throw
                    // IllegalArgumentException.
                    val decodedText = URLDecoder.decode(viewModel.p2PDResponse.promotionGetOne.getOneDescription, "UTF-8")
                    binding.tvHighLight.text = decodedText

                    val checkString = decodedText.isNotEmpty()
                    binding.layoutHighlight.isVisible = checkString
                    binding.dividerHighlight.isVisible = checkString
                }

                //check view all view visibility
                val width = requireContext().resources.displayMetrics.widthPixels
                // Measures at screen width with unbounded height so lineCount is known before
                // layout; more than 10 lines reveals the view-all link.
                binding.tvHighLight.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        width,
                        View.MeasureSpec.AT_MOST
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    )
                )
                val lineCount = binding.tvHighLight.lineCount
                binding.tvViewAllHighLights.isVisible = lineCount > 10
            }

            // Uses the first thumbnail of the main product, so productImage must hold at least one
            // entry; a failed load shows the fallback drawable.
            Glide.with(binding.root)
                .load(viewModel.p2PDResponse.productImage[0].thumbnailUrl)
                .error(R.drawable.ic_landing_item_background).fitCenter()
                .into(binding.imgProductPromote)

            binding.productTxt.text = viewModel.p2PDResponse.name
            // The promote price is shown only when promotePercent is non-zero; otherwise the
            // original price is shown.
            binding.txtPrice.text =  if (viewModel.p2PDResponse.promotePercent != 0){
                "${viewModel.p2PDResponse.promotePrice.toLong().decimalSeparator()} Ks"
            } else{
                "${viewModel.p2PDResponse.originalPrice.toLong().decimalSeparator()} Ks"
            }

            binding.goToProduct.setOnClickListener {
                findNavController().navigateUp()
                this@GetOneProductDetailFragment.onDestroyView()
            }

            binding.tvMainCategoryP2PD.text = this.category
        }
    }


    override fun onResume() {
        super.onResume()
    }
}
