/*
 * Pairs a message text with a User, both required and read-only.
 */
package com.jalroza.maymayshopbuyer.model.response

data class UserMessageResponse(
    val message: String,
    val user: User
)
