/*
 * Wraps City records in a list that defaults to empty when omitted.
 */
package com.jalroza.maymayshopbuyer.model.response

data class CityListResponse(
    val cityList: List<City> = arrayListOf()
)
