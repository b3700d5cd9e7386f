/*
 * Builds a multipart registration request: it wraps each text field as a form-typed part, keys the
 * parts by name in a map and passes the map with the optional file to the repository. The screen
 * observes the LiveData that comes back.
 */
package com.jalroza.maymayshopbuyer.model.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.jalroza.maymayshopbuyer.data.BaseRepository
import com.jalroza.maymayshopbuyer.model.response.UserMessageResponse
import com.jalroza.maymayshopbuyer.network.Resource

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class RegistrationViewModel(
    application: Application
) :
    AndroidViewModel(application) {
    private val repository: BaseRepository = BaseRepository(application)
    var isRuleFromRegister = false

    /**
     * files may be null and is passed on unchanged, so registration can go ahead without an
     * attached file.
     */
    fun registration(
         files: MultipartBody.Part?,
        name: String,
        phoneNo: String,
        password: String,
        occupationId: String,
        applicationConfigId: String
    ): LiveData<Resource<UserMessageResponse>> {
        val map: HashMap<String, RequestBody> = HashMap()
        // Each value becomes its own request body with the multipart form media type, so it can
        // travel as a separate part beside the file.
        val createName = name.toRequestBody(MultipartBody.FORM)
        val createPhone = phoneNo.toRequestBody(MultipartBody.FORM)
        val createPassword = password.toRequestBody(MultipartBody.FORM)
        val createOccupationId = occupationId.toRequestBody(MultipartBody.FORM)
        val createApplicationConfigId = applicationConfigId.toRequestBody(MultipartBody.FORM)

        // The keys are the part names; phoneNo is stored under EmailOrPhoneNo. A HashMap keeps no
        // order, so the parts have no fixed order.
        map.apply {
            put("Name", createName)
            put("EmailOrPhoneNo", createPhone)
            put("Password", createPassword)
            put("OccupationId", createOccupationId)
            put("ApplicationConfigId", createApplicationConfigId)
        }
        return repository.registration(files,map)
    }




}
