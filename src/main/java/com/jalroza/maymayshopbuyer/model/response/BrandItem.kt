/*
 * Holds a product's id, name, creation date, URL, original price, promote price and promote
 * percent, with prices and percent as Ints.
 */
package com.jalroza.maymayshopbuyer.model.response

data class BrandItem(
    val createdDate: String,
    val name: String,
    val originalPrice: Int,
    val productId: Int,
    val promotePercent: Int,
    val promotePrice: Int,
    val url: String
)
