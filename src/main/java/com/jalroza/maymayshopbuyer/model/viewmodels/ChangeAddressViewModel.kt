/*
 * Forwards delivery-address requests (create, change, list and confirm) to a BaseRepository,
 * passing each request object through untouched. It also carries two flags that a screen can set
 * to remember how it was reached.
 */
package com.jalroza.maymayshopbuyer.model.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.jalroza.maymayshopbuyer.data.BaseRepository
import com.jalroza.maymayshopbuyer.model.response.ChangeAddressData
import com.jalroza.maymayshopbuyer.model.response.ConfirmAddressReq
import com.jalroza.maymayshopbuyer.model.response.CreateDeliAddressReq

class ChangeAddressViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = BaseRepository(application)

    /**
     * These are plain fields, not observable ones; both default to false and keep their value only
     * for this view model's lifetime.
     */
    var isProfile = false
    var isFbLogin = false

    fun createUserDeliveryAddress(request : CreateDeliAddressReq) = repository.createUserDeliveryAddress(request)

    fun changeAddress(changeAddressData: ChangeAddressData) =
        repository.changeAddress(changeAddressData)

    fun getDeliveryAddressList() = repository.getDeliveryAddressList()

    fun confirmSelectedAddress(CAS: ConfirmAddressReq) = repository.confirmSelectedAddress(CAS)

}
