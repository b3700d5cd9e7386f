/*
 * Name and image URL, both required and non-null.
 */
package com.jalroza.maymayshopbuyer.model.response

data class ProductSuggestionResponse(
    val name: String,
    val imageUrl: String
)
