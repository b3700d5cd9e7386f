/*
 * Wraps a single order id; it has no default value.
 */
package com.jalroza.maymayshopbuyer.model.response

data class CheckKBZPayResponse(
    val orderId: Int
)
