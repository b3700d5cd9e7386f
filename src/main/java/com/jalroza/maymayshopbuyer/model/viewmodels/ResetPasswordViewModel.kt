/*
 * Passes a password reset to one BaseRepository and returns its LiveData, which the screen
 * observes for the result.
 */
package com.jalroza.maymayshopbuyer.model.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.jalroza.maymayshopbuyer.data.BaseRepository
import com.jalroza.maymayshopbuyer.model.response.ResetPasswordData
import com.jalroza.maymayshopbuyer.model.response.UserTokenMessageResponse
import com.jalroza.maymayshopbuyer.network.Resource

class ResetPasswordViewModel(
    application: Application
) :
    AndroidViewModel(application) {
    private val repository: BaseRepository = BaseRepository(application)
    /**
     * The ResetPasswordData object is forwarded unchanged; any checks happen before this call.
     */
    fun resetPassword(
         resetPasswordData: ResetPasswordData
    ): MutableLiveData<Resource<UserTokenMessageResponse>> {
       return repository.resetPassword(resetPasswordData)
    }

}
