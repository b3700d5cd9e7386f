/*
 * Describes a product tied to a category id; its two price fields are Doubles, unlike Product's
 * Ints.
 */
package com.jalroza.maymayshopbuyer.model.response

data class ProductByRelatedCategory(
    val name: String,
    val originalPrice: Double,
    val productCategoryId: Int,
    val productId: Int,
    val promotePercent: Int,
    val promotePrice: Double,
    val url: String
)
