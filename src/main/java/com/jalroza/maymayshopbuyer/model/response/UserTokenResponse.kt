/*
 * Same as UserTokenMessageResponse, but without the message text.
 */
package com.jalroza.maymayshopbuyer.model.response

data class UserTokenResponse(
    val token: Token,
    val user: User
)
