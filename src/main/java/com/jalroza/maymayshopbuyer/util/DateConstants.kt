/*
 * Converts a 12-hour clock string such as "07:30 PM" into another date pattern, and gives an empty
 * string instead of failing when the input is null or cannot be parsed.
 */
package com.jalroza.maymayshopbuyer.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val FORMAT_ALARM = "hh:mm a"

fun getAlarmTime(inputDate: String?, format: String = FORMAT_ALARM): String {
    inputDate?.let { nonNullDate ->
        try {
            // The input is always read as "hh:mm a", whatever output format is asked for.
            val formatIn = SimpleDateFormat("hh:mm a", Locale.US)
            nonNullDate.let {
                val outDate = formatIn.parse(it)
                val fmOut = SimpleDateFormat(format, Locale.US)
                return fmOut.format(outDate)
            }
        } catch (e: ParseException) {
            return ""
        }
    } ?: return ""
}
