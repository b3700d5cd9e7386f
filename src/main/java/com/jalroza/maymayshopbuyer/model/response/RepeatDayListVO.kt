/*
 * A day choice with nullable id and name plus a selection flag, unselected by default.
 */
package com.jalroza.maymayshopbuyer.model.response

data class RepeatDayListVO(
    var  dayId : Int? = null,
    var dayName :  String? = null,
    var isSelected : Boolean = false
)
