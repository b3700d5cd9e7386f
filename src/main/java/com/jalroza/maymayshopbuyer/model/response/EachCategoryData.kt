/*
 * One main category with its landing product categories and URL; all properties are required and
 * read-only.
 */
package com.jalroza.maymayshopbuyer.model.response

data class EachCategoryData(
    val landingProductCategory: List<LandingProductCategory>,
    val mainCategoryId: Int,
    val mainCategoryName: String,
    val url: String
)
