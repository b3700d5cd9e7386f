/*
 * Returns the host activity's ViewModelStore, so this fragment's view models live as long as the
 * activity.
 */
package com.jalroza.maymayshopbuyer.ui.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ChangePasswordFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : Function0<ViewModelStore> {
  /**
   * requireActivity throws when the fragment isn't attached.
   */
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
