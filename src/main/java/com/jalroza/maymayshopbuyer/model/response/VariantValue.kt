/*
 * Holds one variant value's id and name, plus message, ref, status code and url.
 */
package com.jalroza.maymayshopbuyer.model.response

data class VariantValue(
    val message: String,
    val ref: String,
    val statusCode: Int,
    val url: String,
    val valueId: Int,
    val valueName: String
)
