/*
 * Hands back the hosting activity's default ViewModelProvider.Factory, so view models found in the
 * activity's store are built the activity's way.
 */
package com.jalroza.maymayshopbuyer.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class IntroSearchFragmentSpecialInlinedActivityViewModelsDefaultClosure4(private val fragment: Fragment) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Read on every invoke and never cached; throws IllegalStateException if the fragment has
        // no activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
