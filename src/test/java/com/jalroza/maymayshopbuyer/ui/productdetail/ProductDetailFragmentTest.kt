package com.jalroza.maymayshopbuyer.ui.productdetail

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.jalroza.maymayshopbuyer.AppStart
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.ui.login.LoginActivity
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.Server
import stubserver.State
import java.time.Duration

/** The phase I product detail (variants, add to cart) and sharing a product from either detail screen. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailFragmentTest {
    private lateinit var server: Server
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun start() { server = AppStart.serve() }
    @After fun stop() = server.stop()

    /** ProductDetailActivity as a home or search tile starts it (the popular tile leaves out "from"). */
    private fun detail(productId: Int, from: String? = "productDetail") = AppStart.open(
        ProductDetailActivity.newIntent(app).putExtra("productID", productId).apply { if (from != null) putExtra("from", from) }
    ) as ProductDetailActivity

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * setSelection fires the spinner's selection listener, which fills the dependent spinner. The
     * idle lets that finish before the next step reads it.
     */
    private fun select(a: Activity, spinnerId: Int, position: Int) {
        AppStart.reachable(a.findViewById<Spinner>(spinnerId)).setSelection(position)   // where a finger opens it
        AppStart.idleUntil { false }
    }

    private fun click(a: Activity, id: Int) {
        AppStart.reachable(a.findViewById<View>(id)).performClick()
        AppStart.idleUntil { false }
    }

    /**
     * Reduces cart lines to (product, SKU, quantity) triples, so a whole cart is compared in one
     * assertion.
     */
    private fun cartOf(user: State.User) = server.state().shopData.cart(user.id).map { Triple(it.productId, it.skuId, it.qty) }

    @Test
    fun choosingColourAndSizeThenAddToCartPutsThatSkuInTheServersCart() {
        val user = AppStart.loggedIn(server)
        val pd = detail(1)
        val host = (pd as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostProductDetailFragment) as NavHostFragment
        assertEquals(R.id.productDetailFragment, host.navController.currentDestination!!.id)
        assertEquals("Floral Summer Dress", text(pd, R.id.tvProductNamePD))

        select(pd, R.id.spinner1SKU, 1)   // Red: the sizes in stock for red come from the server
        // This adapter object is read again after the colour changes, so the later check relies on
        // the screen refilling the same adapter rather than replacing it.
        val sizes = pd.findViewById<Spinner>(R.id.spinner2SKU).adapter
        assertEquals(listOf("S", "M", "L"), (0 until sizes.count).map { sizes.getItem(it).toString() })
        select(pd, R.id.spinner2SKU, 2)   // L
        select(pd, R.id.spinner1SKU, 2)   // Blue has fewer sizes: the size goes back to the first
        assertEquals(listOf("S", "M"), (0 until sizes.count).map { sizes.getItem(it).toString() })
        // Even though L was chosen for Red, switching to Blue leaves S, the first size, selected.
        assertEquals("S", pd.findViewById<Spinner>(R.id.spinner2SKU).selectedItem)
        select(pd, R.id.spinner2SKU, 1)   // M
        click(pd, R.id.layoutAddToCart)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))   // the picture flies into the cart first
        // The test waits for both the server cart and the cart badge before asserting either of
        // them.
        AppStart.idleUntil { cartOf(user).isNotEmpty() && text(pd, R.id.tvCartCount).isNotEmpty() }

        // The expected SKU is looked up by its values Blue then M, not by a fixed id.
        val blueM = server.state().product(1).skus.single { it.values == listOf("Blue", "M") }
        assertEquals(listOf(Triple(1, blueM.skuId, 1)), cartOf(user))
        assertEquals("1", text(pd, R.id.tvCartCount))
    }

    @Test
    fun addToCartAsksForTheVariantsFirstAndForLoginWhenLoggedOut() {
        val user = AppStart.loggedIn(server)
        val pd = detail(1)
        click(pd, R.id.layoutAddToCart)
        // With neither spinner chosen, the toast names both variants.
        assertEquals("Select Color ၊ Size", ShadowToast.getTextOfLatestToast())
        assertTrue(cartOf(user).isEmpty())
        click(pd, R.id.btnAddProductCount)   // + before choosing: asked once, it names the first variant
        assertEquals("Select Color", ShadowToast.getTextOfLatestToast())

        // Only detail screens opened after this see a logged-out buyer; the first activity is left
        // as it was.
        AppSharedPreference(app).save(app.getString(R.string.key_is_login), false)
        val loggedOut = detail(1)
        click(loggedOut, R.id.layoutAddToCart)
        assertEquals(LoginActivity::class.java.name, shadowOf(loggedOut).nextStartedActivity.component!!.className)
    }

    @Test
    fun sharingOffersTheProductsLinkOnBothDetailScreens() {
        // Taps the share view, expects a chooser wrapping an ACTION_SEND intent and returns that
        // intent's text.
        fun sharedText(a: Activity, shareId: Int): String {
            click(a, shareId)
            val chooser = shadowOf(a).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            return send.getStringExtra(Intent.EXTRA_TEXT)!!
        }
        AppStart.loggedIn(server)
        assertEquals("https://shop.example/productdetails?productId=5", sharedText(detail(5), R.id.ivShare))
        // from = null opens the phase II screen, whose share view has a different id; both screens
        // must share the same link.
        assertEquals("https://shop.example/productdetails?productId=5", sharedText(detail(5, from = null), R.id.ivSharePD))
    }
}
