/*
 * Saved address with city and township ids plus their display names; selected defaults to false
 * and is mutable.
 */
package com.jalroza.maymayshopbuyer.model.response

data class DeliveryAddressResp(
    var id: Int = 0,
    var address: String = "",
    var cityId: Int = 0,
    var cityName: String = "",
    var townshipId: Int = 0,
    var townshipName: String = "",
    var labelName: String = "",
    var landmark: String = "",
    var selected: Boolean = false
)
