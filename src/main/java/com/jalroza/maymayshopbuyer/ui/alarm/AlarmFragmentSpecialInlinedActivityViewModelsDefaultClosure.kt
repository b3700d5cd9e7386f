/*
 * Returns the host activity's ViewModelStore on each invoke, so view models obtained through it
 * live at activity scope.
 */
package com.jalroza.maymayshopbuyer.ui.alarm

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AlarmFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
