/*
 * Returns the host activity's default ViewModelProvider.Factory for creating activity-scoped view
 * models; requireActivity throws when the fragment is not attached.
 */
package com.jalroza.maymayshopbuyer.ui.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ProfileFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
