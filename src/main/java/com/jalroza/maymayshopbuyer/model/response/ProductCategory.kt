/*
 * Holds one product category entry: its id, name, url and main-category flag.
 */
package com.jalroza.maymayshopbuyer.model.response

data class ProductCategory(
    var isMainCategory: Boolean = false,
    var productCategoryId: Int = 0,
    var productCategoryName: String = "",
    var url: String = ""
)
