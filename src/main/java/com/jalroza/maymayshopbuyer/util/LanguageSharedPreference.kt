/*
 * Wraps a private SharedPreferences file named "Language" with boolean and string setters and
 * getters. Every write goes through apply, so later reads see the value at once while it is saved
 * to disk in the background.
 */
package com.jalroza.maymayshopbuyer.util

import android.content.Context
import android.content.SharedPreferences

open class LanguageSharedPreference constructor(val context: Context) {
    private val fileName = "Language"
    protected var sharedPref: SharedPreferences = context.getSharedPreferences(
        fileName, Context.MODE_PRIVATE
    )

    fun save(KEY_NAME: String, status: Boolean) {
        val editor: SharedPreferences.Editor = sharedPref.edit()
        editor.putBoolean(KEY_NAME, status)
        editor.apply()
    }

    fun save(KEY_NAME: String, text: String) {
        val editor: SharedPreferences.Editor = sharedPref.edit()
        editor.putString(KEY_NAME, text)
        editor.apply()
    }

    fun getValueBoolean(KEY_NAME: String, defaultValue: Boolean): Boolean {
        return sharedPref.getBoolean(KEY_NAME, defaultValue)
    }

    /**
     * Returns null when the key was never saved, or after clearSharedPreference has removed every
     * key.
     */
    fun getValueString(KEY_NAME: String): String? {
        return sharedPref.getString(KEY_NAME, null)
    }

    fun clearSharedPreference() {
        val editor: SharedPreferences.Editor = sharedPref.edit()
        editor.clear()
        editor.apply()
    }

}
