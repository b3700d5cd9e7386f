/*
 * Holds a user's identity and contact fields, all required and read-only.
 */
package com.jalroza.maymayshopbuyer.model.response

data class User(
    val cityId: Int,
    val email: String,
    val id: Int,
    val name: String,
    val phoneNo: String,
    val townshipId: Int
)
