/*
 * Holds one town's delivery settings. Every field is mutable and defaults to zero or empty text,
 * so it can be built with no arguments.
 */
package com.jalroza.maymayshopbuyer.model.response

data class TownListResponse (
    var cityId: Int =0,
    var deliveryServiceId: Int=0,
    var deliveryServiceTimeId: Int=0,
    var deliveryTimeGap: String="",
    var description: String="",
    var fromEstDeliveryDay: Int=0,
    var id: Int=0,
    var name: String="",
    var serviceAmount: Int=0,
    var toEstDeliveryDay: Int=0
)
