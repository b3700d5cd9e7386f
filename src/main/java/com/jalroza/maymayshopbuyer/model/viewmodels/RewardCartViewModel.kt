/*
 * Builds and submits reward redemption orders. Callers store the fetched cart detail and the
 * user's payment choices in the public fields, and the redeem methods copy them into one shared
 * request that is sent through the repository. getRewardCartDetail only returns the repository's
 * LiveData, so the caller must assign rewardCartDeail from that result before redeeming.
 * redeemOrder and redeemOrderByKPay fill the order fields of redeemOrderReq the same way. They
 * differ only in payment info and in which repository call they make. The request object is
 * reused, so each call overwrites the fields it sets on it.
 */
package com.jalroza.maymayshopbuyer.model.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalroza.maymayshopbuyer.data.BaseRepository
import com.jalroza.maymayshopbuyer.model.request.RedeemOrderReq
import com.jalroza.maymayshopbuyer.model.response.CartResponseData
import com.jalroza.maymayshopbuyer.model.response.PostOrderResponse
import com.jalroza.maymayshopbuyer.model.response.RewardCartDetail
import com.jalroza.maymayshopbuyer.network.Resource

class RewardCartViewModel(application: Application) : AndroidViewModel(application) {
    var productID: Int = 0
    var skuID: Int = 0
    /**
     * Read only when redeemOrder is called with isFromBank true.
     */
    var selectedBankID = 0
    var from: String = ""
    var rewardCartDeail = RewardCartDetail()
    var redeemOrderReq = RedeemOrderReq()
    var paymentService = CartResponseData.NewPaymentService()
    /**
     * Its id becomes paymentServiceId on every path except cash on delivery.
     */
    var paymentServiceGateWay = CartResponseData.PaymentServiceGateWay()
    var paymentPhone = ""
    var paymentRemark = ""
    /**
     * Sent as the approval image on every path except cash on delivery, always tagged with the
     * extension jpg.
     */
    var encodedImage = ""
    var transactionID = ""
    private val repository = BaseRepository(application)
    /**
     * Returns the repository's LiveData directly and stores nothing, neither in rewardCartDeail
     * nor in productID or skuID.
     */
    fun getRewardCartDetail(
        productID: Int,
        skuID: Int
    ): MutableLiveData<Resource<RewardCartDetail>> = repository.getRewardCartDetail(productID, skuID)

    /**
     * Copies totals, products and delivery details from rewardCartDeail, fills payment info from
     * the flags, and returns the repository's LiveData for the request. isFromBank and
     * isCashOnDelivery are checked separately, so both can shape one request.
     */
    fun redeemOrder(
        isNoPaymentRequired: Boolean,
        isCashOnDelivery: Boolean,
        isFromBank: Boolean
    ): LiveData<Resource<PostOrderResponse>> {
        redeemOrderReq.totalAmt = rewardCartDeail.totalAmt
        // Net amount is the reward total plus the delivery fee: with totalAmt 5000 and deliveryAmt
        // 1000, netAmt is 6000 while deliveryFee stays 1000.
        redeemOrderReq.netAmt =
            rewardCartDeail.totalAmt + (rewardCartDeail.deliveryInfo.deliveryAmt)
        redeemOrderReq.deliveryFee = (rewardCartDeail.deliveryInfo.deliveryAmt)
        redeemOrderReq.totalPoint = rewardCartDeail.totalPoint
        redeemOrderReq.myOwnPoint = rewardCartDeail.myOwnPoint
        redeemOrderReq.platForm = 1
        // Each cart item becomes one request product with the same point, quantity, reward and SKU
        // values; an empty cart gives an empty list.
        redeemOrderReq.productInfo = rewardCartDeail.productInfo.map {
            RedeemOrderReq.ProductInfo(
                it.point,
                it.productId,
                it.qty,
                it.rewardAmount,
                it.rewardPercent,
                it.skuId
            )
        }
        redeemOrderReq.deliveryInfo.address = rewardCartDeail.deliveryInfo.address
        redeemOrderReq.deliveryInfo.cityId = rewardCartDeail.deliveryInfo.cityId
        redeemOrderReq.deliveryInfo.deliverServiceId = rewardCartDeail.deliveryInfo.deliveryServiceId
        redeemOrderReq.deliveryInfo.name = rewardCartDeail.deliveryInfo.name
        redeemOrderReq.deliveryInfo.phoNo = rewardCartDeail.deliveryInfo.phoNo
        redeemOrderReq.deliveryInfo.remark = rewardCartDeail.deliveryInfo.remark
        redeemOrderReq.deliveryInfo.townshipId = rewardCartDeail.deliveryInfo.townshipId
        // A null or empty date sets the date and both times to empty strings, so values from an
        // earlier call do not carry over.
        if (rewardCartDeail.deliveryInfo.deliveryDate.isNullOrEmpty()) {
            redeemOrderReq.deliveryInfo.deliveryDate = ""
            redeemOrderReq.deliveryInfo.fromTime = ""
            redeemOrderReq.deliveryInfo.toTime = ""
        } else {
            // Delivery date comes as "date(from-to)"
            val timeList = rewardCartDeail.deliveryInfo.deliveryDate.split("(")
            val date = timeList[0]
            val fromTime = timeList[1].split("-")[0]
            // The text after "(" is split at "-", and the second piece still ends with ")", which
            // substring drops. For "D(a-b)", timeList is ["D", "a-b)"], fromTime is "a", and "b)"
            // becomes toTime "b".
            val toTime = timeList[1].split("-")[1].substring(0, timeList[1].split("-")[1].length - 1)
            redeemOrderReq.deliveryInfo.deliveryDate = date
            redeemOrderReq.deliveryInfo.fromTime = fromTime
            redeemOrderReq.deliveryInfo.toTime = toTime
        }
        // Only a bank payment carries selectedBankID; every other path resets bankId to 0, so an
        // earlier value does not remain on the reused request.
        if (isFromBank) {
            redeemOrderReq.paymentInfo.bankId = selectedBankID
        } else {
            redeemOrderReq.paymentInfo.bankId = 0
        }
        // Cash on delivery sends an empty approval image, the fixed payment service id 7 instead
        // of the chosen gateway, the delivery phone number and a null remark.
        if (isCashOnDelivery) {
            redeemOrderReq.paymentInfo.approvalImage.approvalImage = ""
            redeemOrderReq.paymentInfo.approvalImage.approvalImageExtension = "jpg"
            redeemOrderReq.paymentInfo.paymentServiceId = 7
            redeemOrderReq.paymentInfo.phoNo = rewardCartDeail.deliveryInfo.phoNo
            redeemOrderReq.paymentInfo.remark = null
        } else {
            redeemOrderReq.paymentInfo.approvalImage.approvalImage = encodedImage
            redeemOrderReq.paymentInfo.approvalImage.approvalImageExtension = "jpg"
            redeemOrderReq.paymentInfo.paymentServiceId = paymentServiceGateWay.id
            redeemOrderReq.paymentInfo.phoNo = paymentPhone
            redeemOrderReq.paymentInfo.remark = paymentRemark
        }

        return repository.redeemOrder(redeemOrderReq)
    }

