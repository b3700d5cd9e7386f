/*
 * Gives a fragment the hosting activity's default view model factory for creating activity-scoped
 * view models.
 */
package com.jalroza.maymayshopbuyer.ui.orderdetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Supplies the hosting activity's default ViewModelProvider.Factory.
class OrderDetailFragmentSpecialInlinedActivityViewModelsDefaultClosure2(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws IllegalStateException when the fragment has no attached activity.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
