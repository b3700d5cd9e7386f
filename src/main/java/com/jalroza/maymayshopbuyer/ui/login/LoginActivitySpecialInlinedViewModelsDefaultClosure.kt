/*
 * Zero-argument function that returns the given activity's default ViewModelProvider.Factory, read
 * at call time rather than captured at construction.
 */
package com.jalroza.maymayshopbuyer.ui.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.internal.Lambda

class LoginActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
