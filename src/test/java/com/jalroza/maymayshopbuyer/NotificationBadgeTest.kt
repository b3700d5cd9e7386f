package com.jalroza.maymayshopbuyer

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.Server

/** MainActivity's notification badge: J31 (opening the Notification tab clears it), J32 (a push broadcast redraws it). */
@RunWith(RobolectricTestRunner::class)
class NotificationBadgeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = AppSharedPreference(app)
    private lateinit var server: Server

    @Before fun start() { server = AppStart.serve(); AppStart.loggedIn(server); FirebaseApp.initializeApp(app) }
    @After fun stop() = server.stop()

    @Test
    fun theBadgeShowsTheUnseenCountUntilTheNotificationTabIsOpened() {
        prefs.save("notificationCount", 3)
        val nav = (AppStart.open(Intent(app, MainActivity::class.java))).findViewById<BottomNavigationView>(R.id.bottomNavBar)
        val badge = nav.getBadge(R.id.menuNotification)!!
        assertTrue(badge.isVisible)
        assertEquals(3, badge.number)
        nav.selectedItemId = R.id.menuNotification
        AppStart.idleUntil { true }
        assertFalse(badge.isVisible)
        assertEquals(0, prefs.getValueInt("notificationCount"))
    }

    @Test
    fun aPushNotificationBroadcastRedrawsTheBadge() {
        val main = AppStart.open(Intent(app, MainActivity::class.java))
        val badge = main.findViewById<BottomNavigationView>(R.id.bottomNavBar).getBadge(R.id.menuNotification)!!
        assertFalse(badge.isVisible)
        prefs.save("notificationCount", 2)
        LocalBroadcastManager.getInstance(main).sendBroadcast(Intent("pushNotification"))
        AppStart.idleUntil { badge.isVisible }
        assertTrue(badge.isVisible)
        assertEquals(2, badge.number)
    }
}
