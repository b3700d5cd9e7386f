/*
 * Groups delivery slot data: service times, occupied entries, selected dates and two week objects;
 * every property defaults to an empty list, empty string or new week object, so a no-argument
 * constructor exists.
 */
package com.jalroza.maymayshopbuyer.model.response

data class DeliverySlotResponseData(
    var deliverySerivceTimeList: List<DeliverySerivceTime> = listOf(),
    var occupiedList: List<Occupied> = listOf(),
    var selectedDate: String = "",
    var userSelectedDeliveryDate: String = "",
    var weekOne: WeekOne = WeekOne(),
    var weekTwo: WeekTwo = WeekTwo()
)
