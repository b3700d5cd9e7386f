/*
 * Wraps one required city id with no default value.
 */
package com.jalroza.maymayshopbuyer.model.response

data class CityData(
    val cityId: Int
)
