/*
 * Supplies the hosting activity's ViewModelStore when called, so view models fetched through it
 * are shared with that activity.
 */
package com.jalroza.maymayshopbuyer.ui.notification

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class NotificationFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().let {
            it.viewModelStore
        }
    }
}
