/*
 * Member point data with defaults on every field, so it can be built empty; only maxPoint is
 * read-only.
 */
package com.jalroza.maymayshopbuyer.model.response

data class MPResponse(
    var description: String = "",
    var expiredDate: String = "",
    var memberLevel: String = "",
    val maxPoint: Int = 0,
    var totalPoint: Int = 0,
    var userId: Int = 0,
)
