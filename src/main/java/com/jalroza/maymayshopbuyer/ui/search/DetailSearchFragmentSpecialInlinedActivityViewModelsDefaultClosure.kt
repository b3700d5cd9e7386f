/*
 * Hands back the hosting activity's ViewModelStore, so view models resolved through it are shared
 * at activity scope.
 */
package com.jalroza.maymayshopbuyer.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DetailSearchFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke only after attachment.
        return fragment.requireActivity().viewModelStore
    }
}
