/*
 * Holds a banner's id, link id, name and URL; isWeb alone is mutable and defaults to 0.
 */
package com.jalroza.maymayshopbuyer.model.response

data class BannerItem(
    val bannerLinkId: Int,
    val id: Int,
    val name: String,
    val url: String,
    var isWeb:Int = 0
)
