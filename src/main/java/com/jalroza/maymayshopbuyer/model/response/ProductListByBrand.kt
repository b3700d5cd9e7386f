/*
 * Groups a brand's logo, name, description and URL with the list of that brand's products.
 */
package com.jalroza.maymayshopbuyer.model.response

data class ProductListByBrand(
    val brandLogo: String,
    val brandName: String,
    val description: String,
    val products: List<BrandItem>,
    val url: String
)
