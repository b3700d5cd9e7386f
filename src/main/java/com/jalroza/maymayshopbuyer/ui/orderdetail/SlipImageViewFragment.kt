/*
 * Loads paymentApprovedImage from the activity-scoped OrderDetailViewModel into a full-screen
 * image, showing a loading animation until Glide finishes. The field is read once when the view is
 * created, so the screen that navigates here must set it first within the same activity.
 */
package com.jalroza.maymayshopbuyer.ui.orderdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.SlipImageFullscreenPreviewBinding
import com.jalroza.maymayshopbuyer.model.viewmodels.OrderDetailViewModel

// Full-screen preview of the approved payment slip
class SlipImageViewFragment : Fragment() {

    private lateinit var binding: SlipImageFullscreenPreviewBinding
    private val viewModel: OrderDetailViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SlipImageFullscreenPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closing pops this destination with navigateUp rather than finishing the activity.
        binding.iconCloseSlip.setOnClickListener { findNavController().navigateUp() }

        Glide.with(requireContext())
            .load(viewModel.paymentApprovedImage)
            .placeholder(R.drawable.loading_animation)
            .into(binding.imagePreview)
    }
}
