/*
 * Holds one ordered product line: SKU details, original and promoted prices, promotion and reward
 * percentages.
 */
package com.jalroza.maymayshopbuyer.model.response

/**
 * Only isGetOne and promotionGetOne are var with defaults, so callers can set them after building;
 * each instance gets its own new PromotionGetOne.
 */
data class OrderItem(
    val id: Int,
    val name: String,
    val originalPrice: Double,
    val promotePercent: Int,
    val promotePrice: Double,
    val qty: Int,
    val skuId: Int,
    val sku: String,
    val skuValue: String,
    val url: String,
    val rewardPercent: Double,
    var isGetOne: Boolean = false,
    var promotionGetOne: P2ProductDetailResponse.PromotionGetOne = P2ProductDetailResponse.PromotionGetOne()
)
