/*
 * Exercises CartActivity's checkout screens under Robolectric: quantities, removal and clearing,
 * buy-now, delivery addresses, delivery slots and each payment route. Each test seeds the stub
 * server's shop data (cart lines, addresses, points, orders) directly and opens the activity with
 * intent extras. It then clicks through the views and asserts on both the screen and the server's
 * state. Waiting goes through AppStart.idleUntil with a condition. busy() treats a plain Dialog on
 * screen as a call in progress, so most steps wait for it to close. Screens inside the activity
 * are navigation destinations, read with dest().
 */
package com.jalroza.maymayshopbuyer.ui.cart

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.AppStart
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.ui.orderdetail.OrderDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowToast
import stubserver.ShopData
import stubserver.Server
import stubserver.State
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CartTest {

    private lateinit var server: Server
    private lateinit var user: State.User
    /**
     * These are getters, not stored values: every access calls through to the server again, so
     * assertions see what the app has changed in the meantime.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val shop get() = server.state().shopData
    private val cart get() = shop.cart(user.id)

    @Before
    fun start() {
        server = AppStart.serve()
        // The returned user's id keys the cart and the address list that the helpers below read
        // and write.
        user = AppStart.loggedIn(server)
        // the device's decoder for the order-complete chime
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.chime}"), ShadowMediaPlayer.MediaInfo(500, 0))
    }

    @After
    fun stop() = server.stop()

    @Test
    fun cartChangesQuantityRemovesAnItemAndSavesTheQuantitiesOnBack() {
        // The totals follow from fixed prices: product 3 (sku 301) is 18,000 and product 10 (sku
        // 1001) is 8,000, plus a further 2,000. So 2×18,000 + 8,000 + 2,000 = 46,000; after the
        // increase 3×18,000 + 8,000 + 2,000 = 64,000; after removing product 10, 54,000 + 2,000 =
        // 56,000.
        put(3, 301, 2)
        put(10, 1001, 1)
        val a = openCart()
        assertEquals(R.id.cartFragment, dest(a))
        assertEquals("46,000 Ks", text(a, R.id.etNetAmount))

        // Rows are fetched afresh after each click instead of being kept, so the assertion reads
        // the view holder the adapter shows now.
        click(row(a, R.id.rvSelectedProductListSC, 0).findViewById(R.id.btn_increase))
        assertEquals("3", (row(a, R.id.rvSelectedProductListSC, 0).findViewById<TextView>(R.id.tv_qty)).text.toString())
        assertEquals("64,000 Ks", text(a, R.id.etNetAmount))

        click(row(a, R.id.rvSelectedProductListSC, 1).findViewById(R.id.btn_delete))
        // Deleting asks for confirmation first; the wait ends only when the server cart is down to
        // one line and no loading dialog is up.
        click(ok()) { cart.size == 1 && !busy() }
        assertEquals(listOf(3), cart.map { it.productId })
        assertEquals("56,000 Ks", text(a, R.id.etNetAmount))

        // The changed quantity is checked on the server only after back has finished the activity,
        // which is the point at which this test expects it to be saved.
        click(a.findViewById(R.id.iconBackShoppingCart)) { a.isFinishing }
        assertTrue(a.isFinishing)
        assertEquals(3, cart.single().qty)
    }

    @Test
    fun unavailableItemBlocksBuyingAndClearEmptiesTheCart() {
        put(3, 301, 1)
        put(1, 102, 5)   // only 3 left
        val a = openCart()
        val s = AppStart.screen(a)
        // The whole screen text is passed as the failure message, so a failing run shows what was
        // actually displayed.
        assertTrue(s, s.contains("Available (1)") && s.contains("Unavailable (1)") && s.contains("Floral Summer Dress"))
        assertFalse(s, s.contains("No product in cart"))

        click(a.findViewById(R.id.rd_cod))
        // Buying is refused while any line is unavailable: a toast appears and no order reaches
        // the server.
        click(a.findViewById(R.id.btnBuy))
        assertEquals("Please update your cart!", ShadowToast.getTextOfLatestToast())
        assertTrue(shop.orders.isEmpty())

        click(a.findViewById(R.id.tvClearCart))
        click(ok()) { cart.isEmpty() && !busy() }
        assertTrue(cart.isEmpty())
        // An empty cart swaps the cart layout for the "no product" message.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tvNoProductInCart).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.layoutShoppingCart).visibility)
    }

    @Test
    fun buyNowOrdersOnlyThatItemAndLeavesTheCartAlone() {
        put(10, 1001, 1)
        // Because productID is among the extras, openCart also adds from=cartBuyNow. The cart then
        // shows only this product, sku and count, while the saved line for product 10 stays on the
        // server.
        val a = openCart("productID" to 3, "skuID" to 302, "productCount" to 2)
        val s = AppStart.screen(a)
        assertTrue(s, s.contains("Men's Oxford Shirt") && !s.contains("Silk Scarf"))
        // Clearing makes no sense for a single bought-now item, so the control is hidden.
        assertEquals(View.GONE, a.findViewById<View>(R.id.tvClearCart).visibility)

        click(a.findViewById(R.id.rd_cod))
        click(a.findViewById(R.id.btnBuy)) { shop.orders.isNotEmpty() }
        val items = shop.orders.single().items
        // The order holds exactly the bought-now line and nothing from the saved cart.
        assertEquals(listOf(Triple(3, 302, 2)), items.map { Triple(it.productId, it.skuId, it.qty) })
        assertEquals(listOf(10), cart.map { it.productId })
    }

    @Test
    fun checkoutAddsAndPicksADeliveryAddress() {
        // The first address made for the user is marked selected by address(), so "Home" becomes
        // the default here.
        address("Home", "No. 1, Main Road", 1, 101)
        address("Work", "No. 2, Office Road", 1, 102)
        put(3, 301, 1)
        val a = openCart()
        clickAhead(a.findViewById(R.id.icEditAddressSC))
        assertEquals(R.id.selectDeliveryAddressFragment, dest(a))
        // The list opens with just the two seeded addresses.
        assertEquals(2, a.findViewById<RecyclerView>(R.id.rvAddressList).adapter!!.itemCount)

        click(a.findViewById(R.id.ivAddNewAddress)) { !busy() }
        assertEquals(R.id.deliveryAddressFragment, dest(a))
        click(a.findViewById(R.id.tvChooseCity))
        assertEquals(R.id.chooseCityFragment, dest(a))
        click(rowWithText(a, R.id.rvCityListParent, "Mandalay"))
        click(dialog().findViewById<View>(R.id.tvChooseAddress)) { false }   // cities, then townships
        assertEquals(R.id.deliveryAddressFragment, dest(a))
        a.findViewById<EditText>(R.id.et_address).setText("No. 5, 26th Street")
        click(a.findViewById(R.id.labelWork))
        // Both conditions are needed: the server must hold a third address and the screen must be
        // back on the address list before row 0 is read.
        click(a.findViewById(R.id.btnSaveAddress)) { shop.addressesOf(user.id).size == 3 && dest(a) == R.id.selectDeliveryAddressFragment }
        // The test reads index 0 as the newly added address. cityId 2 and townshipId 201 are the
        // ids that choosing Mandalay and confirming the dialog produce on this server.
        val added = shop.addressesOf(user.id)[0]
        assertEquals(listOf("No. 5, 26th Street", "2", "201", "Work"),
            listOf(added.address, "${added.cityId}", "${added.townshipId}", added.labelName))

        // Lets the list finish refreshing after the save before its first row is looked up.
        idle()
        // Choosing an address returns to the cart, marks that address selected and copies its text
        // into the user's address on the server.
        click(row(a, R.id.rvAddressList, 0).findViewById(R.id.radAddress)) { dest(a) == R.id.cartFragment && !busy() }   // the radio mark
        assertTrue(added.selected)
        assertEquals("No. 5, 26th Street", user.address)
        // The delivery line is the address, then " , " and the place names, so only its start is
        // compared.
        assertTrue(text(a, R.id.tvDeliveryAddressSC), text(a, R.id.tvDeliveryAddressSC).startsWith("No. 5, 26th Street , "))
    }

    @Test
    fun checkoutEditsAndDeletesDeliveryAddressesButNotTheDefaultOne() {
        // Home is created first, so address() marks it selected and it is the default that cannot
        // be deleted.
        val home = address("Home", "No. 1, Main Road", 1, 101)
        val work = address("Work", "No. 2, Office Road", 1, 102)
        put(3, 301, 1)
        val a = openCart()
        clickAhead(a.findViewById(R.id.icEditAddressSC))

        // Row 0 is the Work address, as the prefilled form text confirms.
        click(row(a, R.id.rvAddressList, 0).findViewById(R.id.ivEditAddress)) { false }   // cities, then townships
        assertEquals("No. 2, Office Road", a.findViewById<EditText>(R.id.et_address).text.toString())
        a.findViewById<EditText>(R.id.et_address).setText("No. 22, Office Road")
        click(a.findViewById(R.id.btnSaveAddress)) { dest(a) == R.id.selectDeliveryAddressFragment && !busy() }
        // This reads the Address object created above, so it passes only if the server updates
        // that stored entry in place.
        assertEquals(listOf("No. 22, Office Road", "102", "Work"), listOf(work.address, "${work.townshipId}", work.labelName))

        // Row 1 is Home, the default: the confirmed delete is refused with a toast.
        click(row(a, R.id.rvAddressList, 1).findViewById(R.id.ivDeleteAddress))
        click(ok())
        assertEquals("Can't remove your default address.", ShadowToast.getTextOfLatestToast())
        click(row(a, R.id.rvAddressList, 0).findViewById(R.id.ivDeleteAddress))
        click(ok()) { a.findViewById<RecyclerView>(R.id.rvAddressList).adapter!!.itemCount == 1 }
        // Only the default address is left after deleting the other one.
        assertEquals(listOf(home), shop.addressesOf(user.id))
    }

    @Test
    fun deliveryInfoOkSetsTheAddressAndNoteOfTheNextOrder() {
        address("Home", "No. 1, Main Road", 1, 101)
        put(3, 301, 1)
        val a = openCart()
        clickAhead(a.findViewById(R.id.icEditAddressSC))
        click(row(a, R.id.rvAddressList, 0).findViewById(R.id.ivEditAddress)) { false }   // cities, then townships
        a.findViewById<EditText>(R.id.et_address).setText("No. 7, Pyay Road")
        a.findViewById<EditText>(R.id.et_note).setText("Call me first")
        // btn_ok, not btnSave, is used here: the typed address and note go to the checkout record
        // read below.
        click(a.findViewById(R.id.btn_ok)) { dest(a) == R.id.selectDeliveryAddressFragment && !busy() }
        assertEquals(listOf("No. 7, Pyay Road", "Call me first"), shop.checkout(user.id).let { listOf(it.overrideAddress, it.remark) })

        click(a.findViewById(R.id.iconBackPD)) { dest(a) == R.id.cartFragment && !busy() }
        // Bahan is the name this server gives township 101, so the override address is followed by
        // the seeded address's place names.
        assertTrue(text(a, R.id.tvDeliveryAddressSC), text(a, R.id.tvDeliveryAddressSC).startsWith("No. 7, Pyay Road , Bahan"))
        assertEquals("Call me first", text(a, R.id.etRemarkSC))
    }

    @Test
    fun rewardCartChoosesAFreeDeliverySlot() {
        // The points make the reward (100 points, per openReward) affordable.
        shop.addPoints(server.state(), user.id, ShopData.PT_EARN, 500, "test")
        val taken = LocalDate.now().plusDays(1)
        // An order from another user still fills its slot: tomorrow 09:00–12:00 becomes
        // unavailable to this user.
        shop.orders.add(ShopData.Order().apply { id = 999; userId = 0; deliveryDate = taken.toString(); fromTime = "09:00"; toTime = "12:00" })
        val a = openReward()
        click(a.findViewById(R.id.icEditDeliveryDate)) { !busy() }
        assertEquals(R.id.deliveryDateFragment, dest(a))
        val before = text(a, R.id.tvSelectedDeliDate)
        assertEquals("${slotDay(taken)}(13:00 - 17:00)", before)   // the first free slot from the service's first day (Bahan: 1-2 days)
        click(row(a, R.id.rvDeliverySlotList, 0).findViewById(R.id.rad1))   // tomorrow 09:00 is taken
        assertEquals(before, text(a, R.id.tvSelectedDeliDate))
        // The morning slot two days ahead is free, so choosing it changes the shown selection.
        val day = LocalDate.now().plusDays(2)
        click(row(a, R.id.rvDeliverySlotList, 0).findViewById(R.id.rad2))
        assertEquals("${slotDay(day)}(09:00 - 12:00)", text(a, R.id.tvSelectedDeliDate))
        click(a.findViewById(R.id.tvWeek2))   // next week's days
        // Week two starts eight days ahead; tvD1 shows the weekday and day of month on two lines
        // in English.
        assertEquals(LocalDate.now().plusDays(8).format(DateTimeFormatter.ofPattern("EEE\ndd", Locale.ENGLISH)), text(a, R.id.tvD1))

        click(a.findViewById(R.id.btn_ok)) { dest(a) == R.id.rewardCartFragment && !busy() }
        // The checkout stores the day as LocalDate.toString gives it (ISO year-month-day) and the
        // slot's times as text.
        assertEquals(listOf(day.toString(), "09:00", "12:00"), shop.checkout(user.id).let { listOf(it.deliveryDate, it.fromTime, it.toTime) })
        assertEquals("${slotDay(day)}(09:00 - 12:00)", text(a, R.id.tv_delivery_date))
    }

    @Test
    fun cashOnDeliveryPlacesTheOrderAndOpensItsDetail() {
        put(3, 301, 2)
        val a = openCart()
        click(a.findViewById(R.id.rd_cod))
        // activityPosted is waited for as well, because the order can exist on the server before
        // that step is done.
        click(a.findViewById(R.id.btnBuy)) { shop.orders.isNotEmpty() && shop.orders[0].activityPosted }
        val o = shop.orders.single()
        // 38,000 = 2×18,000 for the shirt plus the further 2,000 seen in every total.
        assertEquals(listOf(ShopData.COD, 38000), listOf(o.last().gatewayId, o.netAmt.toInt()))
        assertTrue(o.activityPosted)
        // A completed cash-on-delivery purchase empties the server cart.
        assertTrue(cart.isEmpty())
        assertOrderDetailOpens(a, o.id)
    }

    @Test
    fun walletTransferNeedsASlipThenPlacesTheOrder() {
        put(3, 301, 1)
        val a = openCart()
        clickAhead(row(a, R.id.rvPaymentType, 3)) { accountShown(a) }   // CB Pay, manual only
        assertEquals(R.id.paymentFragment, dest(a))
        // 20,000 = one item at 18,000 plus 2,000.
        assertEquals(listOf("09790000004", "20,000 Ks"), listOf(text(a, R.id.tvAccountNumber), text(a, R.id.tv_total)))
        a.findViewById<EditText>(R.id.et_payment_phone).setText("09791234567")
        a.findViewById<EditText>(R.id.et_payment_remark).setText("paid")
        // Without a slip the form does not submit, so no order reaches the server.
        click(a.findViewById(R.id.btn_pay))
        assertTrue(shop.orders.isEmpty())

        attachSlip(a, R.id.iv_payment_receipt)
        click(a.findViewById(R.id.btn_pay)) { shop.orders.isNotEmpty() && shop.orders[0].activityPosted }
        val p = shop.orders.single().last()
        // The gateway id is compared as text, alongside the phone and remark typed into the form.
        assertEquals(listOf("4", "09791234567", "paid"), listOf("${p.gatewayId}", p.phoneNo, p.remark))
        // Only the presence of the uploaded slip is checked, not its content.
        assertTrue(p.approveImg.isNotEmpty())
        assertOrderDetailOpens(a, shop.orders[0].id)
    }

    @Test
    fun bankTransferSendsTheChosenBankAndSlip() {
        put(3, 301, 1)
        val a = openCart()
        clickAhead(row(a, R.id.rvPaymentType, 0))   // Bank Transfer
        assertEquals(R.id.bankPaymentFragment, dest(a))
        // Tapping the second bank row makes bankId 2 the one sent with the order.
        click(row(a, R.id.rvBankList, 1))
        a.findViewById<EditText>(R.id.et_payment_phone).setText("20003456789")
        attachSlip(a, R.id.iv_payment_receipt)
        click(a.findViewById(R.id.btn_pay)) { shop.orders.isNotEmpty() && shop.orders[0].activityPosted }
        val p = shop.orders.single().last()
        assertEquals(listOf(ShopData.BANK, 2), listOf(p.gatewayId, p.bankId))
        assertTrue(p.approveImg.isNotEmpty())
        assertOrderDetailOpens(a, shop.orders[0].id)
    }

    @Test
    fun rewardBankTransferUsesTheBankShownAsChosen() {
        shop.addPoints(server.state(), user.id, ShopData.PT_EARN, 500, "test")
        val a = openReward()
        click(row(a, R.id.rvPaymentType, 0)) { !busy() }   // Bank Transfer; the first bank is shown as chosen
        assertEquals(R.id.bankPaymentFragment, dest(a))
        a.findViewById<EditText>(R.id.et_payment_phone).setText("02730102700999")
        attachSlip(a, R.id.iv_payment_receipt)
        click(a.findViewById(R.id.btn_pay)) { shop.orders.isNotEmpty() }
        val o = shop.orders.single()
        // isReward marks an order placed from the reward cart; bankId 1 is the first bank, sent
        // without the user tapping it.
        assertEquals(listOf(true, ShopData.BANK, 1), listOf(o.isReward, o.last().gatewayId, o.last().bankId))
    }

    @Test
    fun wavePayGatewayIsComingSoonAndItsManualTransferOpensThePaymentForm() {
        put(3, 301, 1)
        val a = openCart()
        click(row(a, R.id.rvPaymentType, 2))   // WavePay: gateway and manual
        // Waits for the gateway-or-manual choice dialog to settle before its options are clicked.
        idle()
        click(dialog().findViewById<View>(R.id.ivPayManualOrGateway1))
        // The gateway option only shows a toast and leaves the cart where it was.
        assertEquals("coming soon", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.cartFragment, dest(a))

        click(row(a, R.id.rvPaymentType, 2))
        idle()
        // The manual option opens the payment form; its account number arrives without a loading
        // dialog, so the wait is on that text instead.
        click(dialog().findViewById<View>(R.id.ivPayManualOrGateway2)) { accountShown(a) }
        assertEquals(R.id.paymentFragment, dest(a))
        assertEquals("09790000008", text(a, R.id.tvAccountNumber))
    }

    // ---------- helpers ----------

    private fun put(productId: Int, skuId: Int, qty: Int) {
        // Writes the line straight into the server cart, bypassing the UI, so it must come before
        // openCart for the cart to load it.
        cart.add(ShopData.CartLine().also { it.productId = productId; it.skuId = skuId; it.qty = qty })
    }

    /**
     * The id comes from the state's "address" counter. selected is true only when the user has no
     * address yet, so the first one made is the default. The returned object is the one added to
     * the server's list.
     */
    private fun address(label: String, text: String, cityId: Int, townshipId: Int): ShopData.Address {
        val mine = shop.addressesOf(user.id)
        return ShopData.Address().also {
            it.id = server.state().nextId("address"); it.userId = user.id; it.labelName = label; it.address = text
            it.cityId = cityId; it.townshipId = townshipId; it.selected = mine.isEmpty()
            shop.addresses.add(it)
        }
    }

    /**
     * Every extra is put as an Int. The presence of productID alone adds from=cartBuyNow. The cart
     * is returned only after no loading dialog is showing.
     */
    private fun openCart(vararg extras: Pair<String, Int>): CartActivity {
        val i = Intent(app, CartActivity::class.java).putExtra("callFor", "cart")
        for ((k, v) in extras) i.putExtra(k, v)
        if (extras.any { it.first == "productID" }) i.putExtra("from", "cartBuyNow")
        return (AppStart.open(i) as CartActivity).also { idle() }
    }

    /** The reward cart as RewardPDFragment opens it for a reward (USB-C cable, 100 points). */
    private fun openReward() = (AppStart.open(Intent(app, CartActivity::class.java).putExtra("callFor", "rewardCart")
        .putExtra("productID", 11).putExtra("skuID", 1101)) as CartActivity).also { idle() }

    /**
     * !! makes the test fail at once if the navigation host has no current destination.
     */
    private fun dest(a: CartActivity) =
        (a.supportFragmentManager.findFragmentById(R.id.navHostCartFragment) as NavHostFragment).navController.currentDestination!!.id

    /** A LoadingDialog is up: a call is under way. */
    private fun busy() = ShadowDialog.getShownDialogs().any { it.isShowing && it.javaClass == Dialog::class.java }

    /**
     * Runs the looper until no loading dialog is showing.
     */
    private fun idle() = AppStart.idleUntil { !busy() }

    /**
     * performClick returns false when the view has no click listener; a CompoundButton is accepted
     * anyway, since the click still toggles it. The default condition ends the wait after one
     * pass.
     */
    private fun click(v: View, until: () -> Boolean = { true }) {
        assertTrue(AppStart.reachable(v).performClick() || v is android.widget.CompoundButton)
        AppStart.idleUntil(until)
    }

    /**
     * Clicks while the server holds its answers back a moment, as a real network answers after the next screen is up
     * (the cart saves its quantities and moves on at once).
     */
    private fun clickAhead(v: View, until: () -> Boolean = { !busy() }) {
        // The main looper advances 100 ms while this thread holds the state object's monitor. Any
        // server code that synchronizes on the same object waits until the UI has handled the
        // click.
        synchronized(server.state()) {
            assertTrue(AppStart.reachable(v).performClick())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // The lock is released before this wait, so held-back server work can finish and the
        // loading dialog can close.
        AppStart.idleUntil(until)
    }

    /** The payment form shows the shop's account number (it arrives without a LoadingDialog). */
    private fun accountShown(a: Activity) = a.findViewById<TextView?>(R.id.tvAccountNumber)?.text?.isNotEmpty() == true

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, and !! then
     * fails the test.
     */
    private fun row(a: Activity, rv: Int, position: Int): View =
        a.findViewById<RecyclerView>(rv).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Searches the laid-out rows depth first for a TextView whose text equals the given string
     * exactly; first throws if no row has one.
     */
    private fun rowWithText(a: Activity, rv: Int, text: String): View {
        val list = a.findViewById<RecyclerView>(rv)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { v ->
            fun has(x: View): Boolean = (x is TextView && x.text.toString() == text) ||
                (x is android.view.ViewGroup && (0 until x.childCount).any { has(x.getChildAt(it)) })
            has(v)
        }
    }

    /** The dialog on top (not a LoadingDialog). */
    private fun dialog(): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing && it.javaClass != Dialog::class.java }

    /**
     * The dialog may be an AppCompat or a platform AlertDialog; any other dialog type fails with a
     * ClassCastException.
     */
    private fun ok(): View = when (val d = dialog()) {
        is AlertDialog -> d.getButton(DialogInterface.BUTTON_POSITIVE)
        else -> (d as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
    }

    /** Takes a photo of the slip with the camera, as the payment screens offer it. */
    private fun attachSlip(a: Activity, receiptView: Int) {
        // Both permissions are granted beforehand, so the app's permission check passes without a
        // system prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(a.findViewById(receiptView))
        val list = (dialog() as android.app.AlertDialog).listView
        // Picks list item 1 of the chooser, the camera option, as the intent checked below
        // confirms.
        list.performItemClick(list, 1, 1)
        AppStart.idleUntil { true }
        // The capture intent is only recorded, so the test answers it itself with a small bitmap
        // in the "data" extra.
        val shot = shadowOf(a).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        val photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
        AppStart.idleUntil { true }
    }

    private fun assertOrderDetailOpens(a: Activity, orderId: Int) {
        click(dialog().findViewById<View>(R.id.tvOkDialogPaymentComplete))
        // Drains the recorded intents until one opens OrderDetailActivity, skipping any others;
        // null if none does.
        val started = generateSequence { shadowOf(a).nextStartedActivity }.firstOrNull { it.component?.className == OrderDetailActivity::class.java.name }
        assertNotNull(started)
        assertEquals(orderId, started!!.getIntExtra("orderID", 0))
        assertTrue(a.isFinishing)
    }

    /**
     * Formats a day as two-digit day, short English month and four-digit year, to match the slot
     * text.
     */
    private fun slotDay(d: LocalDate) = d.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))
}
