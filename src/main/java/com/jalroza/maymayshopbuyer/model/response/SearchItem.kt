/*
 * Pairs a count with a list of Product entries; both read-only.
 */
package com.jalroza.maymayshopbuyer.model.response

data class SearchItem(
    val count: Int,
    val productList: List<Product>
)
