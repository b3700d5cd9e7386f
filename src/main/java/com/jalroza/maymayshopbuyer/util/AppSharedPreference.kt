package com.jalroza.maymayshopbuyer.util

import android.content.Context
import android.content.SharedPreferences

// the same file as LanguageSharedPreference: BankPaymentFragment reads the language flags through this class
class AppSharedPreference constructor(context: Context) : LanguageSharedPreference(context) {

    fun save(KEY_NAME: String, value: Int) {
        val editor: SharedPreferences.Editor = sharedPref.edit()
        editor.putInt(KEY_NAME, value)
        editor.apply()
    }

    fun getValueInt(KEY_NAME: String): Int {
        return sharedPref.getInt(KEY_NAME, 0)
    }

}
