/*
 * Opens OrderDetailActivity with an orderID extra, as its callers do, against a stub server.
 * Orders are placed through AppStart.order with the payment given as a JSON string: COD for cash
 * on delivery, SLIP for a transfer proven by a slip image. Tests change an order on the server,
 * open the screen with detail(), tap through the views, and then check both the screen and the
 * server's order. The screen's parts live in a nav host, so destination() reads the nav
 * controller's current destination to tell which fragment is shown. The pay-again tests share
 * chooseService() and attachSlip() to walk the payment picker and the camera result.
 */
package com.jalroza.maymayshopbuyer.ui.orderdetail

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.AppStart
import com.jalroza.maymayshopbuyer.MainActivity
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.viewmodels.OrderDetailViewModel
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubserver.OrderApi
import stubserver.Server
import stubserver.ShopData
import stubserver.State
import java.text.DecimalFormat

/** Order detail, cancel, pay again, voucher: OrderDetailActivity as its callers open it (extra orderID). */
@RunWith(RobolectricTestRunner::class)
class OrderDetailTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: Server
    private lateinit var user: State.User
    /**
     * This is a getter, so each use reads server.state() afresh from the server started for the
     * current test.
     */
    private val st get() = server.state()

    @Before fun start() { server = AppStart.serve(); user = AppStart.loggedIn(server) }
    @After fun stop() = server.stop()

    @Test
    fun orderDetailShowsStatusDeliveryPaymentHistoryAndTheSlip() {
        val o = order(SLIP)
        // Status 2 is the packed step, so the packed icon is selected and the sending icon is not.
        OrderApi.setOrderStatus(st, o.id, 2, "Packed with care")
        val a = detail(o.id)
        assertEquals("Order ${o.voucherNo}", text(a, R.id.tvVoucherNo))
        assertTrue(a.findViewById<View>(R.id.iconPackaged).isSelected)
        assertFalse(a.findViewById<View>(R.id.iconSending).isSelected)
        assertEquals("Packed with care", text(a, R.id.tvRemarkOrderStatus))
        assertEquals(st.deliveryServices.first { it.id == o.deliveryServiceId }.name, text(a, R.id.tvDeliServiceName))
        assertTrue(text(a, R.id.tvAddress).startsWith(user.address))
        // The amount is formatted with grouping and no decimals; for example, a net amount of
        // 12500.0 shows as "12,500 Ks".
        assertEquals(DecimalFormat("#,###").format(o.netAmt.toLong()) + " Ks", text(a, R.id.tvTotalCostOrderDetail))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.notiCheck).visibility)   // the payment is being checked

        val row = paymentRow(a)
        // A slip payment that has not yet been approved reads as checking and offers no pay-again
        // button.
        assertEquals(app.getString(R.string.statusChecking_eng), row.findViewById<TextView>(R.id.tvPaymentStatus).text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.btnPayAgain).visibility)
        // The row is expanded first so that its slip photo is reachable; tapping the photo
        // navigates to the slip viewer.
        AppStart.reachable(row.findViewById<CheckBox>(R.id.rowExpand)).performClick()
        AppStart.reachable(row.findViewById<View>(R.id.imgPhoto)).performClick()
        AppStart.idleUntil { true }
        assertEquals(R.id.slipImageViewFragment, destination(a))

        // its back arrow leaves for the Order tab
        val again = detail(o.id)
        AppStart.reachable(again.findViewById<View>(R.id.iconBackOrderDetail)).performClick()
        // The back arrow finishes the activity and starts MainActivity with from = "orderDetail".
        // This is the same extra the Notification tab test uses to reopen MainActivity.
        assertTrue(again.isFinishing)
        val back = shadowOf(again).nextStartedActivity
        assertEquals(MainActivity::class.java.name, back.component!!.className)
        assertEquals("orderDetail", back.getStringExtra("from"))
    }

    @Test
    fun cancellingAsksFirstThenTheServerCancelsTheOrder() {
        val o = order(COD)
        val a = detail(o.id)
        AppStart.reachable(a.findViewById<View>(R.id.btnCancelOrder)).performClick()
        // The cancel button only asks for confirmation; the server is called once the dialog's
        // positive button is pressed.
        AppStart.reachable(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)).performClick()
        AppStart.idleUntil { o.isDeleted && a.findViewById<View>(R.id.notiOrderCancel).visibility == View.VISIBLE }
        assertTrue(o.isDeleted)
        // cancelBy holds the buyer's id as a string.
        assertEquals(user.id.toString(), o.cancelBy)
        assertEquals("Successfully order canceled.", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.notiOrderCancel).visibility)
    }

    @Test
    fun anOrderThatCanNoLongerBeCancelledSaysWhy() {
        // an accepted transfer: refused on the screen
        val paid = order(SLIP)
        OrderApi.approvePayment(st, paid.id)
        // With the payment approved, the screen refuses on its own with a toast, and the order is
        // not deleted.
        AppStart.reachable(detail(paid.id).findViewById<View>(R.id.btnCancelOrder)).performClick()
        assertEquals("Can not cancel this order!", ShadowToast.getTextOfLatestToast())
        assertFalse(paid.isDeleted)

        // cancelled by the seller: the screen says so
        val gone = order(COD)
        OrderApi.sellerCancel(st, gone.id, "Out of stock")
        val b = detail(gone.id)
        assertEquals("The order has now been canceled by the seller", text(b, R.id.tvCancel))
        AppStart.reachable(b.findViewById<View>(R.id.btnCancelOrder)).performClick()
        assertEquals("Already canceled this order!", ShadowToast.getTextOfLatestToast())

        // packed after the screen was shown: the server refuses, the screen shows its message
        val packed = order(COD)
        val c = detail(packed.id)
        // The status changes after the screen has loaded, so the screen still offers cancelling.
        // The refusal comes from the server, and its message is searched for anywhere on screen
        // through AppStart.screen.
        OrderApi.setOrderStatus(st, packed.id, 2, "")
        AppStart.reachable(c.findViewById<View>(R.id.btnCancelOrder)).performClick()
        AppStart.reachable(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)).performClick()
        AppStart.idleUntil { AppStart.screen(c).contains("This order can no longer be cancelled.") }
        assertTrue(AppStart.screen(c).contains("This order can no longer be cancelled."))
        assertFalse(packed.isDeleted)
    }

    @Test
    fun payingAgainAfterARejectedTransferSendsTheNewTransferAndSlip() {
        val o = order(SLIP)
        // A rejected transfer marks the payment as failed. That shows notiFail and the pay-again
        // button that chooseService expects.
        OrderApi.rejectPayment(st, o.id, "Slip unreadable")
        val a = detail(o.id)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.notiFail).visibility)
        chooseService(a, 4)   // CB Pay, a manual transfer
        assertEquals(R.id.payAgainFragment, destination(a))
        AppStart.idleUntil { text(a, R.id.tvAccountNumber).isNotEmpty() }
        assertEquals("09790000004", text(a, R.id.tvAccountNumber))
        a.findViewById<EditText>(R.id.et_payment_phone).setText("09791234567")
        attachSlip(a)
        AppStart.reachable(a.findViewById<View>(R.id.btn_pay)).performClick()
        // The new payment is appended to the order, so last() is the one just sent.
        AppStart.idleUntil { o.payments.size == 2 }
        assertEquals(4, o.last().gatewayId)
        assertEquals("09791234567", o.last().phoneNo)
        assertTrue(o.last().approveImg.isNotEmpty())
        AppStart.idleUntil { true }
        // After OK is pressed in the payment-complete dialog, the screen returns to the order
        // detail fragment.
        AppStart.reachable(ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.tvOkDialogPaymentComplete)).performClick()
        AppStart.idleUntil { true }
        assertEquals(R.id.orderDetailFragment, destination(a))
    }

    @Test
    fun payingAgainByBankTransferSendsTheChosenBankAndAccount() {
        val o = order(SLIP)
        OrderApi.rejectPayment(st, o.id, "")
        val a = detail(o.id)
        // The bank service leads to its own fragment, which shows the first bank's account and
        // sends that bank's id with the payment.
        chooseService(a, ShopData.BANK)
        assertEquals(R.id.payAgainWithBankFragment, destination(a))
        AppStart.idleUntil { text(a, R.id.tvBankAccountNumberHolder).isNotEmpty() }
        assertEquals(st.banks[0].accountNo, text(a, R.id.tvBankAccountNumberHolder))
        a.findViewById<EditText>(R.id.et_payment_phone).setText("0123456789")
        attachSlip(a)
        AppStart.reachable(a.findViewById<View>(R.id.btn_pay)).performClick()
        AppStart.idleUntil { o.payments.size == 2 }
        assertEquals(ShopData.BANK, o.last().gatewayId)
        assertEquals(st.banks[0].id, o.last().bankId)
        assertEquals("0123456789", o.last().phoneNo)
    }

    @Test
    fun payingAgainByCashOnDeliveryReloadsTheOrder() {
        val o = order(SLIP)
        OrderApi.rejectPayment(st, o.id, "")
        val a = detail(o.id)
        val row = paymentRow(a)
        // Cash on delivery needs no slip. Checking the radio button and pressing pay again is
        // enough, and the reloaded order shows two payment rows.
        row.findViewById<RadioButton>(R.id.rd_cod).isChecked = true
        AppStart.reachable(row.findViewById<Button>(R.id.btnPayAgain)).performClick()
        AppStart.idleUntil { a.findViewById<RecyclerView>(R.id.rvPaymentInfo).adapter!!.itemCount == 2 }
        assertEquals(ShopData.COD, o.last().gatewayId)
        assertEquals(2, a.findViewById<RecyclerView>(R.id.rvPaymentInfo).adapter!!.itemCount)
    }

    @Test
    fun theVoucherButtonOpensTheOrdersPosVoucher() {
        val o = order(SLIP)
        val a = detail(o.id)
        AppStart.reachable(a.findViewById<View>(R.id.layoutGetVoucher)).performClick()
        // Robolectric records the intent instead of launching it, so the test opens it by hand to
        // check VoucherActivity's content.
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(VoucherActivity::class.java.name, intent.component!!.className)
        val v = AppStart.open(intent)
        AppStart.idleUntil { text(v, R.id.tv_pos_VoucherNumber).isNotEmpty() }
        assertEquals(o.voucherNo, text(v, R.id.tv_pos_VoucherNumber))
        assertEquals(st.shop.name, text(v, R.id.tv_pos_ShopName))
        val lines = v.findViewById<RecyclerView>(R.id.rc_pos_price)
        assertEquals(o.items.size, lines.adapter!!.itemCount)
        // Only children that are shown and have a height are counted, so every item line must
        // actually be visible, not just present in the adapter.
        assertEquals(o.items.size, (0 until lines.childCount).count { lines.getChildAt(it).run { isShown && height > 0 } })
    }

    private fun detail(orderId: Int): Activity {
        val a = AppStart.open(Intent(app, OrderDetailActivity::class.java).putExtra("orderID", orderId))
        AppStart.idleUntil { text(a, R.id.tvVoucherNo).isNotEmpty() }
        return a
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Takes the last laid-out child of the payment list. Each test calls it while the order has a
     * single payment, so it returns that payment's row.
     */
    private fun paymentRow(a: Activity): View = a.findViewById<RecyclerView>(R.id.rvPaymentInfo).let { it.getChildAt(it.childCount - 1) }

    /**
     * Reads the id of the destination that the nav controller in navHostOrderDetailFragment now
     * shows; the !! fails the test if there is no current destination.
     */
    private fun destination(a: Activity) = ((a as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.navHostOrderDetailFragment) as NavHostFragment).navController.currentDestination!!.id

    /** "Pay again" on the failed payment, then the tile of payment service [serviceId]. */
    private fun chooseService(a: Activity, serviceId: Int) {
        val row = paymentRow(a)
        val payAgain = row.findViewById<Button>(R.id.btnPayAgain)
        assertEquals(View.VISIBLE, payAgain.visibility)
        AppStart.reachable(payAgain).performClick()
        AppStart.idleUntil { true }
        // The code assumes tile positions follow the view model's newPaymentService list, so the
        // tile for serviceId is found by its index there. An id missing from the list gives -1, no
        // view holder, and a NullPointerException from the !!.
        val services = ViewModelProvider(a as AppCompatActivity)[OrderDetailViewModel::class.java].odData.newPaymentService
        val tiles = paymentRow(a).findViewById<RecyclerView>(R.id.rvPaymentTypePayAgain)
        AppStart.reachable(tiles.findViewHolderForAdapterPosition(services.indexOfFirst { it.id == serviceId })!!.itemView).performClick()
        AppStart.idleUntil { true }
    }

    /** The slip, taken with the camera: the picker's second choice, and the camera's answer. */
    private fun attachSlip(a: Activity) {
        // The permissions are granted before the tap, so the camera choice can proceed without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppStart.reachable(a.findViewById<View>(R.id.iv_payment_receipt)).performClick()
        AppStart.idleUntil { true }
        // Item 1 is the picker's second entry, which is the camera.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        AppStart.idleUntil { true }
        val camera = shadowOf(a).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The result carries an 8 x 8 bitmap under "data", the extra in which an image-capture
        // result returns its thumbnail; the screen then takes this as the slip.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        AppStart.idleUntil { true }
    }

    /** An order placed through the server's PostOrder, as checkout places it. */
    private fun order(payment: String): ShopData.Order = AppStart.order(server, user, payment)

    private companion object {
        // Payment service 7 with no other fields is the cash-on-delivery payment that the COD
        // tests place.
        const val COD = """{"paymentServiceId":7}"""
        /** KBZPay (manual): a transfer proven by a slip. */
        const val SLIP = """{"paymentServiceId":3,"phoNo":"09790000001","approvalImage":{"approvalImage":"c2xpcA==","approvalImageExtension":"png"}}"""
    }
}
