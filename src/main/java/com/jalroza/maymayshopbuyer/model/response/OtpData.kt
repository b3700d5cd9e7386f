/*
 * Carries a user id, a code and an application config id.
 */
package com.jalroza.maymayshopbuyer.model.response

/**
 * No defaults, so all three values must be given.
 */
data class OtpData(
    val userId: Int,
    val code: String,
    val applicationConfigId: Int
)
