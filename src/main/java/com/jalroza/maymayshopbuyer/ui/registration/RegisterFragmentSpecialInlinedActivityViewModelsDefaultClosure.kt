/*
 * Returns the hosting activity's ViewModelStore when invoked, so ViewModels resolved through it
 * are shared with the activity and its other fragments.
 */
package com.jalroza.maymayshopbuyer.ui.registration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class RegisterFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
