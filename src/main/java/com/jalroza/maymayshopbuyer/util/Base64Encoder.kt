package com.jalroza.maymayshopbuyer.util

import android.content.Context
import android.net.Uri
import android.util.Base64

object Base64Encoder {

    // reads the file behind the uri and returns its bytes Base64-encoded
    fun encode(context: Context, uri: Uri): String {
        val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        return Base64.encodeToString(bytes, Base64.DEFAULT)
    }
}
