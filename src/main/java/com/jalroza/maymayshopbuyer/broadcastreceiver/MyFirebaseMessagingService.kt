/*
 * Each incoming push updates a stored counter, posts a system notification and then sends a local
 * broadcast, in that order. A token refresh only sends a broadcast and does not pass the new token
 * along.
 */
package com.jalroza.maymayshopbuyer.broadcastreceiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalroza.maymayshopbuyer.MainActivity
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.util.AppSharedPreference

/**
 * Push messages of the user's topic (MainActivity subscribes to it): each is counted in "notificationCount",
 * shown as a notification that opens MainActivity, and MainActivity is told to redraw its badge
 * ("pushNotification"); a new token tells it to subscribe again ("registrationComplete").
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val sharedPref = AppSharedPreference(this)
        // The incremented count doubles as the notification id, so each message gets a new id and
        // appears beside earlier ones instead of replacing them. For example, a stored 4 becomes 5
        // and the notification is posted as id 5.
        val notificationCount = sharedPref.getValueInt("notificationCount") + 1
        sharedPref.save("notificationCount", notificationCount)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notifications on API 26 and later need a channel; creating the same channel id again on
        // later messages is allowed and leaves an existing channel's importance unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent that opens MainActivity.
        val mainIntent = PendingIntent.getActivity(
            this, 0, Intent(this, MainActivity::class.java), PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Title and body come from the data payload; a missing key gives null text. Auto-cancel
        // removes the notification once it is tapped.
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(remoteMessage.data["title"])
            .setContentText(remoteMessage.data["body"])
            .setContentIntent(mainIntent)
            .setAutoCancel(true)
            .build()
        notificationManager.notify(notificationCount, notification)

        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("pushNotification"))
    }

    override fun onNewToken(token: String) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("registrationComplete"))
    }

    companion object {
        private const val CHANNEL_ID = "push_channel"
    }
}
