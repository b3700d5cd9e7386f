/*
 * Android view model that passes login and Facebook login requests to a BaseRepository built from
 * the application. It returns the repository's LiveData of Resource results unchanged for the
 * screen to observe.
 */
package com.jalroza.maymayshopbuyer.ui.login

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.jalroza.maymayshopbuyer.data.BaseRepository
import com.jalroza.maymayshopbuyer.model.FacebookUserData
import com.jalroza.maymayshopbuyer.model.UserData
import com.jalroza.maymayshopbuyer.model.response.FacebookUserTokenResponse
import com.jalroza.maymayshopbuyer.model.response.UserTokenResponse
import com.jalroza.maymayshopbuyer.network.Resource

class LoginViewModel(application: Application) : AndroidViewModel(application) {
    private val repository  = BaseRepository(application)
    /**
     * Set by callers to record whether the current login went through Facebook; nothing in this
     * class reads it.
     */
    var isFBLogin = false
    fun login(userData: UserData): MutableLiveData<Resource<UserTokenResponse>> = repository.login(userData)

    fun facebookLogin(facebookUserData: FacebookUserData): MutableLiveData<Resource<FacebookUserTokenResponse>> = repository.facebookLogin(facebookUserData)

}
