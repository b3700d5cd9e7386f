/*
 * Describes a popular item: order count, original and promoted prices, and a url.
 */
package com.jalroza.maymayshopbuyer.model.response

data class PopularItems(
    val orderCount: Int,
    val name: String,
    val originalPrice: Int,
    val id: Int,
    val promotePercent: Int,
    val promotePrice: Int,
    val url: String
)
