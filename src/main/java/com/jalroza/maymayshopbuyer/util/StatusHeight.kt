/*
 * Looks up the platform's status_bar_height dimension resource and returns it in pixels, or 0 when
 * absent.
 */
package com.jalroza.maymayshopbuyer.util

import android.content.Context

object StatusHeight {

    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }
}
