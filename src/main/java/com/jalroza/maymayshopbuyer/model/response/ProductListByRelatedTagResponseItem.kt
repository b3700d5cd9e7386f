/*
 * Describes one product found through related tags, with its original and promoted prices,
 * discount percent and the IDs of every tag it matches.
 */
package com.jalroza.maymayshopbuyer.model.response

data class ProductListByRelatedTagResponseItem(
    val name: String,
    val originalPrice: Double,
    val productId: Int,
    val promotePercent: Int,
    val promotePrice: Double,
    val tagId: List<Int>,
    val url: String
)