    /**
     * Fills the order part of the request as redeemOrder does, then always takes the non-cash
     * payment path with bank id 0, and submits through the repository's KBZPay call.
     */
    fun redeemOrderByKPay(
        isNoPaymentRequired: Boolean
    ): LiveData<Resource<PostOrderResponse>> {
        redeemOrderReq.totalAmt = rewardCartDeail.totalAmt
        redeemOrderReq.netAmt =
            rewardCartDeail.totalAmt + (rewardCartDeail.deliveryInfo.deliveryAmt)
        redeemOrderReq.deliveryFee = (rewardCartDeail.deliveryInfo.deliveryAmt)
        redeemOrderReq.totalPoint = rewardCartDeail.totalPoint
        redeemOrderReq.myOwnPoint = rewardCartDeail.myOwnPoint
        redeemOrderReq.platForm = 1
        redeemOrderReq.productInfo = rewardCartDeail.productInfo.map {
            RedeemOrderReq.ProductInfo(
                it.point,
                it.productId,
                it.qty,
                it.rewardAmount,
                it.rewardPercent,
                it.skuId
            )
        }
        redeemOrderReq.deliveryInfo.address = rewardCartDeail.deliveryInfo.address
        redeemOrderReq.deliveryInfo.cityId = rewardCartDeail.deliveryInfo.cityId
        redeemOrderReq.deliveryInfo.deliverServiceId = rewardCartDeail.deliveryInfo.deliveryServiceId
        redeemOrderReq.deliveryInfo.name = rewardCartDeail.deliveryInfo.name
        redeemOrderReq.deliveryInfo.phoNo = rewardCartDeail.deliveryInfo.phoNo
        redeemOrderReq.deliveryInfo.remark = rewardCartDeail.deliveryInfo.remark
        redeemOrderReq.deliveryInfo.townshipId = rewardCartDeail.deliveryInfo.townshipId
        if (rewardCartDeail.deliveryInfo.deliveryDate.isNullOrEmpty()) {
            redeemOrderReq.deliveryInfo.deliveryDate = ""
            redeemOrderReq.deliveryInfo.fromTime = ""
            redeemOrderReq.deliveryInfo.toTime = ""
        } else {
            // Delivery date comes as "date(from-to)"
            val timeList = rewardCartDeail.deliveryInfo.deliveryDate.split("(")
            val date = timeList[0]
            val fromTime = timeList[1].split("-")[0]
            val toTime = timeList[1].split("-")[1].substring(0, timeList[1].split("-")[1].length - 1)
            redeemOrderReq.deliveryInfo.deliveryDate = date
            redeemOrderReq.deliveryInfo.fromTime = fromTime
            redeemOrderReq.deliveryInfo.toTime = toTime
        }

        // The image, gateway id, phone and remark all come from fields the caller set beforehand.
        redeemOrderReq.paymentInfo.bankId = 0
        redeemOrderReq.paymentInfo.approvalImage.approvalImage = encodedImage
        redeemOrderReq.paymentInfo.approvalImage.approvalImageExtension = "jpg"
        redeemOrderReq.paymentInfo.paymentServiceId = paymentServiceGateWay.id
        redeemOrderReq.paymentInfo.phoNo = paymentPhone
        redeemOrderReq.paymentInfo.remark = paymentRemark

        return repository.redeemOrderByKBZPay(redeemOrderReq)
    }


}
