/*
 * Image string and extension, both defaulting to empty, so FacebookUserData can default to
 * UserImage().
 */
package com.jalroza.maymayshopbuyer.model

data class UserImage (
    val userImageStr: String = "",
    val userImageStrExtension: String = ""
)
