/*
 * Holds one policy entry: title, description, serial number and creator details.
 */
package com.jalroza.maymayshopbuyer.model.response

data class Policy(
    val createdBy: Int,
    val createdDate: String,
    val description: String,
    val id: Int,
    val serNo: Int,
    val title: String
)
