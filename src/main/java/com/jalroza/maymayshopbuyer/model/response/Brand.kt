/*
 * Holds a brand's id, logo URL, name and URL; every field has a default, so Brand() needs no
 * arguments.
 */
package com.jalroza.maymayshopbuyer.model.response

data class Brand(
    val id:Int=0,
    val logoUrl:String="",
    val name:String="",
    val url:String=""
)
