/*
 * Returns the hosting activity's default ViewModelProvider.Factory, read afresh on each call
 * through requireActivity, which fails before attachment.
 */
package com.jalroza.maymayshopbuyer.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class HomeFragmentSpecialInlinedActivityViewModelsDefaultClosure4 (private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
   override fun invoke(): ViewModelProvider.Factory {
      return fragment.requireActivity().defaultViewModelProviderFactory
   }
 
}
