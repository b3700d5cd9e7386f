/*
 * Returns, when invoked, the view-model store of the activity that hosts the given fragment.
 */
package com.jalroza.maymayshopbuyer.ui.cart

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class CartFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // This throws if the fragment is not yet attached to an activity.
        val activity = fragment.requireActivity()
        return activity.viewModelStore
    }
}
