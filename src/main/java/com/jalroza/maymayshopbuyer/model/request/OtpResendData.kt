/*
 * Holds a user id, an email-or-phone value and a config id, all read-only.
 */
package com.jalroza.maymayshopbuyer.model.request

data class OtpResendData(
    val userId: Int,
    val emailOrPhoneNo: String,
    val applicationConfigId: Int,
)
