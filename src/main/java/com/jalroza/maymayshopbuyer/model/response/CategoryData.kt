/*
 * Mutable category record of id, name, URL, video URL and subcategory list; every field has a
 * default, so CategoryData() needs no arguments.
 */
package com.jalroza.maymayshopbuyer.model.response

data class CategoryData(
    var id: Int=0,
    var name: String="",
    var subCategory: List<SubCategory> = listOf(),
    var url: String="",
    var videoUrl: String=""
)
