/*
 * Returns, when invoked, the default view-model factory of the activity hosting the fragment, used
 * to create activity-scoped view models.
 */
package com.jalroza.maymayshopbuyer.ui.cart

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class BankPaymentFragmentSpecialInlinedActivityViewModelsDefaultClosure4(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // This throws IllegalStateException when the fragment has no attached activity.
        val activity = fragment.requireActivity()
        return activity.defaultViewModelProviderFactory
    }
}
