/*
 * Id and name pair; defaults allow construction with no arguments.
 */
package com.jalroza.maymayshopbuyer.model.response

data class BannerLinkItem(
    val id: Int = 0,
    val name: String = ""
)
