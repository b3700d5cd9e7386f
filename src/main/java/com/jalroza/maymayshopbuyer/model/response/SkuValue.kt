/*
 * Carries one SKU's pricing, stock, reward and point figures; all ten fields are required and
 * mutable.
 */
package com.jalroza.maymayshopbuyer.model.response

data class SkuValue(
    var fixedAmount: Double,
    var originalPrice: Double,
    var point: Int,
    var promotePercent: Int,
    var promotePrice: Int,
    var qty: Int,
    var rewardAmount: Double,
    var rewardPercent: Int,
    var skuId: Int,
    var value: String
)
