/*
 * Pairs one email-or-phone identifier with an application config id; both are required.
 */
package com.jalroza.maymayshopbuyer.model

data class ForgotPasswordData (
    val emailOrPhoneNo:String,
    val applicationConfigId:Int
)
