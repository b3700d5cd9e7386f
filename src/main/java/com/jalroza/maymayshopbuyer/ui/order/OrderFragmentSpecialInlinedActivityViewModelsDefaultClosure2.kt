/*
 * Returns the host activity's default ViewModelProvider.Factory when invoked; requireActivity()
 * throws IllegalStateException if the fragment is not attached.
 */
package com.jalroza.maymayshopbuyer.ui.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class OrderFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val fragment: Fragment
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
