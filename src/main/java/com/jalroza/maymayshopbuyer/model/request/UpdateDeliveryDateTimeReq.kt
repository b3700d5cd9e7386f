/*
 * Holds date and time-range strings plus ProductCart entries, defaulting to empty strings and an
 * empty list.
 */
package com.jalroza.maymayshopbuyer.model.request

data class UpdateDeliveryDateTimeReq(
    var deliveryDate: String = "",
    var deliveryFromTime: String = "",
    var deliveryToTime: String = "",
    var productCarts: List<ProductCart> = listOf(),
)
