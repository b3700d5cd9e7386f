/*
 * Holds a reward product's details in mutable fields whose defaults of empty strings, empty lists
 * and zeros let it be built with no arguments.
 */
package com.jalroza.maymayshopbuyer.model.response

data class RewardPDResponse(
    var description: String = "",
    var endDate: String = "",
    var fixedAmount: Double = 0.0,
    var myOwnPoint: Int = 0,
    var name: String = "",
    var originalPrice: Double = 0.0,
    var point: Int = 0,
    var productCategory: List<ProductCategory> = listOf(),
    var productId: Int = 0,
    var productImage: List<String> = listOf(),
    var productTag: List<String> = listOf(),
    var qty: Int = 0,
    var rewardAmount: Double = 0.0,
    var rewardPercent: Int = 0,
    var skuValue: List<SkuValue> = listOf(),
    var startDate: String = "",
    var variant: List<Variant> = listOf(),
    var variantValues: List<VariantValue> = listOf()
)
