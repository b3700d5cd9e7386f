/*
 * Immutable pairing of a variant's name with its integer id.
 */
package com.jalroza.maymayshopbuyer.model.response

data class Variant(
    val name: String,
    val variantId: Int
)
