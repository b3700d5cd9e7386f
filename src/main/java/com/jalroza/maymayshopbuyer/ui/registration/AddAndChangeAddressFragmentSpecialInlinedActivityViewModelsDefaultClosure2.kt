/*
 * Returns the hosting activity's default ViewModelProvider.Factory when invoked, and throws
 * through requireActivity if the fragment has no activity.
 */
package com.jalroza.maymayshopbuyer.ui.registration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class AddAndChangeAddressFragmentSpecialInlinedActivityViewModelsDefaultClosure2(private val thisActivityViewModels: Fragment) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory = thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
