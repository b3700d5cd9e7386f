/*
 * Holds one product and SKU quantity entry, and all three Int fields default to zero.
 */
package com.jalroza.maymayshopbuyer.model.request

data class ProductCart(
    var productId: Int = 0,
    var qty: Int = 0,
    var skuId: Int = 0,
)
