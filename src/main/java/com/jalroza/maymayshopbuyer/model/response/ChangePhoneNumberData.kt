/*
 * Immutable triple of user id, contact string and config id, none defaulted.
 */
package com.jalroza.maymayshopbuyer.model.response

data class ChangePhoneNumberData(
    val userId: Int,
    val emailOrPhoneNo: String,
    val applicationConfigId: Int
)
