/*
 * Describes a problem with one product SKU, giving quantity, action and reason; every field has a
 * default, so it can be built with no arguments.
 */
package com.jalroza.maymayshopbuyer.model.response

data class ProductIssue(
    var action: String = "",
    var productId: Int = 0,
    var productName: String = "",
    var qty: Int = 0,
    var reason: String = "",
    var skuId: Int = 0
)
