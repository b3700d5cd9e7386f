/*
 * Wraps a list of Town entries that starts empty, so TownData() needs no arguments.
 */
package com.jalroza.maymayshopbuyer.model.response

import java.util.ArrayList

data class TownData(
    val townList: ArrayList<Town> = arrayListOf()
)
