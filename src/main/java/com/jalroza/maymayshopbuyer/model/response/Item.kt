/*
 * Holds one product SKU line: ids, name, original and promoted prices, discount percent and
 * quantity.
 */
package com.jalroza.maymayshopbuyer.model.response

data class Item(
    val name: String,
    val originalPrice: Int,
    val price: Int,
    val productId: Int,
    val promotePercent: Int,
    val promotePrice: Int,
    val qty: Int,
    val sku: String,
    val skuId: Int
)
