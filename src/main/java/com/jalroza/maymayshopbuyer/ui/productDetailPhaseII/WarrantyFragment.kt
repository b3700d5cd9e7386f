/*
 * Shows a product's warranty title and description, read from a ProductDetailViewModel shared at
 * activity scope. The back icon navigates up, leaving this destination. The text is filled once in
 * onViewCreated from whatever detail response the ViewModel holds at that moment.
 */
package com.jalroza.maymayshopbuyer.ui.productDetailPhaseII

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalroza.maymayshopbuyer.databinding.FragmentWarrantyBinding
import com.jalroza.maymayshopbuyer.model.viewmodels.ProductDetailViewModel

class WarrantyFragment : Fragment() {

    private lateinit var binding : FragmentWarrantyBinding
    /**
     * activityViewModels() returns the host activity's instance, the same one any other fragment
     * of that activity gets.
     */
    private val viewModel : ProductDetailViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentWarrantyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // navigateUp() returns to the previous destination in the navigation graph.
        binding.ivBackWarranty.setOnClickListener {
            findNavController().navigateUp()
        }

        // If warranty is null, both text views keep their layout text. Later changes to the
        // response are not picked up, because nothing observes it.
        viewModel.p2PDResponse.warranty?.let {
            binding.tvTitleWarranty.text = it.title.toString()
            binding.tvDescWarranty.text = it.description.toString()
        }

    }
}
