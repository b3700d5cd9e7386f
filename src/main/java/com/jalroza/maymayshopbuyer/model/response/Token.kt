/*
 * Read-only holder for an access token, its expiration value and a refresh token.
 */
package com.jalroza.maymayshopbuyer.model.response

data class Token(
    val accessToken: String,
    val accessTokenExpiration: Int,
    val refreshToken: String
)
