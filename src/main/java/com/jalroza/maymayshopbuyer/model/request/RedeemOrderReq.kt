/*
 * Groups order totals, point counts, delivery, payment and per-product data into one mutable data
 * class with nested types; every field has a default, so an instance can be built empty and filled
 * in field by field.
 */
package com.jalroza.maymayshopbuyer.model.request

/**
 * copy() is shallow, so a copy shares the same nested objects and product list.
 */
data class RedeemOrderReq(
    var deliveryFee: Double = 0.0,
    var deliveryInfo: DeliveryInfo = DeliveryInfo(),
    var myOwnPoint: Int = 0,
    var netAmt: Double = 0.0,
    var paymentInfo: PaymentInfo = PaymentInfo(),
    var platForm: Int = 0,
    var productInfo: List<ProductInfo> = listOf(),
    var totalAmt: Double = 0.0,
    var totalPoint: Int = 0
) {
    /**
     * Date and time fields are plain strings, and no format is checked here.
     */
    data class DeliveryInfo(
        var address: String = "",
        var cityId: Int = 0,
        var deliverServiceId: Int = 0,
        var deliveryDate: String = "",
        var fromTime: String = "",
        var name: String = "",
        var phoNo: String = "",
        var remark: String = "",
        var toTime: String = "",
        var townshipId: Int = 0
    )

    /**
     * remark is the only nullable field in this file, yet it still defaults to an empty string.
     */
    data class PaymentInfo(
        var approvalImage: ApprovalImage = ApprovalImage(),
        var bankId: Int = 0,
        var paymentServiceId: Int = 0,
        var phoNo: String="",
        var remark: String? = ""
    )

    /**
     * Nothing here ties qty, point or the reward values to one another.
     */
    data class ProductInfo(
        var point: Int = 0,
        var productId: Int = 0,
        var qty: Int =  0,
        var rewardAmount: Double = 0.0,
        var rewardPercent: Int = 0,
        var skuId: Int = 0
    )
}
