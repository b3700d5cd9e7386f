/*
 * Pairs a Token with a FacebookUser; both are required and read-only.
 */
package com.jalroza.maymayshopbuyer.model.response

data class FacebookUserTokenResponse(
    val token: com.jalroza.maymayshopbuyer.model.response.Token,
    val user: FacebookUser
)
