/*
 * Checks the home screen after a logged-in launch, with expected values read from the stub
 * server's state. A promoted tile opens its product's detail. The "see all" row for new products
 * opens search on its result list, sorted newest first. The search icon opens search at its intro.
 * The cart badge and the category rows follow the server's cart and category data.
 */
package com.jalroza.maymayshopbuyer.ui.home

import android.app.Activity
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.AppStart
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.ui.productdetail.ProductDetailActivity
import com.jalroza.maymayshopbuyer.ui.search.SearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.Server
import stubserver.ShopData

/** The home screen's lists, and where their tiles and "see all" rows lead. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private lateinit var server: Server

    @Before fun start() { server = AppStart.serve() }
    @After fun stop() = server.stop()

    /**
     * The login must happen before launch so that the launched app shows the home screen that
     * AppStart.next returns.
     */
    private fun home(): Activity {
        AppStart.loggedIn(server)
        return AppStart.next(AppStart.launch())!!
    }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Reads the current destination of the given navigation host; !! fails the test if there is
     * none.
     */
    private fun destination(a: Activity, hostId: Int) =
        ((a as FragmentActivity).supportFragmentManager.findFragmentById(hostId) as NavHostFragment).navController.currentDestination!!.id

    @Test
    fun aTileOpensItsProductAndSeeAllOpensTheWholeListInSearch() {
        val main = home()
        // Takes the first laid-out promoted tile; its name is compared with the title on the
        // product detail.
        val tile = main.findViewById<RecyclerView>(R.id.rvPromoItems).getChildAt(0)
        val name = tile.findViewById<TextView>(R.id.tvPromoName).text.toString()
        AppStart.reachable(tile).performClick()
        val detail = AppStart.next(main) as ProductDetailActivity
        assertEquals(R.id.productDetailFragment, destination(detail, R.id.navHostProductDetailFragment))
        assertEquals(name, text(detail, R.id.tvProductNamePD))

        // five promoted products: no "see all"; more than five new ones: "see all" leads to the latest, newest first
        assertFalse(main.findViewById<View>(R.id.tv_view_more_promo).isShown)
        AppStart.reachable(main.findViewById<View>(R.id.tv_view_more_new)).performClick()
        val search = AppStart.next(main) as SearchActivity
        assertEquals(R.id.fragmentDetailSearch, destination(search, R.id.navHostSearchFragment))
        // The info text ends with "- N", where N is the server's total number of products, so the
        // list covers all of them.
        assertTrue(text(search, R.id.tv_search_info).trim().endsWith("- ${server.state().products.size}"))
        // "See all" opens search with the sort spinner at position 2; only the index is compared.
        assertEquals(2, search.findViewById<Spinner>(R.id.spinnerProduct).selectedItemPosition)
        // maxByOrNull picks the product with the latest createdDate; that product must lead the
        // list when sorted newest first.
        val newest = server.state().products.maxByOrNull { it.createdDate }!!.name
        assertEquals(newest, search.findViewById<RecyclerView>(R.id.rvProductList).getChildAt(0)
            .findViewById<TextView>(R.id.tvItemName).text.toString())

        // the search bar beside the cart opens search at its start
        AppStart.tap(main, R.id.iv_search)
        assertEquals(R.id.fragmentIntroSearch, destination(AppStart.next(main)!!, R.id.navHostSearchFragment))
    }

    @Test
    fun cartBadgeSumsTheCartAndTheFirstThreeCategoriesWithProductsGetARow() {
        val user = AppStart.loggedIn(server)
        // The cart lines are added before launch so that the badge is computed from them.
        server.state().shopData.cart(user.id).apply {
            add(ShopData.CartLine().apply { productId = 3; skuId = 301; qty = 2 })
            add(ShopData.CartLine().apply { productId = 1; skuId = 102; qty = 3 })
        }
        val main = AppStart.next(AppStart.launch())!!
        // The badge sums quantities, 2 + 3 = 5, rather than counting the two lines.
        assertEquals("5", text(main, R.id.tvProductCount))
        // Categories keep the server's order and are filtered to those that hold at least one
        // product by inCategory; the first three fill the rows.
        val withProducts = server.state().categories.filter { c -> server.state().products.any { server.state().inCategory(it, c.id) } }
        assertEquals(withProducts.take(3).map { it.name }, listOf(R.id.tvCategory1, R.id.tvCategory2, R.id.tvCategory3).map { text(main, it) })
    }
}
