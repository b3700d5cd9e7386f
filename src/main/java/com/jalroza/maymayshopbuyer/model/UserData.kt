/*
 * Immutable credentials plus user type and application config id; no field has a default.
 */
package com.jalroza.maymayshopbuyer.model

data class UserData(
    val emailOrPhoneNo:String,
    val password:String,
    val userType:String,
    val applicationConfigId:Int
)
