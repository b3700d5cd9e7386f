/*
 * Pairs a product id with question text, both read-only and with no defaults.
 */
package com.jalroza.maymayshopbuyer.model.request

data class SaveQuestionRequest(
    val productId: Int,
    val text: String
)
