/*
 * Question text, asker name and creation time with its AnswerResponse; text and name may be null.
 */
package com.jalroza.maymayshopbuyer.model.response

data class QAndAResponse(
    val text: String?,
    val name: String?,
    val createdDateTime: String,
    val anserResponse: AnswerResponse
)
