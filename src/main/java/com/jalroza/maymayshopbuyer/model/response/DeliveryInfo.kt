/*
 * Delivery details around a DeliveryServiceX; only landMark and remark may be null, and every
 * other field defaults to a non-null value.
 */
package com.jalroza.maymayshopbuyer.model.response

data class DeliveryInfo(
    var deliveryService: DeliveryServiceX = DeliveryServiceX(),
    var landMark: String? = "",
    var address: String = "",
    var townshipName: String = "",
    var cityName: String = "",
    var phNo: String = "",
    var remark: String? = "",
    var deliveryDate: String = ""
)
