/*
 * Passes a phone number change request straight to a BaseRepository and keeps an isProfile flag,
 * false by default, that callers may set.
 */
package com.jalroza.maymayshopbuyer.model.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.jalroza.maymayshopbuyer.data.BaseRepository
import com.jalroza.maymayshopbuyer.model.response.ChangePhoneNumberData

class ChangePhoneNumberViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = BaseRepository(application)

    var isProfile: Boolean = false

    fun changePhoneNumber(changePhoneNumberData: ChangePhoneNumberData) =
        repository.changePhoneNumber(changePhoneNumberData)
}
