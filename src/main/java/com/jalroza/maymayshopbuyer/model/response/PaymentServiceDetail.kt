/*
 * Immutable payment-service account details; its nine non-nullable fields have no defaults, so
 * each must be given on construction.
 */
package com.jalroza.maymayshopbuyer.model.response

data class PaymentServiceDetail(
    val accountNo: String,
    val backgroundUrl: String,
    val holderName: String,
    val isActive: Boolean,
    val isPaymentGateWay: Boolean,
    val name: String,
    val paymentServiceId: Int,
    val paymentType: String,
    val url: String
)
