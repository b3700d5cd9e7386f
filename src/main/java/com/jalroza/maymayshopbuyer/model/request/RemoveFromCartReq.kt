/*
 * Names a product and SKU pair, and both Int fields default to zero.
 */
package com.jalroza.maymayshopbuyer.model.request

data class RemoveFromCartReq(
    var productId: Int = 0,
    var skuId: Int = 0,
)
