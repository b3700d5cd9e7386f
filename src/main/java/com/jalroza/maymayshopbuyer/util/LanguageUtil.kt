/*
 * Applies a theme to the given context from the language flags stored in LanguageSharedPreference.
 */
package com.jalroza.maymayshopbuyer.util

import android.content.Context
import com.jalroza.maymayshopbuyer.R

fun getDefaultThemeNoActionBar(context: Context) {
    val languageManager = LanguageSharedPreference(context)
    val isUnicode = languageManager.getValueBoolean("unicode", false)
    val isZawGyi = languageManager.getValueBoolean("zawgyi", false)
    val isEnglish = languageManager.getValueBoolean("english", false)

    // Unicode wins over English, which wins over ZawGyi, and with no flag set Unicode is used. For
    // example, english and zawgyi both true gives Theme_English.
    when {
        isUnicode -> context.setTheme(R.style.Theme_Unicode)
        isEnglish -> context.setTheme(R.style.Theme_English)
        isZawGyi -> context.setTheme(R.style.Theme_ZawGyi)
        else -> context.setTheme(R.style.Theme_Unicode)
    }
}
