/*
 * Same shape as WeekOne, but never equal to a WeekOne holding matching dates.
 */
package com.jalroza.maymayshopbuyer.model.response

data class WeekTwo(
    var endDate: String = "",
    var startDate: String = ""
)
