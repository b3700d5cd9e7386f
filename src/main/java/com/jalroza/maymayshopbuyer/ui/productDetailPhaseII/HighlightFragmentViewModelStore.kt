/*
 * Hands out the activity's ViewModelStore, so view models kept there are shared by its fragments
 * and outlive this fragment.
 */
package com.jalroza.maymayshopbuyer.ui.productDetailPhaseII

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class HighlightFragmentViewModelStore(private val fragment: Fragment) : Function0<ViewModelStore> {

    /**
     * Return an instance of [ViewModelStore]
     */
    override fun invoke(): ViewModelStore {
        // Throws IllegalStateException when the fragment is detached.
        return fragment.requireActivity().viewModelStore
    }

}
