/*
 * Backs the account screens: each public call forwards its arguments to a BaseRepository owned by
 * this instance and hands back the repository's LiveData of Resource, so callers observe the
 * result rather than receive it directly. Besides those pass-through calls, the class keeps
 * mutable fields that carry state between calls, such as the address list, the address chosen for
 * editing, the selected city and the cart update request. updateProductCart reads
 * updateProductCartReq, so that field must be filled in before the call. The wish list cached here
 * is separate from the one fetched from the repository and changes only through setWishList.
 */
package com.jalroza.maymayshopbuyer.model.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.jalroza.maymayshopbuyer.data.BaseRepository
import com.jalroza.maymayshopbuyer.model.request.ChangeLanguageReq
import com.jalroza.maymayshopbuyer.model.request.UpdateProductCartReq
import com.jalroza.maymayshopbuyer.model.request.WishListItemResponse
import com.jalroza.maymayshopbuyer.model.response.ChangeAddressData
import com.jalroza.maymayshopbuyer.model.response.CityListResponse
import com.jalroza.maymayshopbuyer.model.response.ConfirmAddressReq
import com.jalroza.maymayshopbuyer.model.response.CreateDeliAddressReq
import com.jalroza.maymayshopbuyer.model.response.DeliveryAddressResp
import com.jalroza.maymayshopbuyer.model.response.MessageResponse
import com.jalroza.maymayshopbuyer.model.response.MyAccountResponse
import com.jalroza.maymayshopbuyer.model.response.Policy
import com.jalroza.maymayshopbuyer.model.response.TownData
import com.jalroza.maymayshopbuyer.model.response.UpdateUserDeliAddressReq
import com.jalroza.maymayshopbuyer.network.Resource

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class MyAccountViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each view model builds its own repository from the application, so no repository object is
     * shared with the other view models.
     */
    private val repository = BaseRepository(application)
    var imageUri: String = ""
    var addressList: List<DeliveryAddressResp> = ArrayList()
    var isChangeAddress = false
    var requestAddress: ChangeAddressData = ChangeAddressData()
    var selectedCity: String = ""
    var updateProductCartReq: UpdateProductCartReq = UpdateProductCartReq()
    var selectedAddressForEdit: DeliveryAddressResp = DeliveryAddressResp()
    private var wishList: MutableList<WishListItemResponse> = ArrayList()
    /**
     * Returns the internal list itself, so a caller that adds or removes items changes the cached
     * wish list directly.
     */
    fun getWishList() = wishList
    fun setWishList(list: List<WishListItemResponse>) {
        // toMutableList copies the incoming list, so later changes to the caller's list do not
        // reach the cache.
        wishList = list.toMutableList()
    }
    fun getMyAccount(userId: Int): MutableLiveData<Resource<MyAccountResponse>> {
        return repository.getMyAccount(userId)
    }

    fun changeNameAndLogo(
        files: MultipartBody.Part?,
        userId: String,
        name: String,
        applicationConfigId: String
    ): LiveData<Resource<MessageResponse>> {
        // Each text field becomes its own form-data RequestBody keyed by its part name; the
        // optional files part travels beside the map unchanged, so a null part is forwarded as
        // null.
        val map = hashMapOf<String, RequestBody>()
        val requestBuffer1 = userId.toRequestBody(MultipartBody.FORM)
        map["UserId"] = requestBuffer1

        val requestBuffer4 = name.toRequestBody(MultipartBody.FORM)
        map["Name"] = requestBuffer4

        val requestBuffer5 = applicationConfigId.toRequestBody(MultipartBody.FORM)
        map["ApplicationConfigId"] = requestBuffer5
        return repository.changeNameAndLogo(files, map)
    }

    fun getPolicy(): MutableLiveData<Resource<List<Policy>>> {
        return repository.getPolicy()
    }

    /**
     * Fetches the wish list through the repository without storing it in the cached list, so
     * getWishList reflects it only after the result is passed to setWishList.
     */
    fun getWishList_2(): MutableLiveData<Resource<List<WishListItemResponse>>> {
        return repository.getWishList()
    }


    fun getTownData(cityID: Int): MutableLiveData<Resource<TownData>> {
        return repository.getTown(cityID)
    }

    fun getCity(): MutableLiveData<Resource<CityListResponse>> {
        return repository.getCity()
    }

    /**
     * Sends the updateProductCartReq field rather than an argument, so whatever it holds at call
     * time is sent; an untouched view model sends the object built by its no-argument constructor.
     */
    fun updateProductCart(): LiveData<Resource<JsonObject>> {
        return repository.updateProductCart(updateProductCartReq)
    }

    fun changeLanguage(changeLanguage: ChangeLanguageReq): MutableLiveData<Resource<MessageResponse>> {
        return repository.changeLanguage(changeLanguage)
    }

    fun createUserDeliveryAddress(request: CreateDeliAddressReq): MutableLiveData<Resource<MessageResponse>> {
        return repository.createUserDeliveryAddress(request)
    }

    fun getDeliveryAddressList(): MutableLiveData<Resource<List<DeliveryAddressResp>>> {
        return repository.getDeliveryAddressList()
    }

    fun deleteUserDeliveryAddress(addressID: Int): MutableLiveData<Resource<MessageResponse>> {
        return repository.deleteUserDeliveryAddress(addressID)
    }

    fun confirmSelectedAddress(confirmAddressReq: ConfirmAddressReq): MutableLiveData<Resource<MessageResponse>> {
        return repository.confirmSelectedAddress(confirmAddressReq)
    }

    fun changeAddress(changeAddressData: ChangeAddressData): MutableLiveData<Resource<MessageResponse>> {
        return repository.changeAddress(changeAddressData)
    }

    fun updateWishList(productID: Int, isFav: Boolean): MutableLiveData<Resource<MessageResponse>> {
        return repository.updateWishList(productID, isFav)
    }

    fun updateUserDeliAddress(updateUserDeliAddressReq: UpdateUserDeliAddressReq): MutableLiveData<Resource<MessageResponse>> {
        return repository.updateUserDeliAddress(updateUserDeliAddressReq)
    }
}
