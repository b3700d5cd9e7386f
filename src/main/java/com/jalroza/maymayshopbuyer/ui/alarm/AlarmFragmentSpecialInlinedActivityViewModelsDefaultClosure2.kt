/*
 * Returns the host activity's default ViewModelProvider.Factory on invoke; requireActivity throws
 * if the fragment is not attached, so invoke only after attachment.
 */
package com.jalroza.maymayshopbuyer.ui.alarm

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class AlarmFragmentSpecialInlinedActivityViewModelsDefaultClosure2 (private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
