/*
 * Lazily supplies the host activity's ViewModelStore, so view models kept there are shared with
 * the activity and outlive the fragment.
 */
package com.jalroza.maymayshopbuyer.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SearchWithCategoryFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
