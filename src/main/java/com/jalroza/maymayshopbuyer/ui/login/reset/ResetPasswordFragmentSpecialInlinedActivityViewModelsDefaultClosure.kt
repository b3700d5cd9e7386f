/*
 * Lazily supplies the host activity's ViewModelStore, so view models resolved through it are
 * shared across that activity; requireActivity throws if the fragment is unattached.
 */
package com.jalroza.maymayshopbuyer.ui.login.reset

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ResetPasswordFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val thisActivityViewModels: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = thisActivityViewModels.requireActivity().viewModelStore
}
