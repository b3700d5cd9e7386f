/*
 * Supplies the hosting activity's default ViewModelProvider.Factory when called, letting
 * activity-scoped view models be created with the activity's own factory.
 */
package com.jalroza.maymayshopbuyer.ui.notification

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class NotificationFragmentSpecialInlinedActivityViewModelsDefaultClosure2(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().let {
            it.defaultViewModelProviderFactory
        }
    }
}
