/*
 * Shows the product's return policy title and description, read from the product detail response
 * held in the activity-scoped view model. The view is inflated in onCreateView before
 * onViewCreated reads the binding. Tapping the back icon pops this screen off the navigation
 * stack.
 */
package com.jalroza.maymayshopbuyer.ui.productDetailPhaseII

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalroza.maymayshopbuyer.databinding.FragmentReturnPolicyBinding
import com.jalroza.maymayshopbuyer.model.viewmodels.ProductDetailViewModel

class ReturnPolicyFragment : Fragment() {

    private lateinit var binding: FragmentReturnPolicyBinding
    /**
     * Scoped to the activity, so this fragment gets the same instance as the other product detail
     * screens, and p2PDResponse must already be filled when this screen opens.
     */
    private val viewModel : ProductDetailViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentReturnPolicyBinding.inflate(inflater, container,false)

        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBackReturnPolicy.setOnClickListener{
            findNavController().navigateUp()
        }

        // With no return policy in the response, both text views keep whatever text the layout
        // defines.
        if (viewModel.p2PDResponse.returnPolicy!=null) {
            binding.tvTitleReturnPolicy.text =
                viewModel.p2PDResponse.returnPolicy!!.title.toString()

            binding.tvDescReturnPolicy.text =
                viewModel.p2PDResponse.returnPolicy!!.description.toString()
        }

    }
}
