/*
 * Holds the details of one order, with its delivery, item, status, payment and note fields kept
 * together in a single data class.
 */
package com.jalroza.maymayshopbuyer.model.response

/**
 * Every property has a default, so an instance can be built with no arguments; all are mutable
 * vars except the four note strings, which stay fixed after construction.
 */
data class OrderDetailResponse(
    var deliveryFee: Double = 0.0,
    var deliveryInfo: DeliveryInfo = DeliveryInfo(),
    var isDeleted: Boolean = false,
    var netAmt: Double = 0.0,
    var newPaymentService: MutableList<CartResponseData.NewPaymentService> = ArrayList(),
    var orderDate: String = "",
    var orderId: Int = 0,
    var orderCancelBy: String = "",
    var orderItem: List<OrderItem> = emptyList(),
    var orderStatus: OrderStatus = OrderStatus(),
    var paymentInfo: List<PaymentInfo> = emptyList(),
    var paymentService: List<PaymentServiceX> = emptyList(),
    var totalAmt: Double = 0.0,
    var userId: Int = 0,
    var userUrl: String = "",
    var voucherNo:String ="",
    val takeNote:String="",
    val sendingNote:String="",
    val sentNote:String="",
    val cancelNote:String=""
)
