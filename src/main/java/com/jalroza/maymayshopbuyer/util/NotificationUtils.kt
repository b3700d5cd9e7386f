/*
 * Cancels every notification this application has posted, through the system NotificationManager.
 */
package com.jalroza.maymayshopbuyer.util

import android.app.NotificationManager
import android.content.Context

object NotificationUtils {

    fun clearNotifications(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }
}
