/*
 * Wraps a fragment so that the activity's default ViewModel factory is looked up each time this is
 * invoked, not when the wrapper is built.
 */
package com.jalroza.maymayshopbuyer.ui.productDetailPhaseII

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class GetOneProductDetailFragmentViewModelFactory(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {

    /**
     * Returns the hosting activity's default [ViewModelProvider.Factory].
     */
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if this runs while the fragment has no
        // activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
