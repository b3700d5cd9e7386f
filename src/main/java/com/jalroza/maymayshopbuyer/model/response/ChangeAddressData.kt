/*
 * Mutable address record whose fields all default, so it can be constructed empty.
 */
package com.jalroza.maymayshopbuyer.model.response

data class ChangeAddressData(
    var address : String = "",
    var cityId : Int = 0,
    var townId : Int = 0,
    var userId : Int = 0,
    var landMark : String = "",
    var labelName : String = "",
    var applicationConfigId : Int = 0
)
