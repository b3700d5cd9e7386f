/*
 * Carries an order-posting result: order id, transaction id, nested Precreate, and per-product
 * issues.
 */
package com.jalroza.maymayshopbuyer.model.response

data class PostOrderResponse(
    val nonceStr: String,
    val orderId: Int,
    val precreate: Precreate,
    val timestamp: Int,
    val productIssues: List<ProductIssue>,
    val transactionId: String
)
