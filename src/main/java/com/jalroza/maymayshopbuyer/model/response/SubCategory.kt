/*
 * Read-only subcategory record, linked to its parent through mainCategoryId.
 */
package com.jalroza.maymayshopbuyer.model.response

data class SubCategory(
    val id: Int,
    val mainCategoryId: Int,
    val name: String,
    val productCount: Int,
    val url: String,
    val variant: List<Any>
)
