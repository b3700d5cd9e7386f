/*
 * Returns the host activity's ViewModelStore, so view models kept there are shared across that
 * activity's fragments.
 */
package com.jalroza.maymayshopbuyer.ui.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ChangeAddressFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : Function0<ViewModelStore> {
  /**
   * requireActivity throws if the fragment isn't attached, so call it only after attachment.
   */
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
