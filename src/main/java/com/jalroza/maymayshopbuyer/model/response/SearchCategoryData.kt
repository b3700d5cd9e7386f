/*
 * Models a category tree: the top category holds SubCategory1 entries, each holding SubCategory2
 * entries, beside a flat brand list; every field has a default, allowing no-argument construction.
 */
package com.jalroza.maymayshopbuyer.model.response

data class SearchCategoryData(
    var id: Int = 0,
    var name: String = "",
    var description: String = "",
    var url: String = "",
    var backgroundUrl: String = "",
    var subCategory1: List<SubCategory1> = listOf(),
    var brand: List<BrandByCategory> = listOf()
) {
    /**
     * Second level; its subCategory2 list defaults to empty, not null.
     */
    data class SubCategory1(
        var id: Int = 0,
        var name: String = "",
        var url: String = "",
        var subCategory2: List<SubCategory2> = listOf()
    ) {
        data class SubCategory2(
            var id: Int = 0,
            var name: String = "",
            var url: String = ""
        )
    }

    data class BrandByCategory(
        var mainCategoryId: Int = 0,
        var brandId: Int = 0,
        var brandName: String = "",
        var url: String = ""
    )
}
