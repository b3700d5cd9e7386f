/*
 * Wraps a list of cart lines, which defaults to empty.
 */
package com.jalroza.maymayshopbuyer.model.request

data class UpdateProductCartReq(
    var productCarts: List<ProductCart> = listOf()
)
