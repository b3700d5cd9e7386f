/*
 * A from and to time pair, both kept as strings.
 */
package com.jalroza.maymayshopbuyer.model.response

data class DeliverySerivceTime(
    val fromTime: String = "",
    val toTime: String = ""
)
