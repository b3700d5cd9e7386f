/*
 * Exposes the forgot-password request to the screen by delegating to a repository built from the
 * application context; callers observe the returned LiveData, whose Resource carries the status
 * and the token/message response.
 */
package com.jalroza.maymayshopbuyer.ui.login.forgot

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jalroza.maymayshopbuyer.data.BaseRepository
import com.jalroza.maymayshopbuyer.model.ForgotPasswordData
import com.jalroza.maymayshopbuyer.model.response.UserTokenMessageResponse
import com.jalroza.maymayshopbuyer.network.Resource

class ForgotPasswordViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = BaseRepository(application)

    fun forgotPassword(forgotPasswordData: ForgotPasswordData): MutableLiveData<Resource<UserTokenMessageResponse>> =
        repository.forgotPassword(forgotPasswordData)

}
