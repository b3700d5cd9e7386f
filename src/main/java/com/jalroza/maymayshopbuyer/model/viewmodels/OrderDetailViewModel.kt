/*
 * Holds state for one order's detail screen and forwards its requests to a BaseRepository created
 * per instance. The fields carry data between calls, such as the loaded detail, the bank list,
 * images and the chosen payment services, and none is filled in by this class itself.
 * getOrderDetail reads the orderID field, so that must be set before it is called; cancelOrder
 * instead takes its id as an argument.
 */
package com.jalroza.maymayshopbuyer.model.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.jalroza.maymayshopbuyer.data.BaseRepository
import com.jalroza.maymayshopbuyer.model.request.OrderCancelReq
import com.jalroza.maymayshopbuyer.model.request.PayAgainRequestData
import com.jalroza.maymayshopbuyer.model.response.BankResponse
import com.jalroza.maymayshopbuyer.model.response.CartResponseData
import com.jalroza.maymayshopbuyer.model.response.MessageResponse
import com.jalroza.maymayshopbuyer.model.response.OrderDetailResponse
import com.jalroza.maymayshopbuyer.model.response.PaymentService
import com.jalroza.maymayshopbuyer.model.response.PaymentServiceDetail
import com.jalroza.maymayshopbuyer.network.Resource

class OrderDetailViewModel(application: Application) :
    AndroidViewModel(application) {

    var orderID = 0
    private val repository = BaseRepository(application)
    var odData = OrderDetailResponse()
    var bankList: List<BankResponse> = ArrayList()
    var paymentApprovedImage = ""
    var encodedImage = ""
    var paymentService: PaymentService = PaymentService()
    var payAgainService: CartResponseData.NewPaymentService = CartResponseData.NewPaymentService()
    var payAgainServiceGateWay: CartResponseData.PaymentServiceGateWay =
        CartResponseData.PaymentServiceGateWay()
    var isActiveCODforPayAgain: Boolean = false

    fun getOrderDetail(): MutableLiveData<Resource<OrderDetailResponse>> {
        return repository.getOrderDetail(orderID)
    }

    fun paymentAgain(payAgainRequestData: PayAgainRequestData): MutableLiveData<Resource<JsonObject>> {
        return repository.paymentAgain(payAgainRequestData)
    }

    /**
     * The parameter shadows the orderID field, so cancelling uses the id passed in even if it
     * differs from the field; it is wrapped in an OrderCancelReq before sending.
     */
    fun cancelOrder(orderID: Int): LiveData<Resource<MessageResponse>> {
        val req = OrderCancelReq(orderID)
        return repository.cancelOrder(req)
    }

    fun getBanks(): MutableLiveData<Resource<List<BankResponse>>> {
        return repository.getBanks()
    }

    fun getPaymentServiceDetail(paymentServiceId: Int): MutableLiveData<Resource<PaymentServiceDetail>> {
        return repository.getPaymentServiceDetail(paymentServiceId)
    }
}
