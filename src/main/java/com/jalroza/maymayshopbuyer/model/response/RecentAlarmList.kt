/*
 * Hour and minute, defaulting to zero, with a nullable title and image.
 */
package com.jalroza.maymayshopbuyer.model.response

data class RecentAlarmList(
    val hour: Int = 0,
    val minute: Int = 0,
    val title: String? = "",
    val image: String? = ""
)
