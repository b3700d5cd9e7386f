/*
 * Shows the product's shipping info title and description, read from the product detail response
 * in the activity-scoped view model. The back icon navigates up to the previous screen.
 */
package com.jalroza.maymayshopbuyer.ui.productDetailPhaseII

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalroza.maymayshopbuyer.databinding.FragmentShippingInfoBinding
import com.jalroza.maymayshopbuyer.model.viewmodels.ProductDetailViewModel

class ShippingInfoFragment : Fragment() {

    private lateinit var binding: FragmentShippingInfoBinding
    /**
     * Shared with the other fragments of the same activity, so the shipping info must already be
     * loaded into p2PDResponse.
     */
    private val viewModel : ProductDetailViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding is set here so that onViewCreated can use it; the fragment manager attaches
        // the root, hence attachToRoot is false.
        binding = FragmentShippingInfoBinding.inflate(inflater, container,false)

        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBackShippingInfo.setOnClickListener{
            findNavController().navigateUp()
        }

        // When shippingInfo is null, nothing is assigned and the layout's own text stays visible.
        if (viewModel.p2PDResponse.shippingInfo!=null) {
            binding.tvTitleShippingInfo.text =
                viewModel.p2PDResponse.shippingInfo!!.title.toString()

            binding.tvDescShippingInfo.text =
                viewModel.p2PDResponse.shippingInfo!!.description.toString()
        }

    }
}
