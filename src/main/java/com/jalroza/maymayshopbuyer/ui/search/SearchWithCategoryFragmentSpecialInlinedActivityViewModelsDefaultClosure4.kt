/*
 * Returns the host activity's default ViewModelProvider.Factory when invoked; calling it before
 * the fragment is attached throws, because requireActivity finds no activity.
 */
package com.jalroza.maymayshopbuyer.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SearchWithCategoryFragmentSpecialInlinedActivityViewModelsDefaultClosure4(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
