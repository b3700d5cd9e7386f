/*
 * A delivery date with from and to times, all held as strings.
 */
package com.jalroza.maymayshopbuyer.model.response

data class Occupied(
    val deliveryDate: String,
    val fromTime: String,
    val toTime: String,
)
