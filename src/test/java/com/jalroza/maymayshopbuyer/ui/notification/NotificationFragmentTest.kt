/*
 * Checks the Notification tab of MainActivity against a stub server. An order is placed and then
 * packed, which gives the buyer two notifications, and the tab must list both with the newest
 * first. Tapping the older one must mark it seen on the server and start OrderDetailActivity for
 * that order. Reopening MainActivity the way the order screen's back arrow does then shows that
 * row as seen and the newer one still unseen.
 */
package com.jalroza.maymayshopbuyer.ui.notification

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import com.jalroza.maymayshopbuyer.AppStart
import com.jalroza.maymayshopbuyer.MainActivity
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.ui.orderdetail.OrderDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.OrderApi
import stubserver.Server
import stubserver.ShopData
import stubserver.State

/** The Notification tab — the buyer's notifications, marking one seen and opening what it points at. */
@RunWith(RobolectricTestRunner::class)
class NotificationFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: Server
    private lateinit var user: State.User

    @Before fun start() { server = AppStart.serve(); user = AppStart.loggedIn(server) }
    @After fun stop() = server.stop()

    @Test
    fun tappingANotificationMarksItSeenAndOpensItsOrder() {
        val o = order()
        // Status 2 is the one the list then reads as packed, and it adds the second notification.
        OrderApi.setOrderStatus(server.state(), o.id, 2, "")
        // first() is the notification from placing the order, and it is the one shown in row 1,
        // below the packed one.
        val placed = server.state().shopData.notifications.first()
        val main = notificationTab(Intent(app, MainActivity::class.java))
        val rows = main.findViewById<RecyclerView>(R.id.notiRecyclerView)
        assertEquals(listOf("Your order ${o.voucherNo} is now packed.", "We have received your order ${o.voucherNo}."),
            (0 until 2).map { rows.getChildAt(it).findViewById<TextView>(R.id.notificationDespTextView).text.toString() })
        assertFalse(seen(rows, 1))

        AppStart.reachable(rows.getChildAt(1)).performClick()
        AppStart.idleUntil { placed.isSeen }
        assertTrue(placed.isSeen)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, next.component!!.className)
        assertEquals(o.id, next.getIntExtra("orderID", 0))

        // the order's back arrow opens MainActivity(from = "orderDetail"); its Notification tab shows the row seen
        val again = notificationTab(Intent(app, MainActivity::class.java).putExtra("from", "orderDetail"))
        val shown = again.findViewById<RecyclerView>(R.id.notiRecyclerView)
        assertTrue(seen(shown, 1))
        assertFalse(seen(shown, 0))
    }

    private fun notificationTab(intent: Intent): MainActivity {
        FirebaseApp.initializeApp(app)
        val main = AppStart.open(intent) as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottomNavBar).selectedItemId = R.id.menuNotification
        // The wait is for exactly two rows, one per notification, because the test indexes
        // children 0 and 1 directly and needs both laid out. The safe call is there because the
        // list's view can be missing until the tab's fragment exists.
        AppStart.idleUntil { main.findViewById<RecyclerView>(R.id.notiRecyclerView)?.childCount == 2 }
        return main
    }

    /**
     * A seen notification is drawn with its layout selected, so isSelected stands for the seen
     * flag.
     */
    private fun seen(rows: RecyclerView, i: Int) = rows.getChildAt(i).findViewById<View>(R.id.notificationLayout).isSelected

    /** An order placed through the server's PostOrder (cash on delivery); the server notifies the buyer. */
    private fun order(): ShopData.Order = AppStart.order(server, user)
}
