/*
 * Drives the brand screens end to end under Robolectric against a stub server, and compares what
 * they show with the server's own state rather than with fixed text. The single test logs in and
 * launches the app, then follows the home screen's brand link into BrandActivity. There it types a
 * filter, opens the one remaining brand inside the activity's navigation host and checks its
 * products. Finally it taps a product and inspects the intent that would open its detail.
 */
package com.jalroza.maymayshopbuyer.ui.brand

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.AppStart
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.ui.productdetail.ProductDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.Server

/** All brands (from the home screen's "view more"), one brand's page and its products. */
@RunWith(RobolectricTestRunner::class)
class BrandActivityTest {
    private lateinit var server: Server

    /**
     * Each test gets a fresh server from AppStart.serve, and stop releases it once the test ends.
     */
    @Before fun start() { server = AppStart.serve() }
    @After fun stop() = server.stop()

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Only the children the RecyclerView has laid out are returned, not every adapter item, so
     * sizes here count rows on screen.
     */
    private fun rows(a: Activity, id: Int) = a.findViewById<RecyclerView>(id).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    @Test
    fun allBrandsFiltersByNameAndABrandShowsItsProducts() {
        // The login must come before launch so that the launched app starts as this user;
        // AppStart.next then picks up the activity that launch started.
        AppStart.loggedIn(server)
        val main = AppStart.next(AppStart.launch())!!
        AppStart.reachable(main.findViewById<android.view.View>(R.id.viewMoreBrand)).performClick()
        val brands = AppStart.next(main) as BrandActivity
        assertEquals("${server.state().brands.size} Brands", text(brands, R.id.tvTotalBrandCount))

        brands.findViewById<EditText>(R.id.etSearchBrand).setText("yo")
        // Filtering runs asynchronously, so the test waits until exactly one row is left; "yo"
        // must match only one brand name for this to end.
        AppStart.idleUntil { rows(brands, R.id.rvAllBrandList).size == 1 }
        AppStart.reachable(rows(brands, R.id.rvAllBrandList).single()).performClick()
        AppStart.idleUntil { rows(brands, R.id.rvBrandItemList).isNotEmpty() }
        val host = (brands as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostBrandFragment) as NavHostFragment
        // The brand detail is a navigation destination inside the same BrandActivity, not a
        // separate activity, so it is checked through the NavHostFragment.
        assertEquals(R.id.brandDetailFragment, host.navController.currentDestination!!.id)
        val yoma = server.state().brands.single { it.name == "Yoma Tech" }
        assertEquals(yoma.name, text(brands, R.id.tvBrandNameBD))
        assertEquals(yoma.description, text(brands, R.id.tvBrandDescription))
        val items = rows(brands, R.id.rvBrandItemList)
        // Both name lists are sorted before comparing, so the check does not depend on the order
        // in which the rows are shown.
        assertEquals(server.state().products.filter { it.brandId == yoma.id }.map { it.name }.sorted(),
            items.map { it.findViewById<TextView>(R.id.tvNewItemName).text.toString() }.sorted())

        AppStart.reachable(items[0]).performClick()
        // Robolectric records started activities instead of running them, so the intent is read
        // back and inspected here.
        val started = shadowOf(brands).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, started.component!!.className)
        assertEquals("productDetail", started.getStringExtra("from"))
        // Looks up the product whose name is on the tapped row; single throws if no product or
        // more than one product has that name.
        val first = server.state().products.single { it.name == items[0].findViewById<TextView>(R.id.tvNewItemName).text.toString() }
        assertEquals(first.id, started.getIntExtra("productID", 0))
    }
}
