/*
 * Holds one product with its sub-category; prices are Double here, unlike Item's Int prices.
 */
package com.jalroza.maymayshopbuyer.model.response

data class LandingProductCategory(
    val name: String,
    val originalPrice: Double,
    val productId: Int,
    val promotePercent: Int,
    val promotePrice: Double,
    val subCategoryId: Int,
    val subCategoryName: String,
    val url: String
)
