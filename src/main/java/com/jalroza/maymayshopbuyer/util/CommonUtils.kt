/*
 * Plain top-level helpers for the screens: short messages through Toast and Snackbar, number and
 * date formatting, a connectivity check, Base64 conversion of bitmaps, status-bar inset margins
 * and password-rule colouring. Most of them call straight through to the Android or Material call
 * they wrap. A few delegate to each other: the Int decimalSeparator goes through the Long one,
 * showOTPSuccessful picks its text and hands it to showToast, and hideKeyboard and
 * setSafeOnClickListener pass to helpers defined elsewhere. None of them keeps state between
 * calls.
 */
package com.jalroza.maymayshopbuyer.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.util.Base64
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.jalroza.maymayshopbuyer.R

import java.io.ByteArrayOutputStream
import java.text.DecimalFormat
import java.text.SimpleDateFormat

// The plain forms of the util helpers; the extension forms are in Extensions.kt.

const val NO_CONNECTION_MESSAGE = "No internet connection"

/**
 * With only a context the toast reports a lost connection, because message defaults to
 * NO_CONNECTION_MESSAGE.
 */
fun showToast(context: Context, message: String = NO_CONNECTION_MESSAGE) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun showSnackBar(view: View, message: String) {
    Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
}

// shown at the top, below the status bar
fun showSnackBar(view: View, statusBarHeight: Int, message: String) {
    val snackBar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
    // The cast throws ClassCastException unless the snackbar's view has FrameLayout params. TOP
    // gravity with the status bar height as top margin moves it from the bottom edge to just below
    // the status bar.
    val params = snackBar.view.layoutParams as FrameLayout.LayoutParams
    params.gravity = Gravity.TOP
    params.topMargin = statusBarHeight
    snackBar.view.layoutParams = params
    snackBar.show()
}

// e.g. 1500000 -> "1,500,000"
fun decimalSeparator(value: Long): String {
    // The pattern has no fraction digits, so the output is whole groups of three. The grouping
    // symbol comes from the default locale, so the comma in the example holds for locales such as
    // US.
    return DecimalFormat("#,###").format(value)
}

fun decimalSeparator(value: Int): String {
    return decimalSeparator(value.toLong())
}

fun isNetworkConnected(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network activeNetworkInfo is null, and null == true is false, so the result
    // is false.
    return connectivityManager.activeNetworkInfo?.isConnected == true
}

// API date (yyyy-MM-dd, with or without the time after it) -> "dd MMM yyyy", the form convertDateTime reads back
fun convertDate(date: String): String {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    val convertDate = SimpleDateFormat("dd MMM yyyy")
    // parse reads from the start of the text and ignores what follows the date, which is why a
    // trailing time is accepted. Text that does not begin with a date in that form throws
    // ParseException.
    return convertDate.format(dateFormat.parse(date)!!)
}

fun setSafeOnClickListener(view: View, onSafeClick: (View) -> Unit) {
    view.setOnClickListener(SafeClickListener { onSafeClick(it) })
}

fun isNumber(s: String): Boolean {
    // matches needs the whole string to be digits, and + needs at least one, so "" and "-5" both
    // give false.
    return s.matches(Regex("[0-9]+"))
}

// colours a password-rule label: brand colour when the rule is met, grey otherwise
fun checkValidation(textView: TextView, context: Context, isValid: Boolean) {
    textView.setTextColor(
        ContextCompat.getColor(context, if (isValid) R.color.colorPrimary else R.color.default_text_color)
    )
}

fun bitmapToBase64EncodedStr(bitmap: Bitmap): String {
    val byteArrayOutputStream = ByteArrayOutputStream()
    // PNG is lossless, so the quality of 100 has no effect on the bytes.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
    val byte = byteArrayOutputStream.toByteArray()
    // DEFAULT puts line breaks into long output; the DEFAULT decode in decodeBase64ToBitmap reads
    // them back.
    return android.util.Base64.encodeToString(byte, Base64.DEFAULT)
}

fun decodeBase64ToBitmap(base64: String): Bitmap? {
    val bytes = Base64.decode(base64, Base64.DEFAULT)
    // decodeByteArray gives null for bytes that are not an image. Base64.decode throws
    // IllegalArgumentException on text that is not Base64.
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

// adds the status-bar inset to the view's top margin
fun setMarginInsetsTop(view: View?) {
    // The margin is read once, before the listener is set. Each later insets pass adds the inset
    // to this original value, so repeated passes don't stack the inset.
    val topMargin = (view!!.layoutParams as ViewGroup.MarginLayoutParams).topMargin
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val params = v.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = topMargin + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        v.layoutParams = params
        // The insets are returned unconsumed, so child views still receive them.
        insets
    }
}

// after an OTP code was (re)sent; type is the language: "eng", "uni" or "zg"
fun showOTPSuccessful(context: Context, type: String) {
    // Any type other than "uni" or "zg", "eng" included, gets the English text.
    val message = when (type) {
        "uni" -> "OTP \u1000\u102f\u1012\u103a\u1000\u102d\u102f \u1015\u102d\u102f\u1037\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e\u104b"
        "zg" -> "OTP \u1000\u102f\u1012\u1039\u1000\u102d\u102f \u1015\u102d\u102f\u1037\u107f\u1015\u102e\u1038\u1015\u102b\u107f\u1015\u102e\u104b"
        else -> "OTP code has been sent successfully."
    }
    showToast(context, message)
}

fun hideKeyboard(fragment: Fragment) {
    fragment.hideKeyboard()
}
