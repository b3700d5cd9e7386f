/*
 * Sends a password change request through a BaseRepository and keeps one flag, toRuleFragment,
 * which starts false and is set or read only by callers.
 */
package com.jalroza.maymayshopbuyer.model.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.jalroza.maymayshopbuyer.data.BaseRepository
import com.jalroza.maymayshopbuyer.model.response.ChangePasswordData

class ChangePasswordViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = BaseRepository(application)
    var toRuleFragment = false

    fun changePassword(changePasswordData: ChangePasswordData) = repository.changePassword(changePasswordData)
}
