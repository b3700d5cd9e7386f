/*
 * Wraps one message string, empty by default.
 */
package com.jalroza.maymayshopbuyer.model.response

data class MessageResponse(
    val message: String = ""
)
