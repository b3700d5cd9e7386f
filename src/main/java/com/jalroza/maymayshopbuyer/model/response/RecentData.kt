/*
 * Holds a recent entry's text, image path and date-time, each defaulting to empty.
 */
package com.jalroza.maymayshopbuyer.model.response

data class RecentData( var content: String = "", var imagePath: String = "",  var dateTime: String = "")
