/*
 * Bundles a delivery address, city and township ids, remark, user id and cart lines, each
 * defaulting to empty or zero.
 */
package com.jalroza.maymayshopbuyer.model.request

data class UpdateDeliveryInfoReq(
    var address: String = "",
    var cityId: Int = 0,
    var productCarts: List<ProductCart> = listOf(),
    var remark: String = "",
    var townshipId: Int = 0,
    var userId: Int = 0
)
