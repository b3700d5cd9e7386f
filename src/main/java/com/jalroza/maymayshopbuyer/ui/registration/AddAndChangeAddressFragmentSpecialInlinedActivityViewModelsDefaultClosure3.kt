/*
 * When invoked, yields the ViewModelStore of the activity hosting the fragment; it throws if no
 * activity is attached.
 */
package com.jalroza.maymayshopbuyer.ui.registration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AddAndChangeAddressFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val thisActivityViewModels: Fragment) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore = thisActivityViewModels.requireActivity().viewModelStore
}
