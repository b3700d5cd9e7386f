/*
 * Reads and sets a TimePicker's hour and minute, using the hour and minute properties from API 23
 * and the older currentHour and currentMinute ones below it. setTimePickerTime takes epoch
 * milliseconds and applies the 24-hour hour of day in the default time zone.
 */
package com.jalroza.maymayshopbuyer.util

import android.os.Build
import android.widget.TimePicker

import java.util.Calendar

object ViewUtilsAl {

    fun getTimePickerMinute(tp: TimePicker?): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) tp!!.minute else tp!!.currentMinute
    }

    fun getTimePickerHour(tp: TimePicker?): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) tp!!.hour else tp!!.currentHour
    }

    fun setTimePickerTime(tp: TimePicker?, time: Long) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tp!!.hour = calendar[Calendar.HOUR_OF_DAY]
            tp.minute = calendar[Calendar.MINUTE]
        } else {
            tp!!.currentHour = calendar[Calendar.HOUR_OF_DAY]
            tp.currentMinute = calendar[Calendar.MINUTE]
        }
    }
}
