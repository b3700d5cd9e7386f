/*
 * Holds one delivery service's details, fee and estimated delivery-day span; every property has a
 * default.
 */
package com.jalroza.maymayshopbuyer.model.response

data class DeliveryServiceX(
    var fromEstDeliveryDay: Int = 0,
    var id: Int = 0,
    var imgPath: String = "",
    var name: String = "",
    var phNo: String = "",
    var serviceAmount: Double = 0.0,
    var toEstDeliveryDay: Int = 0
)
