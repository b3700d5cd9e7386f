/*
 * Pairs a code with the user id, the email-or-phone value and the config id, all read-only.
 */
package com.jalroza.maymayshopbuyer.model.request

data class PhoneNumberVerify(
    val userId: Int,
    val code: String,
    val emailOrPhoneNo: String,
    val applicationConfigId: Int,
)
