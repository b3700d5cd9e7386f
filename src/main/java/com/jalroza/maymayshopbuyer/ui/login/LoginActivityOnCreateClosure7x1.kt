/*
 * Facebook login callback that does nothing on success or cancel and only logs the error text
 * under the FACEBOOK tag.
 */
package com.jalroza.maymayshopbuyer.ui.login

import android.util.Log

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

class LoginActivityOnCreateClosure7x1 internal constructor() : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult?) {
    }

    override fun onCancel() {

    }

    override fun onError(error: FacebookException?) {
        Log.d("FACEBOOK", error.toString())
    }
}
