/*
 * Wraps exactly one User, which is required and has no default.
 */
package com.jalroza.maymayshopbuyer.model.response

data class UserResponse(
    val user: User
)
