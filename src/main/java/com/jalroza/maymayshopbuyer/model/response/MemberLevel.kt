/*
 * Member level with a point range and member count; every field has a default, so it can be built
 * empty.
 */
package com.jalroza.maymayshopbuyer.model.response

data class MemberLevel(
    var description : String = "",
    var id : Int = 0,
    var maxPoint : Int = 0,
    var minPoint : Int = 0,
    var name : String = "",
    var totalMember : Int = 0,
    var url : String = ""
)
