/*
 * Adds Android view and context extension functions for inflating rows into a parent, for logging
 * under the receiver's class name, and for showing ISO-like date strings as day, short month and
 * year. It also gives receiver forms of helper functions defined elsewhere, which just pass the
 * receiver on as the first argument.
 */
package com.jalroza.maymayshopbuyer.util

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.jalroza.maymayshopbuyer.R

/**
 * To inflate the view within recyclerview
 * @param layoutRes
 * @param attachToRoot
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    // Passing this as the parent lets the inflated root keep its layout parameters, while
    // attachToRoot false leaves adding the view to the caller.
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

/**
 * To print logs
 * @param message
 */
fun Any.showLog(message: Any) = Log.e(this.javaClass.name, message.toString())

fun TextView.formatDate(date: String) {
    val months = resources.getStringArray(R.array.months)

    val dateFormat = date.split(
        "-",
        "T",
        ":"
    )//e.g. 2020-01-23T18:28:58Z -> 2020 01 23 18 28 58Z
    // Assumes at least three parts and a numeric month from 1 to 12. For "2020-01-23T18:28:58Z"
    // the day is "23" and month "01" picks months[0], and the first three characters of that name
    // come before "2020".
    val day = dateFormat[2]
    val month = dateFormat[1]
    val year = dateFormat[0]

    val finalMonth = months[month.toInt() - 1].substring(0, 3)

    text = "$day $finalMonth $year"
}

// The extension forms of the helpers in CommonUtils.kt and LanguageUtil.kt

fun Context.showToast(message: String = NO_CONNECTION_MESSAGE) = showToast(this, message)

fun View.showSnackBar(message: String) = showSnackBar(this, message)

fun Long.decimalSeparator(): String = decimalSeparator(this)

fun Int.decimalSeparator(): String = decimalSeparator(this)

fun Context.isNetworkConnected(): Boolean = isNetworkConnected(this)

fun String.convertDate(): String = convertDate(this)

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) = setSafeOnClickListener(this, onSafeClick)

fun String.isNumber(): Boolean = isNumber(this)

fun TextView.checkValidation(context: Context, isValid: Boolean) = checkValidation(this, context, isValid)

fun View.setMarginInsetsTop() = setMarginInsetsTop(this)

fun Context.showOTPSuccessful(text: String) = showOTPSuccessful(this, text)

fun Context.getDefaultThemeNoActionBar() = getDefaultThemeNoActionBar(this)
