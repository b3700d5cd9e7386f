/*
 * Describes one wish-list product by name, url, from/to, original and promoted prices, promotion
 * percent, favourite flag and date, and no field has a default.
 */
package com.jalroza.maymayshopbuyer.model.request

data class WishListItemResponse(
    val fromPrice: Double,
    val hasFromToPrice: Boolean,
    val isFav: Boolean,
    val name: String,
    val originalPrice: Double,
    val productId: Int,
    val promotePercent: Int,
    val promotePrice: Double,
    val toPrice: Double,
    val url: String,
    val whishListDate: String
)
