/*
 * Holds one past order's record: dates kept as strings, order and payment status ids and names,
 * price, quantity, product link and voucher number.
 */
package com.jalroza.maymayshopbuyer.model.response

/**
 * No property has a default or is nullable, so every value must be given when one is built.
 */
data class OrderHistoryItem(
    val createdDate: String,
    val orderDate: String,
    val orderId: Int,
    val orderStatus: String,
    val orderStatusId: Int,
    val paymentDate: String,
    val paymentServiceImgPath: String,
    val paymentStatusId: Int,
    val paymentStatusName: String,
    val price: Int,
    val productUrl: String,
    val qty: Int,
    val voucherNo: String,
)
