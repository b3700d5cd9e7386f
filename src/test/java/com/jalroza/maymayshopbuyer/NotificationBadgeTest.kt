/*
 * Each test starts the server, stores a logged-in user and initialises Firebase before
 * MainActivity opens. It then drives the app's messaging service directly with two data messages
 * and checks three things: the notification shown, the badge count on the Notification tab, and
 * that opening the tab clears both the badge and the stored count.
 */
package com.jalroza.maymayshopbuyer

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.Server

/** Push messages and the Notification tab's badge: each message the manifest's messaging service is handed shows and counts until the Notification tab is opened. */
@RunWith(RobolectricTestRunner::class)
class NotificationBadgeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = AppSharedPreference(app)
    private lateinit var server: Server

    /**
     * serve runs first because it clears the cached view-model factory and sets the API address.
     * loggedIn writes the token and ids to preferences before any activity reads them.
     */
    @Before fun start() { server = AppStart.serve(); AppStart.loggedIn(server); FirebaseApp.initializeApp(app) }
    @After fun stop() = server.stop()

    @Test
    @Suppress("UNCHECKED_CAST")
    fun pushMessagesShowAndCountOnTheBadgeUntilTheNotificationTabIsOpened() {
        val nav = AppStart.open(Intent(app, MainActivity::class.java)).findViewById<BottomNavigationView>(R.id.bottomNavBar)
        val badge = nav.getBadge(R.id.menuNotification)!!
        assertFalse(badge.isVisible)
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // The service is found the way Firebase finds it, through the manifest's MESSAGING_EVENT
        // filter. single fails if no service or more than one is declared.
        val name = app.packageManager.queryIntentServices(event, 0).single().serviceInfo.name
        val service = Robolectric.setupService(Class.forName(name) as Class<FirebaseMessagingService>)

        service.onMessageReceived(RemoteMessage.Builder("1").addData("title", "Order shipped").addData("body", "On its way").build())
        // Waits up to 3 s for the badge to show; the assertEquals after it fails clearly if it
        // never did.
        AppStart.idleUntil { badge.isVisible }
        assertEquals(1, badge.number)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Order shipped", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("On its way", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Tapping the notification must open MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)

        service.onMessageReceived(RemoteMessage.Builder("1").addData("title", "Sale").addData("body", "20% off").build())
        // The second message must add to the count (1 to 2), not replace it.
        AppStart.idleUntil { badge.number == 2 }
        assertEquals(2, badge.number)

        nav.selectedItemId = R.id.menuNotification
        AppStart.idleUntil { true }
        assertFalse(badge.isVisible)
        // Checks the "notificationCount" preference as well as the badge, so the reset must be
        // stored and not only drawn.
        assertEquals(0, prefs.getValueInt("notificationCount"))
    }
}
