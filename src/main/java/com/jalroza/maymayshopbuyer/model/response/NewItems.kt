/*
 * One new product with its creation date, original and promoted prices and promotion percent.
 */
package com.jalroza.maymayshopbuyer.model.response

data class NewItems(
    val createdDate: String,
    val name: String,
    val originalPrice: Double,
    val productId: Int,
    val promotePercent: Int,
    val promotePrice: Double,
    val url: String
)
