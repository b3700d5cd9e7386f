/*
 * Combines a message, a Token and a User, all required and read-only.
 */
package com.jalroza.maymayshopbuyer.model.response

data class UserTokenMessageResponse(
    val message: String,
    val token: Token,
    val user: User
)
