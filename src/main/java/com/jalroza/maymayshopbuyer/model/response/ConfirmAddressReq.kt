/*
 * Pairs a delivery address id with cart items, defaulting to zero and empty.
 */
package com.jalroza.maymayshopbuyer.model.response

import com.jalroza.maymayshopbuyer.model.request.ProductCart

data class ConfirmAddressReq(
    var deliveryAddressId : Int = 0,
    var productCarts : List<ProductCart> = emptyList()
)
