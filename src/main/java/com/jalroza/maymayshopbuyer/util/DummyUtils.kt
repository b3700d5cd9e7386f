/*
 * Builds fixed in-memory lists for the icon and repeat-day pickers and declares alarm key
 * constants. Each list function returns a new mutable list on every call, so callers may edit it
 * freely.
 */
package com.jalroza.maymayshopbuyer.util

import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.RepeatDayListVO
import com.jalroza.maymayshopbuyer.model.response.SelectIconVO

fun getSelectedIconList() = mutableListOf(
    SelectIconVO(0, R.drawable.ic_baseline_alarm, ""),
    SelectIconVO(1, R.drawable.ic_search_time_icon, ""),
    SelectIconVO(2, R.drawable.ic_search, ""),
    SelectIconVO(3, R.drawable.ic_award_icon, ""),
    SelectIconVO(4, R.drawable.ic_add_count, ""),
    SelectIconVO(5, R.drawable.com_facebook_button_icon, ""),
    SelectIconVO(6, R.drawable.com_facebook_button_like_icon_selected, "")
)

/**
 * Ids run from 0 to 6 starting with Sunday, so id 0 is "Every Sunday".
 */
fun getRepeatDayList() = mutableListOf(
    RepeatDayListVO(0, "Every Sunday"),
    RepeatDayListVO(1, "Every Monday"),
    RepeatDayListVO(2, "Every Tuesday"),
    RepeatDayListVO(3, "Every Wednesday"),
    RepeatDayListVO(4, "Every Thursday"),
    RepeatDayListVO(5, "Every Friday"),
    RepeatDayListVO(6, "Every Saturday")
)

/**
 * Each constant is a distinct key string, and a reader must use the same constant as the writer
 * for the values to match.
 */
const val EXTRA_ALARM_ID = "extra alarm id"
const val EXTRA_ALARM_HOUR = "extra alarm hour"
const val EXTRA_ALARM_MINUTE = "extra alarm minute"
const val EXTRA_ALARM_TITLE = "extra alarm title"
const val EXTRA_ALARM_IMAGE = "extra alarm image"
