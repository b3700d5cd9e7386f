/*
 * Holds reward cart details as read-only top-level values with two nested, mutable records: one
 * for delivery and one per product line. Every property has a zero, empty-string or empty-list
 * default, so an instance can be built with any fields left out.
 */
package com.jalroza.maymayshopbuyer.model.response

import java.util.ArrayList

/**
 * productInfo is a mutable ArrayList behind a read-only reference, so its items can still change.
 */
data class RewardCartDetail(
    val deliveryFee: Double = 0.0,
    val deliveryInfo: DeliInfo = DeliInfo(),
    val myOwnPoint: Int = 0,
    val netAmt: Double = 0.0,
    val newPaymentService: List<CartResponseData.NewPaymentService> = listOf(),
    val paymentService: List<CartResponseData.PaymentServiceCart> = listOf(),
    val productInfo: ArrayList<ProductInfo> = arrayListOf(),
    val totalAmt: Double = 0.0,
    val totalPoint: Int = 0
) {
    /**
     * All seventeen fields are var and can be reassigned after construction.
     */
    data class DeliInfo(
        var address: String = "",
        var areaInfo: String = "",
        var cityId: Int = 0,
        var cityName: String = "",
        var deliveryAmt: Double = 0.0,
        var deliveryDate: String = "",
        var deliveryFromTime: String = "",
        var deliveryServiceId: Int = 0,
        var deliveryToTime: String = "",
        var fromEstDeliveryDay: Int = 0,
        var name: String = "",
        var phoNo: String = "",
        var remark: String = "",
        var toEstDeliveryDay: Int = 0,
        var townshipId: Int = 0,
        var townshipName: String = "",
        var userId: Int = 0
    )

    /**
     * Every field is var, so equals and hashCode change after edits.
     */
    data class ProductInfo(
        var availableQty: Int = 0,
        var fixedPrice: Double = 0.0,
        var name: String = "",
        var originalPrice: Double = 0.0,
        var point: Int = 0,
        var productId: Int = 0,
        var productUrl: String = "",
        var qty: Int = 0,
        var rewardAmount: Double = 0.0,
        var rewardPercent: Int = 0,
        var skuId: Int = 0,
        var variation: String = ""
    )
}
