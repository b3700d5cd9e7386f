/*
 * Holds a category's id, name, description and URL as read-only values.
 */
package com.jalroza.maymayshopbuyer.model.response

data class CategoryItem(
    val description: String,
    val id: Int,
    val name: String,
    val url: String
)
