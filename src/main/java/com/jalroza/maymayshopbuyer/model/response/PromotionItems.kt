/*
 * Promotion of one product: percent, promoted and regular prices as Ints; only url may be null.
 */
package com.jalroza.maymayshopbuyer.model.response

data class PromotionItems(
    val productId: Int,
    val name: String,
    val url: String?,
    val promotePercent: Int,
    val promotePrice: Int,
    val originalPrice: Int
)
