/*
 * Mutable date range whose empty-string defaults allow construction with no arguments.
 */
package com.jalroza.maymayshopbuyer.model.response

data class WeekOne(
    var endDate: String = "",
    var startDate: String = ""
)
