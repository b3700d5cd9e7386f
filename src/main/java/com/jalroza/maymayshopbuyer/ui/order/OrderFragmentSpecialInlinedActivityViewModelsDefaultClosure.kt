/*
 * Supplies the host activity's ViewModelStore each time it is invoked, through requireActivity()
 * on the held fragment.
 */
package com.jalroza.maymayshopbuyer.ui.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class OrderFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
): () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
