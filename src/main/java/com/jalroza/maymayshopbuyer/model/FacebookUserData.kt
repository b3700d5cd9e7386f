/*
 * Immutable Facebook user details; only date of birth and image fall back to defaults when
 * omitted.
 */
package com.jalroza.maymayshopbuyer.model

data class FacebookUserData (
    val facebookId:String,
    val name:String,
    val emailOrPhoneNo:String,
    val dateOfBirth:String? = "2020-08-05T09:07:27.211Z",
    val userImage:UserImage = UserImage(),
    val applicationConfigId:Int
)
