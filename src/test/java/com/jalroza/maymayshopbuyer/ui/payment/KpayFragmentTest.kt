/*
 * Follows a cart paid through the payment app's gateway, from choosing the payment type to the
 * order detail screen. The test checks server state directly at each step. There is no order
 * before the payment package is installed, and afterwards there is an order with a transaction id
 * and a checking status. The detail screen opens only after markPaid. busy and idle wait out plain
 * progress dialogs, and click waits on a condition after each tap.
 */
package com.jalroza.maymayshopbuyer.ui.payment

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.AppStart
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.ui.cart.CartActivity
import com.jalroza.maymayshopbuyer.ui.orderdetail.OrderDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.ShopData

@RunWith(RobolectricTestRunner::class)
class KpayFragmentTest {

    @Test
    fun kbzPayOrderStaysUnpaidUntilTheGatewayReportsItPaid() {
        val server = AppStart.serve()
        try {
            val user = AppStart.loggedIn(server)
            val shop = server.state().shopData
            // The cart line is added on the server before CartActivity opens, so the cart's first
            // fetch shows it.
            shop.cart(user.id).add(ShopData.CartLine().also { it.productId = 3; it.skuId = 301; it.qty = 1 })
            val app = RuntimeEnvironment.getApplication()
            // The controller is kept so the test can pause and resume the activity later, as
            // leaving for the payment app and returning from it does.
            val controller = Robolectric.buildActivity(CartActivity::class.java,
                Intent(app, CartActivity::class.java).putExtra("callFor", "cart")).setup()
            val a = controller.get()
            idle()

            click(a.findViewById<RecyclerView>(R.id.rvPaymentType).findViewHolderForAdapterPosition(1)!!.itemView)   // KBZPay
            idle()
            // The last AlertDialog still showing is the gateway chooser; tapping its first option
            // moves the cart's nav host to KPayFragment.
            click(ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }
                .findViewById<View>(R.id.ivPayManualOrGateway1)!!)
            val nav = (a.supportFragmentManager.findFragmentById(R.id.navHostCartFragment) as NavHostFragment).navController
            assertEquals(R.id.KPayFragment, nav.currentDestination!!.id)

            // without the KBZPay app: Google Play, no order
            click(a.findViewById(R.id.tvPaywithKbz))
            // Without the payment package installed, the tap only starts a store intent, and the
            // server gets no order.
            assertEquals("https://play.google.com/store/apps/details?id=com.torvivel.kpaycustomer",
                shadowOf(a).nextStartedActivity.data.toString())
            assertTrue(shop.orders.isEmpty())

            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.torvivel.kpaycustomer"; versionName = "2.1.0" })
            // With the package installed, the same tap places an order. The wait ends once the
            // server holds the order and no plain Dialog shows.
            click(a.findViewById(R.id.tvPaywithKbz)) { shop.orders.isNotEmpty() && !busy() }
            val o = shop.orders.single()
            assertTrue(o.transactionId.isNotEmpty())
            assertEquals(ShopData.PAY_CHECKING, o.last().statusId)
            // nextStartedActivity removes each intent it returns, so this is the intent started
            // after the store one.
            val pay = shadowOf(a).nextStartedActivity
            assertEquals("com.chinasoft.kbz.ui.activity.PaymentGatewayActivity", pay.component!!.className)

            // On resume the fragment checks the payment. The gateway has not reported it paid, so
            // a toast shows, nothing is started and the pay button stays enabled.
            controller.pause().resume()   // back from the KBZPay app, not paid
            AppStart.idleUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("Something wrong with your transaction!", ShadowToast.getTextOfLatestToast())
            assertEquals(null, shadowOf(a).nextStartedActivity)
            assertTrue(a.findViewById<View>(R.id.tvPaywithKbz).isEnabled)   // the buyer can pay again

            // markPaid returns false when no open transaction has that id, so this also checks
            // that the order's transaction is still open.
            assertTrue(server.state().markPaid(o.transactionId))
            controller.pause().resume()
            AppStart.idleUntil { o.activityPosted }
            val detail = shadowOf(a).nextStartedActivity
            assertEquals(OrderDetailActivity::class.java.name, detail.component!!.className)
            assertEquals(o.id, detail.getIntExtra("orderID", 0))
            assertTrue(o.activityPosted)
        } finally {
            server.stop()
        }
    }

    /**
     * Only dialogs whose class is exactly Dialog count as busy, so the AlertDialogs this flow
     * shows never hold up the waits.
     */
    private fun busy() = ShadowDialog.getShownDialogs().any { it.isShowing && it.javaClass == Dialog::class.java }

    private fun idle() = AppStart.idleUntil { !busy() }

    private fun click(v: View, until: () -> Boolean = { true }) {
        // performClick returns true only when a click listener ran, so tapping a view without a
        // listener fails here.
        assertTrue(AppStart.reachable(v).performClick())
        AppStart.idleUntil(until)
    }
}
