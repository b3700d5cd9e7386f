/*
 * Holds the product, current variant and selected variant and value ids, each defaulting to zero.
 */
package com.jalroza.maymayshopbuyer.model.request

data class VariantValueReq(
    var currentVariantId: Int = 0,
    var productId: Int = 0,
    var selectedValueId: Int = 0,
    var selectedVariantId: Int = 0
)
