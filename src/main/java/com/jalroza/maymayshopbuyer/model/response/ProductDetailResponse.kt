/*
 * Gathers one product's details, price, promotion values, stock quantity and its category, clip,
 * image, SKU, tag and variant data into one value.
 */
package com.jalroza.maymayshopbuyer.model.response

/**
 * Every property has a default, so the JVM class gets a no-argument constructor, and any omitted
 * argument becomes zero, an empty string or an empty list.
 */
data class ProductDetailResponse(
    var description: String = "",
    var id: Int = 0,
    var name: String = "",
    var price: Double = 0.0,
    var priceId: Int = 0,
    var productCategory: List<ProductCategory> = listOf(),
    var productCategoryId: Int = 0,
    var productClip: ProductClip = ProductClip(),
    var productImage: List<ProductImage> = listOf(),
    var promoteId: Int = 0,
    var promotePercent: Int = 0,
    var promotePrice: Double = 0.0,
    var qty: Int = 0,
    var sharedUrl: String = "",
    var skuValue: List<SkuValue> = listOf(),
    var tagsList: List<Tags> = listOf(),
    var variant: List<Variant> = listOf(),
    var variantValues: List<VariantValue> = listOf()
)
