/*
 * Turns a millisecond timestamp into a label by its distance from now in either direction, using
 * second, minute and hour buckets and, from 24 hours on, the apiDate string in
 * yyyy-MM-dd'T'HH:mm:ss form.
 */
package com.jalroza.maymayshopbuyer.util

import android.content.Context

import com.jalroza.maymayshopbuyer.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class TimeUtils(
    val apiDate: String,
    val context: Context
) {

    @Throws(ParseException::class)
    fun timeAgo(millis: Long): String {
        val seconds = (Math.abs(Date().time - millis) / 1000).toDouble()
        val minutes = seconds / 60
        val hours = minutes / 60
        val timeAgo: String? = when {
            seconds < 45 -> "${Math.round(seconds)} sec ago"
            seconds < 90 -> "1 min ago"
            minutes < 45 -> "${Math.round(minutes)} min ago"
            minutes < 90 -> "1 hour ago"
            // Hours is a Double, so 5.7 prints as "5.7" and the split keeps "5", giving "5 hours
            // ago" without rounding.
            hours < 24 -> if ("$hours".contains(".")) "${hours.toString().split(".")[0]} hours ago" else "$hours hours ago"
            // From 24 up to 42 hours the label says Yesterday whatever the calendar date.
            hours < 42 -> if (apiDate != "-") {
                val apiFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val dateTime =
                    millsecondToDate(apiFormat.parse(apiDate)!!.time, "yyyy-MM-dd hh:mm a")
                // A dateTime of "2021-03-05 10:20 PM" splits into the date, "10:20" and "PM",
                // giving "10:20 PM".
                val time = dateTime.replace(" ", "/").split("/")[1] + " " + dateTime.replace(
                    " ",
                    "/"
                ).split("/")[2]
                "Yesterday at $time"
            } else null
            else -> if (apiDate != "-") {
                val monthArray =
                    context.resources.getStringArray(R.array.months)

                val dateArrays = apiDate.split("-", "T", ":")

                val date =
                    dateArrays[2] + " " + monthArray[dateArrays[1].toInt() - 1].substring(
                        0,
                        3
                    ) + " " + dateArrays[0]

                val apiFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val dateTime =
                    millsecondToDate(apiFormat.parse(apiDate)!!.time, "yyyy-MM-dd hh:mm a")
                val time = dateTime.replace(" ", "/").split("/")[1] + " " + dateTime.replace(
                    " ",
                    "/"
                ).split("/")[2]
                "${date} at $time"
            } else null
        }
        // When apiDate is "-" those branches give null, so a time 30 hours ago falls back to "30
        // hours ago".
        return timeAgo ?: "${hours.toInt()} hours ago"
    }
}
