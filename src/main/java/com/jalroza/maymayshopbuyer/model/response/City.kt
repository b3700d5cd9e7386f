/*
 * Mutable city record; every field has a default, so no-argument construction works.
 */
package com.jalroza.maymayshopbuyer.model.response

data class City(
    var createdBy: Int = 0,
    var createdDate: String = "",
    var id: Int = 0,
    var name: String = "",
    var remark: String = ""
)
