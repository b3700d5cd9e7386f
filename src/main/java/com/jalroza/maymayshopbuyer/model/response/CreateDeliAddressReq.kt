/*
 * Mutable address text, city and township ids, label and landmark, all with defaults.
 */
package com.jalroza.maymayshopbuyer.model.response

data class CreateDeliAddressReq(
    var address: String = "",
    var cityId: Int = 0,
    var labelName: String = "",
    var landmark: String = "",
    var townshipId: Int = 0
)
