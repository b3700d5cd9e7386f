/*
 * Immutable bundle of email-or-phone, password and application config id, all required with no
 * defaults.
 */
package com.jalroza.maymayshopbuyer.model.response

data class ResetPasswordData(val emailOrPhoneNo: String, val password: String, val applicationConfigId: Int)
