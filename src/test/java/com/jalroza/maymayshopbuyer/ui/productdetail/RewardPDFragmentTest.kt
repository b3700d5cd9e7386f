/*
 * Tests redeeming reward products from ProductDetailActivity: the points check, choosing variants,
 * and the cart checkout that creates a reward order. Each test sets the user's points in the
 * server's ShopData and opens the product with openReward. It then taps through the dialogs that
 * alert finds. After each step it waits with AppStart.idleUntil until no plain Dialog shows or the
 * server holds the order.
 */
package com.jalroza.maymayshopbuyer.ui.productdetail

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jalroza.maymayshopbuyer.AppStart
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.ui.cart.CartActivity
import com.jalroza.maymayshopbuyer.ui.orderdetail.OrderDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stubserver.Server
import stubserver.ShopData
import stubserver.State

@RunWith(RobolectricTestRunner::class)
class RewardPDFragmentTest {

    private lateinit var server: Server
    private lateinit var user: State.User
    /**
     * This is a getter rather than a stored value because server is only assigned in start.
     */
    private val shop get() = server.state().shopData

    @Before
    fun start() {
        server = AppStart.serve()
        user = AppStart.loggedIn(server)
        // the device's decoder for the order-complete chime
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${RuntimeEnvironment.getApplication().packageName}/${R.raw.chime}"),
            ShadowMediaPlayer.MediaInfo(500, 0))
    }

    @After
    fun stop() = server.stop()

    @Test
    fun rewardIsRedeemedWithPointsAndCashOnDelivery() {
        shop.addPoints(server.state(), user.id, ShopData.PT_EARN, 600, "test")
        val pd = openReward(11)
        val s = AppStart.screen(pd)
        // The screen dump is the failure message, so a missing text shows what the page did
        // display.
        assertTrue(s, s.contains("USB-C Cable 1m") && s.contains("100 Points") && s.contains("You have 600 Points"))

        click(pd.findViewById(R.id.BtnGetReward))
        click(alert().findViewById<View>(R.id.tvGetReward)!!)
        val cart = AppStart.next(pd) as CartActivity
        AppStart.idleUntil { !busy() }
        click(cart.findViewById(R.id.rdCod))
        // The wait ends when the server holds the order and no plain Dialog is showing.
        click(cart.findViewById(R.id.btnRedeemPoint)) { shop.orders.isNotEmpty() && !busy() }
        val o = shop.orders.single()
        assertEquals(listOf(true, 100, 11, ShopData.COD), listOf(o.isReward, o.pointsUsed, o.items.single().productId, o.last().gatewayId))
        // 600 earned points minus the 100 the reward costs leaves 500.
        assertEquals(500, shop.pointBalance(user.id))

        // alert takes the last AlertDialog still showing, which here is the payment-complete one.
        click(alert().findViewById<View>(R.id.tvOkDialogPaymentComplete)!!)
        val detail = shadowOf(cart).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(o.id, detail.getIntExtra("orderID", 0))
    }

    @Test
    fun getRewardAsksForTheVariantFirstAndWithNotEnoughPointsOpensNoCart() {
        shop.addPoints(server.state(), user.id, ShopData.PT_EARN, 50, "test")
        click(openReward(7).findViewById(R.id.BtnGetReward))   // earbuds: one variant, none chosen
        assertEquals("Select Color", ShadowToast.getTextOfLatestToast())
        val pd = openReward(11)
        click(pd.findViewById(R.id.BtnGetReward))
        // With 50 points against the 100 that product 11 costs, the alert shown has a close view.
        // No started activity means no cart was opened.
        assertTrue(alert().findViewById<TextView>(R.id.tvCloseDialog) != null)
        assertEquals(null, shadowOf(pd).nextStartedActivity)
    }

    @Test
    fun aTwoVariantRewardTakesItsVariantsInTurn() {
        val pd = openReward(5)   // smartphone: Color, then the storage in stock for that color
        val price = pd.findViewById<TextView>(R.id.tvProductPriceRewardPD)
        // If the listed price is 350,000 Ks, as the later Silver 64GB selection shows,
        // rewardAmount at 10 % gives 350,000 − round(35,000) = 315,000 Ks.
        assertEquals("315,000 Ks", pd.findViewById<TextView>(R.id.tvPromotionPriceRewardPD).text.toString())   // 10 % off with the points
        select(pd, R.id.spinner1RewardSKU, 1)   // Black: 64GB, 128GB
        select(pd, R.id.spinner2RewardSKU, 1)   // 128GB
        // startsWith is used because the price text continues past the number; the text itself is
        // the failure message.
        assertTrue(price.text.toString(), price.text.startsWith("420,000"))
        select(pd, R.id.spinner1RewardSKU, 2)   // Silver has only 64GB: the storage goes back to the first
        assertEquals("64GB", pd.findViewById<Spinner>(R.id.spinner2RewardSKU).selectedItem)
        assertTrue(price.text.toString(), price.text.startsWith("350,000"))
    }

    private fun select(a: Activity, spinnerId: Int, position: Int) {
        AppStart.reachable(a.findViewById<Spinner>(spinnerId)).setSelection(position)   // where a finger opens it
        AppStart.idleUntil { !busy() }
    }

    /**
     * Opens ProductDetailActivity with the from and productID extras that these tests use for a
     * reward product, then waits until no plain Dialog shows.
     */
    private fun openReward(productId: Int) = AppStart.open(Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java)
        .putExtra("from", "rewardProductDetail").putExtra("productID", productId)).also { AppStart.idleUntil { !busy() } }

    /**
     * Only dialogs whose class is exactly Dialog count as busy, so AlertDialogs and other
     * subclasses never hold up a wait.
     */
    private fun busy() = ShadowDialog.getShownDialogs().any { it.isShowing && it.javaClass == Dialog::class.java }

    private fun alert(): AlertDialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().last { it.isShowing }

    private fun click(v: View, until: () -> Boolean = { true }) {
        // A CompoundButton is accepted even when performClick returns false, as a radio button
        // does when it has only a checked-change listener.
        assertTrue(AppStart.reachable(v).performClick() || v is CompoundButton)
        AppStart.idleUntil(until)
    }
}
