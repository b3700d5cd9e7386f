/*
 * Returns the host activity's default factory, which creates view models the activity's store
 * doesn't hold yet.
 */
package com.jalroza.maymayshopbuyer.ui.profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ChangePasswordFragmentSpecialInlinedActivityViewModelsDefaultClosure2(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
  /**
   * Invoke only while attached, because requireActivity throws otherwise.
   */
  override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
