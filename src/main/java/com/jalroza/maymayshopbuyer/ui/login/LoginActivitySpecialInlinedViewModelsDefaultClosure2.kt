/*
 * Zero-argument function that returns the activity's ViewModelStore at call time, so view models
 * resolved through it live in that activity's store.
 */
package com.jalroza.maymayshopbuyer.ui.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.internal.Lambda

class LoginActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
