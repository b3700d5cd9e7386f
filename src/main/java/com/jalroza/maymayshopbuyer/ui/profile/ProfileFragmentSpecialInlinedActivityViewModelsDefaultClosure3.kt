/*
 * Gives the fragment the activity's ViewModelStore, so it reuses the activity's view model
 * instances; throws if called while the fragment is detached.
 */
package com.jalroza.maymayshopbuyer.ui.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ProfileFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
