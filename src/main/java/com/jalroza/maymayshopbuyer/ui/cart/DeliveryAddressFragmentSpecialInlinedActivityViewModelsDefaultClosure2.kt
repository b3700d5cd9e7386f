/*
 * Returns the factory for view models scoped to the activity. requireActivity throws
 * IllegalStateException when the given fragment is not attached to an activity.
 */
package com.jalroza.maymayshopbuyer.ui.cart

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Supplies the hosting activity's default view model factory
class DeliveryAddressFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
