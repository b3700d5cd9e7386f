package com.jalroza.maymayshopbuyer.ui.order

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.DatePicker
import android.widget.Spinner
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.OrderApi
import stubserver.Server
import stubserver.ShopData
import stubserver.State

/** The Order tab of MainActivity — the buyer's orders, their filters, voucher-number suggestions and paging. */
@RunWith(RobolectricTestRunner::class)
class OrderFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: Server
    private lateinit var user: State.User

    @Before fun start() { server = AppStart.serve(); user = AppStart.loggedIn(server) }
    @After fun stop() = server.stop()

    @Test
    fun orderTabListsTheBuyersOrdersNewestFirstAndOpensTheTappedOne() {
        val first = order()
        val second = order()
        val (main, list) = orderTab(2)
        // The orders are placed one after the other, so the second is the newest and must be row
        // 0.
        assertEquals(listOf("Order ${second.voucherNo}", "Order ${first.voucherNo}"), shown(list))
        AppStart.reachable(row(list, 1)).performClick()
        // nextStartedActivity only reads the intent that the tap started; the detail activity is
        // never built, so the order id is checked on the intent's extra.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, next.component!!.className)
        assertEquals(first.id, next.getIntExtra("orderID", 0))
    }

    @Test
    fun filtersByOrderStatusPaymentStatusVoucherNumberAndOrderDate() {
        val st = server.state()
        val cancelled = order()
        val paid = order()
        val plain = order()
        // The three orders are put into distinct states directly in the server. One is cancelled
        // by the seller and one has its payment approved. The third has its date rewritten; it is
        // the object held in the server's order list, so assigning orderDate changes what the
        // server serves.
        OrderApi.sellerCancel(st, cancelled.id, "Out of stock")
        OrderApi.approvePayment(st, paid.id)
        plain.orderDate = "2024-03-05T10:00:00"
        val (main, list) = orderTab(3)

        val orderStatus = main.findViewById<Spinner>(R.id.spinnerOrder)
        orderStatus.setSelection(5)   // Canceled
        // Each filter change fetches the list again; waiting on the row count shows when the new
        // answer has been bound.
        AppStart.idleUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Order ${cancelled.voucherNo}"), shown(list))
        orderStatus.setSelection(0)
        AppStart.idleUntil { list.adapter!!.itemCount == 3 }

        main.findViewById<Spinner>(R.id.spinnerPayment).setSelection(2)   // Success
        AppStart.idleUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Order ${paid.voucherNo}"), shown(list))

        // typing suggests the buyer's voucher numbers; Done filters by the one typed
        val search = main.findViewById<AutoCompleteTextView>(R.id.etAutoSearch)
        search.setText("MMS")
        // Suggestions fill the field's adapter asynchronously. They are compared as a set because
        // their order is not checked.
        AppStart.idleUntil { search.adapter?.count == 3 }
        assertEquals(setOf(cancelled.voucherNo, paid.voucherNo, plain.voucherNo), (0 until 3).map { search.adapter.getItem(it) }.toSet())
        search.setText(plain.voucherNo)
        // Sending the Done editor action to the field starts the search for the typed voucher
        // number, as the keyboard's Done key does.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppStart.idleUntil { shown(list) == listOf("Order ${plain.voucherNo}") }
        assertEquals(listOf("Order ${plain.voucherNo}"), shown(list))

        // the order-date dialog
        AppStart.reachable(main.findViewById<android.view.View>(R.id.order_date_container)).performClick()
        AppStart.idleUntil { true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // DatePicker months count from 0, so month 2 is March, and the chosen date matches plain's
        // rewritten 2024-03-05.
        dialog.findViewById<DatePicker>(R.id.datePicker).updateDate(2024, 2, 5)
        AppStart.reachable(dialog.findViewById<Button>(R.id.btnOk)).performClick()
        AppStart.idleUntil { list.adapter!!.itemCount == 1 }
        // The label shows the month and day without zero padding.
        assertEquals("2024-3-5", main.findViewById<TextView>(R.id.tv_order_date).text.toString())
        assertEquals(listOf("Order ${plain.voucherNo}"), shown(list))
    }

    @Test
    fun draggingToTheEndOfAFullPageLoadsTheNextPageOfTheSameSearch() {
        val other = order()
        // Renaming one order's voucher number so it lacks the MMS prefix gives a row that the
        // search must keep out of every page.
        other.voucherNo = "POS" + other.id
        repeat(11) { order() }
        // 12 orders exist, and the unfiltered tab first shows 10 of them.
        val (main, list) = orderTab(10)
        val search = main.findViewById<AutoCompleteTextView>(R.id.etAutoSearch)
        search.setText("MMS")
        search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // No row count marks the search as done (the list stays at 10), so this waits the full 3 s
        // for the answer.
        AppStart.idleUntil { false }
        AppStart.dragUp(list)
        AppStart.idleUntil { list.adapter!!.itemCount > 10 }
        // Exactly 11: the second page of the MMS search adds one row. A second page of the
        // unfiltered list would bring both remaining orders, including the renamed one.
        assertEquals(11, list.adapter!!.itemCount)
        assertFalse("Order ${other.voucherNo}" in shown(list))
    }

    /** MainActivity with the Order tab chosen, once its list holds [count] rows. */
    private fun orderTab(count: Int): Pair<MainActivity, RecyclerView> {
        // MainActivity is opened directly rather than through AppStart.launch, so Firebase is
        // initialized here, as the launch path does.
        FirebaseApp.initializeApp(app)
        val main = AppStart.open(Intent(app, MainActivity::class.java)) as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottomNavBar).selectedItemId = R.id.menuOrder
        // The safe calls cover the order list being absent from the view tree until the Order
        // tab's fragment is shown and its first answer is bound.
        AppStart.idleUntil { main.findViewById<RecyclerView>(R.id.rvOrderList)?.adapter?.itemCount == count }
        val list = main.findViewById<RecyclerView>(R.id.rvOrderList)
        assertEquals(count, list.adapter!!.itemCount)
        return main to list
    }

    /** The voucher numbers of the rows, scrolling to each as the user would. */
    private fun shown(list: RecyclerView) =
        (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(R.id.tvVoucherNumber).text.toString() }

    private fun row(list: RecyclerView, i: Int): android.view.View {
        // Only laid-out rows have view holders, so each row is scrolled to and waited for before
        // its view is read. As a result, shown scrolls the list as it goes.
        list.scrollToPosition(i)
        AppStart.idleUntil { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** An order placed through the server's PostOrder, cash on delivery, as checkout places it. */
    private fun order(): ShopData.Order = AppStart.order(server, user)
}
