/*
 * Called to obtain the store. requireActivity throws IllegalStateException if the fragment is not
 * attached to an activity at that moment.
 */
package com.jalroza.maymayshopbuyer.ui.cart

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Supplies the hosting activity's view model store
class DeliveryAddressFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
