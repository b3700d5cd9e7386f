/*
 * Exercises the phase II product detail screen with Robolectric, against a stub server that is
 * started before each test and stopped after it. Each test opens ProductDetailActivity for a
 * product id and acts through click() or tap(), which run the main looper after the click. It then
 * checks both the views and the server's state: cart lines, wish list and questions. The variant
 * sheet is read as the latest shown dialog, and destination() reads the nav host to confirm which
 * page a row opened. The last test never logs in and shows that buying, saving and asking each
 * start LoginActivity without touching the server.
 */
package com.jalroza.maymayshopbuyer.ui.productDetailPhaseII

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.jalroza.maymayshopbuyer.AppStart
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.ui.login.LoginActivity
import com.jalroza.maymayshopbuyer.ui.productdetail.ProductDetailActivity
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Server

/** The phase II product detail (variant sheet, add to cart, wish list, info pages) and its Q&A. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailP2FragmentTest {
    /**
     * Replaced in start() before every test, so cart, wish list and question data never carry over
     * between tests.
     */
    private lateinit var server: Server
    /**
     * A getter, so each use fetches the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() { server = AppStart.serve() }
    @After fun stop() = server.stop()

    /** ProductDetailActivity as the home screen's popular tile starts it: no "from", so the phase II screen. */
    private fun detail(productId: Int) =
        AppStart.open(ProductDetailActivity.newIntent(app).putExtra("productID", productId)) as ProductDetailActivity

    /**
     * Returns the nav graph id of the page now shown; it throws if the activity is not a
     * FragmentActivity or nothing has been navigated to yet.
     */
    private fun destination(a: Activity) =
        ((a as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostProductDetailFragment) as NavHostFragment)
            .navController.currentDestination!!.id

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * Unlike tap(), this does not check that a click listener handled the click.
     */
    private fun click(root: View, id: Int) {
        AppStart.reachable(root.findViewById<View>(id)).performClick()
        AppStart.idleUntil { false }
    }

    /** Taps the visible text, as a finger on it would: the nearest clickable view holding it gets the click. */
    private fun tap(root: View, text: String) {
        // Depth-first search in child order over shown views only. The first TextView whose whole
        // text equals the target wins, so hidden labels and partial matches are skipped. For
        // example, "M" matches a label reading exactly "M" but not one reading "Medium".
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        // Missing text fails here with a readable message instead of a null-pointer error further
        // on.
        var v: View? = find(root) ?: throw AssertionError("\"$text\" is not on the screen")
        // Climbs the parents to the first view with a click listener, so a label inside a
        // clickable chip sends the click to the chip. If no ancestor has a listener, v ends up
        // null and the !! below fails.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        AppStart.reachable(v!!).performClick()
        AppStart.idleUntil { false }
    }

    @Test
    fun theVariantSheetPutsTheChosenSkuInTheServersCart() {
        val user = AppStart.loggedIn(server)
        val pd = detail(1)
        // The decor view is the window's root, so lookups reach views in whichever fragment the
        // nav host is showing.
        val screen = pd.window.decorView
        assertEquals(R.id.productDetailP2Fragment, destination(pd))
        assertEquals("Floral Summer Dress", text(screen, R.id.tvProductName))
        assertEquals("Shwe Style", text(screen, R.id.tvBrandNamePD))

        click(screen, R.id.layoutAddToCart)
        // The sheet is a dialog with its own window, so its views are looked up from that window's
        // root and not from the screen.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        tap(sheet, "Red")
        tap(sheet, "M")
        // The expected SKU is the one whose option values are exactly Red then M, so its quantity
        // and id come from the server's data rather than from constants.
        val redM = server.state().product(1).skus.single { it.values == listOf("Red", "M") }
        assertEquals("Available Qty : ${redM.qty}", text(sheet, R.id.tvAvailableQty))
        click(sheet, R.id.layoutAddToCartP2)

        // The cart must hold exactly one line: product 1, the Red M SKU and quantity 1.
        assertEquals(listOf(Triple(1, redM.skuId, 1)), server.state().shopData.cart(user.id).map { Triple(it.productId, it.skuId, it.qty) })
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("1", text(screen, R.id.tvCartCount))
    }

    @Test
    fun aProductWithoutVariantsTakesTheCountChosenOnTheSheet() {
        val user = AppStart.loggedIn(server)
        val screen = detail(6).window.decorView   // the charger: one SKU, no variants
        click(screen, R.id.layoutAddToCart)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        click(sheet, R.id.btnCountIncreaseP2)
        click(sheet, R.id.btnCountIncreaseP2)
        click(sheet, R.id.btnCountReduceP2)
        // After +, + and − the field reads 2, which means it starts at 1.
        assertEquals("2", text(sheet, R.id.etItemCount))
        click(sheet, R.id.layoutAddToCartP2)
        assertEquals(listOf(2), server.state().shopData.cart(user.id).map { it.qty })
    }

    @Test
    fun theHeartTogglesTheServersWishListAndInfoRowsOpenTheirPages() {
        val user = AppStart.loggedIn(server)
        val pd = detail(1)
        val screen = pd.window.decorView
        click(screen, R.id.ivWishListPD)
        // The wish list is keyed by product id; after one tap it holds product 1 only.
        assertEquals(setOf(1), server.state().wishList(user.id).keys)
        assertTrue(screen.findViewById<View>(R.id.ivWishListPD).isSelected)
        // A second tap must both remove the entry on the server and clear the heart's selected
        // state.
        click(screen, R.id.ivWishListPD)
        assertTrue(server.state().wishList(user.id).isEmpty())
        assertFalse(screen.findViewById<View>(R.id.ivWishListPD).isSelected)

        click(screen, R.id.layoutWarranty)
        assertEquals(R.id.warrantyFragment, destination(pd))
        assertEquals(server.state().product(1).warranty, text(screen, R.id.tvDescWarranty))

        // This opens a second activity, and plain is its root; a product with no warranty text
        // hides the warranty row but still shows the return policy row.
        val plain = detail(2).window.decorView   // no warranty text: no warranty row
        assertFalse(plain.findViewById<View>(R.id.layoutWarranty).isShown)
        assertTrue(plain.findViewById<View>(R.id.layoutReturnPolicy).isShown)
    }

    @Test
    fun qAndAListsTheProductsQuestionsAndSendsANewOne() {
        val user = AppStart.loggedIn(server)
        val pd = detail(1)
        val screen = pd.window.decorView
        // Counted before navigating, so the header is checked against the server's own number.
        val before = server.state().questions.count { it.productId == 1 }
        click(screen, R.id.tvAskQuestion)
        assertEquals(R.id.qandAListFragment, destination(pd))
        assertEquals("Q&A ($before)", text(screen, R.id.tvTotalQandACount))

        screen.findViewById<EditText>(R.id.etQuestionInput).setText("Can it be machine washed?")
        click(screen, R.id.ivSendMessage)
        // last() relies on the server appending new questions to the end of its list.
        val asked = server.state().questions.last()
        assertEquals(listOf(1, user.id), listOf(asked.productId, asked.userId))
        assertEquals("Can it be machine washed?", asked.text)
        assertEquals("Success", ShadowToast.getTextOfLatestToast())
        assertEquals("Q&A (${before + 1})", text(screen, R.id.tvTotalQandACount))
    }

    @Test
    fun loggedOutBuyersAreSentToLoginToBuySaveOrAsk() {
        // Stores a chosen language, English, before the screen opens; this test makes no loggedIn
        // call, so the buyer is logged out.
        LanguageSharedPreference(app).apply { save("chosen", true); save("english", true) }
        val pd = detail(1)
        val screen = pd.window.decorView
        // nextStartedActivity removes the intent it returns, so each pass of the loop sees only
        // the activity its own click started.
        for (id in listOf(R.id.layoutAddToCart, R.id.ivWishListPD)) {
            click(screen, id)
            assertEquals(LoginActivity::class.java.name, shadowOf(pd).nextStartedActivity.component!!.className)
        }
        click(screen, R.id.tvAskQuestion)
        screen.findViewById<EditText>(R.id.etQuestionInput).setText("Is it lined?")
        click(screen, R.id.ivSendMessage)
        assertEquals(LoginActivity::class.java.name, shadowOf(pd).nextStartedActivity.component!!.className)
        // Nothing reached the server: no question with that text and no wish list at all.
        assertTrue(server.state().questions.none { it.text == "Is it lined?" })
        assertTrue(server.state().wishLists.isEmpty())
    }
}
