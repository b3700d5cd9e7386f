/*
 * Holds the buyer's cart and checkout state for the screens sharing this Android ViewModel and
 * turns that state into requests for BaseRepository. Most methods pass their arguments straight to
 * a repository call and return its LiveData without storing the result. The update and order
 * methods first copy values from cartData and the user's selections into request objects kept as
 * fields. cartData is therefore the shared source: product lines, delivery info and totals are
 * read from it on every such call. The three order methods fill the same OrderReq instance and
 * differ in the payment fields they set and the repository call they make.
 */
package com.jalroza.maymayshopbuyer.model.viewmodels

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.jalroza.maymayshopbuyer.data.BaseRepository
import com.jalroza.maymayshopbuyer.model.request.CheckWavePayStatusReq
import com.jalroza.maymayshopbuyer.model.request.OrderReq
import com.jalroza.maymayshopbuyer.model.request.ProductCart
import com.jalroza.maymayshopbuyer.model.request.RemoveFromCartReq
import com.jalroza.maymayshopbuyer.model.request.UpdateDeliveryDateTimeReq
import com.jalroza.maymayshopbuyer.model.request.UpdateDeliveryInfoReq
import com.jalroza.maymayshopbuyer.model.request.UpdateProductCartReq
import com.jalroza.maymayshopbuyer.model.response.BankResponse
import com.jalroza.maymayshopbuyer.model.response.CartResponseData
import com.jalroza.maymayshopbuyer.model.response.ChangeAddressData
import com.jalroza.maymayshopbuyer.model.response.CheckKBZPayResponse
import com.jalroza.maymayshopbuyer.model.response.City
import com.jalroza.maymayshopbuyer.model.response.CityListResponse
import com.jalroza.maymayshopbuyer.model.response.ConfirmAddressReq
import com.jalroza.maymayshopbuyer.model.response.CreateDeliAddressReq
import com.jalroza.maymayshopbuyer.model.response.DeliveryAddressResp
import com.jalroza.maymayshopbuyer.model.response.DeliverySerivceTime
import com.jalroza.maymayshopbuyer.model.response.DeliverySlotResponseData
import com.jalroza.maymayshopbuyer.model.response.MessageResponse
import com.jalroza.maymayshopbuyer.model.response.Occupied
import com.jalroza.maymayshopbuyer.model.response.PaymentServiceDetail
import com.jalroza.maymayshopbuyer.model.response.PostOrderResponse
import com.jalroza.maymayshopbuyer.model.response.Town
import com.jalroza.maymayshopbuyer.model.response.TownData
import com.jalroza.maymayshopbuyer.model.response.UpdateUserDeliAddressReq
import com.jalroza.maymayshopbuyer.model.response.WavePayResponse
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.util.convertDateTime

class CartViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Each ViewModel instance owns one repository built from the application; every network call
     * below goes through it.
     */
    private val repository = BaseRepository(application)
    /**
     * Starts empty; getCartDetail and getCartDetailForBuyNow do not assign it, so callers must
     * store the loaded cart here before any update or order method reads it.
     */
    var cartData: CartResponseData = CartResponseData()
    var deliverySlotData: DeliverySlotResponseData = DeliverySlotResponseData()
    var bankList: List<BankResponse> = ArrayList()
    /**
     * Sent as bankId only when createOrder is called with isFromBank true; every other order path
     * sends 0.
     */
    var selectedBankID: Int = 0
    var selectedAddressForEdit = DeliveryAddressResp()
    var cartItemList: MutableList<CartResponseData.ProductInfo> = ArrayList()
    var cartIssueItemList: MutableList<CartResponseData.ProductInfo> = ArrayList()
    /**
     * Request objects are reused across calls: each method overwrites the fields it sets, and any
     * field it does not set keeps its earlier value.
     */
    var updateDeliInfoReq: UpdateDeliveryInfoReq = UpdateDeliveryInfoReq()
    var updateDeliDateTimeReq: UpdateDeliveryDateTimeReq = UpdateDeliveryDateTimeReq()
    var updateProductCartReq = UpdateProductCartReq()
    var orderReq: OrderReq = OrderReq()
    /**
     * paymentServiceGateWay.id becomes paymentServiceId for every order except cash on delivery.
     */
    var paymentService: CartResponseData.NewPaymentService = CartResponseData.NewPaymentService()
    var paymentServiceGateWay: CartResponseData.PaymentServiceGateWay = CartResponseData.PaymentServiceGateWay()
    var transactionID: String = ""
    var selectedCity: String = ""
    var isHasIssueItemList: Boolean = false
    var paymentPhone: String = ""
    var paymentRemark: String = ""
    /**
     * Sent as the approval image by createOrder when not cash on delivery and by
     * createOrderByKBZPay; the other two order paths send an empty string.
     */
    var encodedImage: String = ""
    var userSelectedCity: City = City()
    var userSelectedTown: Town = Town()
    var addressList: List<DeliveryAddressResp> = ArrayList()
    var cityList: List<City> = ArrayList()
    var townList: ArrayList<Town> = ArrayList()
    var weekOneDateList: List<String> = ArrayList()
    var weekTwoDateList: List<String> = ArrayList()
    var selectedTown = 0
    var isNewSelectedCity = false
    var isNewSelectedTown = false
    var selectedDeliveryDate = ""
    var deliveryServiceTimeList = listOf<DeliverySerivceTime>()

    // for buyNow
    var productID = 0
    var orderQty = 0
    /**
     * These three values are passed to getCartDetailForBuyNow as productID, skuID, orderQty, in
     * that order, which differs from the order they are declared in.
     */
    var skuID = 0

    var occupiedList: List<Occupied> = emptyList()
    var occupiedDateTimeList: MutableList<String> = ArrayList()

    /**
     * Reads address, town, city and remark from cartData.deliveryInfo, so edits must be written
     * there before calling.
     */
    fun updateDeliveryInfo(): LiveData<Resource<JsonObject>> {
        updateDeliInfoReq.userId = cartData.deliveryInfo.userId
        updateDeliInfoReq.address = cartData.deliveryInfo.address
        updateDeliInfoReq.townshipId = cartData.deliveryInfo.townshipId
        updateDeliInfoReq.cityId = cartData.deliveryInfo.cityId
        updateDeliInfoReq.remark = cartData.deliveryInfo.remark
        // The product list is rebuilt from cartData.productInfo on each call, so current
        // quantities are sent; an empty cart yields an empty list.
        updateDeliInfoReq.productCarts = cartData.productInfo.map {
            ProductCart(it.productId, it.qty, it.skuId)
        }
        return repository.updateDeliveryInfo(updateDeliInfoReq)
    }

    var isWeekOne = true

    /**
     * These three strings are copied verbatim into the request by updateDeliveryDateAndTime;
     * nothing here validates or reformats them.
     */
    var userSelectedDate: String = ""
    var userSelectedDeliFromTime: String = ""
    var uesrSelectedDeliToTime: String = ""

    fun updateDeliveryDateAndTime(): LiveData<Resource<JsonObject>> {

        updateDeliDateTimeReq.deliveryDate = userSelectedDate
        updateDeliDateTimeReq.deliveryFromTime = userSelectedDeliFromTime
        updateDeliDateTimeReq.deliveryToTime = uesrSelectedDeliToTime
        updateDeliDateTimeReq.productCarts = cartData.productInfo.map { ProductCart(it.productId, it.qty, it.skuId) }

        return repository.updateDeliveryDateAndTime(updateDeliDateTimeReq)
    }

    fun getCartDetailForBuyNow(): MutableLiveData<Resource<CartResponseData>> {
        return repository.getCartDetailForBuyNow(productID, skuID, orderQty)
    }

    /**
     * Only sends the removal request; cartData and the item lists are left unchanged, so the cart
     * must be reloaded to reflect it.
     */
    fun deleteCartItem(productId: Int, skuId: Int): LiveData<Resource<JsonObject>> {
        val req = RemoveFromCartReq(productId, skuId)
        return repository.deleteCartItem(req)
    }

    fun updateProductCart(): LiveData<Resource<JsonObject>> {
        updateProductCartReq.productCarts = cartData.productInfo.map { ProductCart(it.productId, it.qty, it.skuId) }
        return repository.updateProductCart(updateProductCartReq)
    }

    /**
     * The two flags are independent: isFromBank picks bankId and isCashOnDelivery picks the other
     * payment fields, so both true still sends selectedBankID. Amounts come from cartData, e.g.
     * totalAmt 10000 and deliveryAmt 1500 give netAmt 11500.
     */
    fun createOrder(isCashOnDelivery: Boolean, isFromBank: Boolean): LiveData<Resource<PostOrderResponse>> {
        orderReq.totalAmt = cartData.totalAmt
        orderReq.deliveryFee = cartData.deliveryInfo.deliveryAmt
        orderReq.netAmt = cartData.totalAmt + cartData.deliveryInfo.deliveryAmt
        orderReq.productInfo = cartData.productInfo.map { OrderReq.ProductInfo(it.price, it.productId, it.qty, it.skuId) }
        orderReq.deliveryInfo.address = cartData.deliveryInfo.address
        orderReq.deliveryInfo.cityId = cartData.deliveryInfo.cityId
        orderReq.deliveryInfo.deliverServiceId = cartData.deliveryInfo.deliveryServiceId
        orderReq.deliveryInfo.name = cartData.deliveryInfo.name
        orderReq.deliveryInfo.phoNo = cartData.deliveryInfo.phoNo
        orderReq.deliveryInfo.remark = cartData.deliveryInfo.remark
        orderReq.deliveryInfo.townshipId = cartData.deliveryInfo.townshipId

        // deliveryDate has the form "date(fromTime-toTime)"
        val deliveryDate = cartData.deliveryInfo.deliveryDate
        // Null or empty clears the date and both times, so an earlier order's schedule is not
        // resent.
        if (!deliveryDate.isNullOrEmpty()) {
            // For a value X(A-B), dateStr is X, fromTime is A and toTime is B once the last
            // character is dropped. Only the first two pieces of the "-" split are read, so the
            // time text itself must contain no "-".
            var dateList = deliveryDate.split("(")
            var dateStr = dateList[0]
            var timeStr = dateList[1].split("-")
            var fromTime = timeStr[0]
            var toTime = timeStr[1].substring(0, timeStr[1].length - 1)
            // The date part goes through convertDateTime and a literal "Z" is appended.
            orderReq.deliveryInfo.deliveryDate = "${convertDateTime(dateStr)}Z"
            orderReq.deliveryInfo.fromTime = fromTime
            orderReq.deliveryInfo.toTime = toTime
        } else {
            orderReq.deliveryInfo.deliveryDate = ""
            orderReq.deliveryInfo.fromTime = ""
            orderReq.deliveryInfo.toTime = ""
        }
        if (isFromBank) {
            // The !! throws if paymentInfo is null, so OrderReq must provide a non-null
            // paymentInfo.
            orderReq.paymentInfo!!.bankId = selectedBankID
        } else {
            orderReq.paymentInfo!!.bankId = 0
        }

        if (isCashOnDelivery) {

            orderReq.paymentInfo!!.approvalImage.approvalImage = ""
            orderReq.paymentInfo!!.approvalImage.approvalImageExtension = "jpg"
            // payment service id for cash on delivery
            orderReq.paymentInfo!!.paymentServiceId = 7
            orderReq.paymentInfo!!.phoNo = cartData.deliveryInfo.phoNo
            orderReq.paymentInfo!!.remark = null


        } else {
            // Non-cash orders take the image, phone and remark the user entered on the payment
            // screen rather than the delivery phone.
            orderReq.paymentInfo!!.approvalImage.approvalImage = encodedImage
            orderReq.paymentInfo!!.approvalImage.approvalImageExtension = "jpg"
            orderReq.paymentInfo!!.paymentServiceId = paymentServiceGateWay.id
            orderReq.paymentInfo!!.phoNo = paymentPhone
            orderReq.paymentInfo!!.remark = paymentRemark
        }

        orderReq.totalAmt = cartData.totalAmt
        Log.i("TAGAGAGAGAGA", "createOrder: $orderReq ")
        return repository.createOrder(orderReq)
    }

    fun getPaymentServiceDetail(paymentServiceId: Int): MutableLiveData<Resource<PaymentServiceDetail>> {
        return repository.getPaymentServiceDetail(paymentServiceId)
    }

    /**
     * Fills the order the same way as createOrder for a non-cash, non-bank payment, but sends it
     * through the repository's separate KBZPay order call.
     */
    fun createOrderByKBZPay(): LiveData<Resource<PostOrderResponse>> {
        orderReq.totalAmt = cartData.totalAmt
        orderReq.deliveryFee = cartData.deliveryInfo.deliveryAmt
        orderReq.netAmt = cartData.totalAmt + cartData.deliveryInfo.deliveryAmt
        orderReq.productInfo = cartData.productInfo.map { OrderReq.ProductInfo(it.price, it.productId, it.qty, it.skuId) }
        orderReq.deliveryInfo.address = cartData.deliveryInfo.address
        orderReq.deliveryInfo.cityId = cartData.deliveryInfo.cityId
        orderReq.deliveryInfo.deliverServiceId = cartData.deliveryInfo.deliveryServiceId
        orderReq.deliveryInfo.name = cartData.deliveryInfo.name
        orderReq.deliveryInfo.phoNo = cartData.deliveryInfo.phoNo
        orderReq.deliveryInfo.remark = cartData.deliveryInfo.remark
        orderReq.deliveryInfo.townshipId = cartData.deliveryInfo.townshipId

        // Same delivery-date parsing as in createOrder, with the same format requirement.
        val deliveryDate = cartData.deliveryInfo.deliveryDate
        if (!deliveryDate.isNullOrEmpty()) {
            var dateList = deliveryDate.split("(")
            var dateStr = dateList[0]
            var timeStr = dateList[1].split("-")
            var fromTime = timeStr[0]
            var toTime = timeStr[1].substring(0, timeStr[1].length - 1)
            orderReq.deliveryInfo.deliveryDate = "${convertDateTime(dateStr)}Z"
            orderReq.deliveryInfo.fromTime = fromTime
            orderReq.deliveryInfo.toTime = toTime
        } else {
            orderReq.deliveryInfo.deliveryDate = ""
            orderReq.deliveryInfo.fromTime = ""
            orderReq.deliveryInfo.toTime = ""
        }
        // Bank is always 0 here, and the user's encoded image, phone and remark are sent.
        orderReq.paymentInfo!!.bankId = 0
        orderReq.paymentInfo!!.approvalImage.approvalImage = encodedImage
        orderReq.paymentInfo!!.approvalImage.approvalImageExtension = "jpg"
        orderReq.paymentInfo!!.paymentServiceId = paymentServiceGateWay.id
        orderReq.paymentInfo!!.phoNo = paymentPhone
        orderReq.paymentInfo!!.remark = paymentRemark

        orderReq.totalAmt = cartData.totalAmt
        return repository.createOrderByKBZPay(orderReq)
    }

    /**
     * The parameter shadows the transactionID field; the argument is what gets checked, and the
     * field is neither read nor updated.
     */
    fun checkKPayStatus(transactionID: String): MutableLiveData<Resource<CheckKBZPayResponse>> {
        return repository.checkKPayStatus(transactionID)
    }

    /**
     * Returns the repository LiveData; observers must copy the loaded data into cartData
     * themselves.
     */
    fun getCartDetail(): MutableLiveData<Resource<CartResponseData>> {
        return repository.getCartDetail()
    }

    fun getCity(): MutableLiveData<Resource<CityListResponse>> {
        return repository.getCity()
    }

    /**
     * Like getCity and getBanks, the result is not written into townList, cityList or bankList;
     * callers assign those fields.
     */
    fun getTownData(cityID: Int): MutableLiveData<Resource<TownData>> {
        return repository.getTown(cityID)
    }

    /**
     * The day range is passed through unchanged, and the response is not stored in
     * deliverySlotData.
     */
    fun getDeliverySlot(fromEstDeliveryDay: Int, toEstDeliveryDay: Int): MutableLiveData<Resource<DeliverySlotResponseData>> {
        return repository.getDeliverySlot(fromEstDeliveryDay, toEstDeliveryDay)
    }

    fun getBanks(): MutableLiveData<Resource<List<BankResponse>>> {
        return repository.getBanks()
    }

    fun postOrder(orderID: Int): MutableLiveData<Resource<MessageResponse>> {
        return repository.postOrder(orderID)
    }

    /**
     * Same delivery fields as the other order methods, but no approval image is sent and the
     * remark is fixed to "default", so paymentRemark is ignored on this path.
     */
    fun postOrderByWavePay(): LiveData<Resource<WavePayResponse>> {

        orderReq.totalAmt = cartData.totalAmt
        orderReq.deliveryFee = cartData.deliveryInfo.deliveryAmt
        orderReq.netAmt = cartData.totalAmt + cartData.deliveryInfo.deliveryAmt
        orderReq.productInfo = cartData.productInfo.map { OrderReq.ProductInfo(it.price, it.productId, it.qty, it.skuId) }
        orderReq.deliveryInfo.address = cartData.deliveryInfo.address
        orderReq.deliveryInfo.cityId = cartData.deliveryInfo.cityId
        orderReq.deliveryInfo.deliverServiceId = cartData.deliveryInfo.deliveryServiceId
        orderReq.deliveryInfo.name = cartData.deliveryInfo.name
        orderReq.deliveryInfo.phoNo = cartData.deliveryInfo.phoNo
        orderReq.deliveryInfo.remark = cartData.deliveryInfo.remark
        orderReq.deliveryInfo.townshipId = cartData.deliveryInfo.townshipId

        val deliveryDate = cartData.deliveryInfo.deliveryDate
        if (!deliveryDate.isNullOrEmpty()) {
            var dateList = deliveryDate.split("(")
            var dateStr = dateList[0]
            var timeStr = dateList[1].split("-")
            var fromTime = timeStr[0]
            var toTime = timeStr[1].substring(0, timeStr[1].length - 1)
            orderReq.deliveryInfo.deliveryDate = "${convertDateTime(dateStr)}Z"
            orderReq.deliveryInfo.fromTime = fromTime
            orderReq.deliveryInfo.toTime = toTime
        } else {
            orderReq.deliveryInfo.deliveryDate = ""
            orderReq.deliveryInfo.fromTime = ""
            orderReq.deliveryInfo.toTime = ""
        }
        orderReq.paymentInfo!!.bankId = 0
        orderReq.paymentInfo!!.approvalImage.approvalImage = ""
        orderReq.paymentInfo!!.approvalImage.approvalImageExtension = "jpg"
        orderReq.paymentInfo!!.paymentServiceId = paymentServiceGateWay.id
        orderReq.paymentInfo!!.phoNo = paymentPhone
        orderReq.paymentInfo!!.remark = "default"

        orderReq.totalAmt = cartData.totalAmt
        // Returns a WavePayResponse rather than a PostOrderResponse, so callers follow a different
        // result handling than the other two order methods.
        return repository.createOrderByWavePay(orderReq)
    }

    fun changeAddress(changeAddressData: ChangeAddressData): MutableLiveData<Resource<MessageResponse>> {
        return repository.changeAddress(changeAddressData)
    }

    /**
     * The returned list is not stored; callers assign addressList themselves.
     */
    fun getDeliveryAddressList(): MutableLiveData<Resource<List<DeliveryAddressResp>>> {
        return repository.getDeliveryAddressList()
    }

    /**
     * Deleting, creating, confirming or updating an address leaves addressList and cartData
     * untouched; callers reload them after these calls.
     */
    fun deleteUserDeliveryAddress(addressID: Int): MutableLiveData<Resource<MessageResponse>> {
        return repository.deleteUserDeliveryAddress(addressID)
    }

    fun createUserDeliveryAddress(request: CreateDeliAddressReq): MutableLiveData<Resource<MessageResponse>> {
        return repository.createUserDeliveryAddress(request)
    }

    fun confirmSelectedAddress(confirmAddressReq: ConfirmAddressReq): MutableLiveData<Resource<MessageResponse>> {
        return repository.confirmSelectedAddress(confirmAddressReq)
    }

    fun updateUserDeliAddress(updateUserDeliAddressReq: UpdateUserDeliAddressReq): MutableLiveData<Resource<MessageResponse>> {
        return repository.updateUserDeliAddress(updateUserDeliAddressReq)
    }

    /**
     * Its result type is the same CheckKBZPayResponse used by checkKPayStatus.
     */
    fun checkWavePayStatus(wavePayStatusReq: CheckWavePayStatusReq): MutableLiveData<Resource<CheckKBZPayResponse>> {
        return repository.checkWavePayStatus(wavePayStatusReq)
    }

}
