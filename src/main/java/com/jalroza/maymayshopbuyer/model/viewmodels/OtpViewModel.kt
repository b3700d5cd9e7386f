/*
 * Forwards one-time code and phone number checks to a BaseRepository, returning LiveData of
 * Resource that the caller observes. verifyCode and resendCode share UserMessageResponse as their
 * result, while verifyRegistration yields UserTokenResponse and verifyPhoneNumber
 * UserTokenMessageResponse, so the caller picks the method by the response it expects. The
 * isfbLogin flag is state held for callers and is not read by any method here.
 */
package com.jalroza.maymayshopbuyer.model.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.jalroza.maymayshopbuyer.data.BaseRepository
import com.jalroza.maymayshopbuyer.model.request.OtpResendData
import com.jalroza.maymayshopbuyer.model.request.PhoneNumberVerify
import com.jalroza.maymayshopbuyer.model.response.OtpData
import com.jalroza.maymayshopbuyer.model.response.UserMessageResponse
import com.jalroza.maymayshopbuyer.model.response.UserTokenMessageResponse
import com.jalroza.maymayshopbuyer.model.response.UserTokenResponse
import com.jalroza.maymayshopbuyer.network.Resource

class OtpViewModel(application: Application) : AndroidViewModel(application) {

    var isfbLogin = false
    private val repository = BaseRepository(application)

    fun verifyCode(verify: OtpData): MutableLiveData<Resource<UserMessageResponse>> {
        return repository.verifyCode(verify)
    }

    fun resendCode(resendData: OtpResendData): MutableLiveData<Resource<UserMessageResponse>> {
        return repository.resendCode(resendData)
    }

    fun verifyRegistration(verify: OtpData): MutableLiveData<Resource<UserTokenResponse>> {
        return repository.verifyRegistration(verify)
    }

    fun verifyPhoneNumber(verify: PhoneNumberVerify): MutableLiveData<Resource<UserTokenMessageResponse>> {
        return repository.verifyPhoneNumber(verify)
    }
}
