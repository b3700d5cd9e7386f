/*
 * Holds a category's id, name and URL with its product list, whose entries may be null.
 */
package com.jalroza.maymayshopbuyer.model.response

data class MainCategory(
    val id: Int,
    val name: String,
    val productListBuyers: List<ProductListItem?>,
    val url: String
)
