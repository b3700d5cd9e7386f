/*
 * Gives the hosting activity's ViewModelStore on invoke, so lookups through it are scoped to the
 * activity.
 */
package com.jalroza.maymayshopbuyer.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class HomeFragmentSpecialInlinedActivityViewModelsDefaultClosure5(private val fragment: Fragment) : Function0<ViewModelStore> {
   override fun invoke(): ViewModelStore {
      return fragment.requireActivity().viewModelStore
   }
  
}
