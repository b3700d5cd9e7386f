/*
 * Immutable record of one point entry; all five fields are required.
 */
package com.jalroza.maymayshopbuyer.model.response

data class PointHistory(
    val configMemberPointTypeId: Int,
    val createdDate: String,
    val id: Int,
    val point: Int,
    val remark: String
)
