/*
 * Id and name pair, both with defaults, so a no-argument instance exists.
 */
package com.jalroza.maymayshopbuyer.model.response

data class Tags(
    val id: Int = 0,
    val name: String = ""
)
