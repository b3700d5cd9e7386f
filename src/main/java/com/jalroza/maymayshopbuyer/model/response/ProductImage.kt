/*
 * Describes one product picture: its full and thumbnail URLs, the product it belongs to, and
 * whether it is the main one.
 */
package com.jalroza.maymayshopbuyer.model.response

data class ProductImage(var createdBy: Int, var createdDate: String, var id: Int, var isMain: Boolean, var productId: Int, var thumbnailUrl: String, var url: String)
