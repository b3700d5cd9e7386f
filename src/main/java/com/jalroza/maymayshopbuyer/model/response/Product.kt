/*
 * Describes a product with quantity, order count, created date and Int original and promoted
 * prices.
 */
package com.jalroza.maymayshopbuyer.model.response

data class Product(
    val createdDate: String,
    val id: Int,
    val name: String,
    val orderCount: Int,
    val originalPrice: Int,
    val promotePercent: Int,
    val promotePrice: Int,
    val qty: Int,
    val url: String
)
