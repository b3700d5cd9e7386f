/*
 * Lazily supplies the host activity's default ViewModelProvider.Factory, the counterpart of the
 * store supplier, so shared view models are created by the activity's factory; requireActivity
 * throws when unattached.
 */
package com.jalroza.maymayshopbuyer.ui.login.reset

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ResetPasswordFragmentSpecialInlinedActivityViewModelsDefaultClosure2(private val thisActivityViewModels: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
