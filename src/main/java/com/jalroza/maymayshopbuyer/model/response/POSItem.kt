/*
 * Holds one point-of-sale item line: product and SKU ids, quantity, current and original price,
 * and get-one promotion details.
 */
package com.jalroza.maymayshopbuyer.model.response

/**
 * The two promotion fields are mutable and have defaults, so callers may omit them and change them
 * after construction.
 */
data class POSItem(val name: String,
                   val price: Double,
                   val productId: Int,
                   val qty: Int,
                   val sku: String,
                   val skuId: Int,
                   val originalPrice: Double,
                   var isGetOne : Boolean = false,
                   var promotionGetOne : P2ProductDetailResponse.PromotionGetOne = P2ProductDetailResponse.PromotionGetOne())
