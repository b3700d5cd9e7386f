/*
 * Pairs a status id with its name.
 */
package com.jalroza.maymayshopbuyer.model.response

/**
 * With no arguments it gives id 0 and an empty name.
 */
data class OrderStatus(
    val id: Int = 0,
    val name: String = ""
)
