/*
 * Holds an answer's id, its creation date-time as text, and its body text.
 */
package com.jalroza.maymayshopbuyer.model.response

data class AnswerResponse(
    val answerId: Int,
    val createdDateTime: String,
    val text: String
)
