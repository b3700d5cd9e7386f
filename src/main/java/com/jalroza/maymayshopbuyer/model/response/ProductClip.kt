/*
 * Describes one product video clip by path, name, product id, sequence number and type.
 */
package com.jalroza.maymayshopbuyer.model.response

data class ProductClip(
    var clipPath: String = "",
    var name: String = "",
    var productId: Int = 0,
    var seqNo: Int = 0,
    var videoType: String = ""
)
