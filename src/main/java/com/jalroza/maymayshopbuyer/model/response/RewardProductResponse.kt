/*
 * Holds one reward product as read-only values: ids, prices, point, reward amount and percent,
 * string dates, url.
 */
package com.jalroza.maymayshopbuyer.model.response

data class RewardProductResponse(
    val endDate: String,
    val fixedAmount: Int,
    val id: Int,
    val name: String,
    val originalPrice: Int,
    val point: Int,
    val productId: Int,
    val rewardAmount: Int,
    val rewardPercent: Int,
    val startDate: String,
    val url: String
)
