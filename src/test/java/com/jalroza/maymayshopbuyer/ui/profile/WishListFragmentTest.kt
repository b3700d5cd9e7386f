/*
 * Checks the wish list screen against the stub server. The test seeds three wished products into
 * the server's map for the logged-in user. It opens ProfileActivity with the extras the profile
 * screen passes, then drives the list by clicks. The same map object is read again after each
 * click, so removals are checked on the server side as well as on screen. The row, name and title
 * helpers read the live views on every call, so they reflect the latest refresh.
 */
package com.jalroza.maymayshopbuyer.ui.profile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.AppStart
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.ui.productdetail.ProductDetailActivity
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
import stubserver.Server

/** The wish list (Profile → My WishList): its items, opening one, removing one, clearing all. */
@RunWith(RobolectricTestRunner::class)
class WishListFragmentTest {
    private lateinit var server: Server

    /**
     * A new server is taken from AppStart.serve() before each test and stopped after it.
     */
    @Before fun start() { server = AppStart.serve() }
    @After fun stop() = server.stop()

    /**
     * RecyclerView.childCount counts attached item views, not adapter items, so this gives the
     * rows currently laid out; the assertions expect all three items to be among them.
     */
    private fun rows(a: Activity) = a.findViewById<RecyclerView>(R.id.rvWishList).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    private fun names(a: Activity) = rows(a).map { it.findViewById<TextView>(R.id.tvItemName).text.toString() }

    private fun title(a: Activity) = a.findViewById<TextView>(R.id.tvTitleWishList).text.toString()

    @Test
    fun theListShowsTheServersItemsOpensOneRemovesOneAndClearsAll() {
        val user = AppStart.loggedIn(server)
        // This is the live map from product id to the time it was wished for. Writing to it here
        // seeds the list, and later asserts read it to see what the app removed.
        val wished = server.state().wishList(user.id)
        wished[1] = "2025-06-01T10:00:00"
        wished[2] = "2025-06-02T10:00:00"
        wished[7] = "2025-06-03T10:00:00"
        val app = RuntimeEnvironment.getApplication()
        val list = AppStart.open(Intent(app, ProfileActivity::class.java)   // as the profile screen opens it
            .putExtra(app.getString(R.string.account_operation), app.getString(R.string.wish_list)).putExtra("isProfile", true))
        // The title carries the item count in parentheses while the list is not empty; after
        // clearing it drops to the bare title.
        assertEquals("My WishList (3)", title(list))
        assertFalse(list.findViewById<View>(R.id.tvNoWishListItem).isShown)
        // The names are compared sorted, so the order in which the app lists the items does not
        // matter.
        assertEquals(listOf(1, 2, 7).map { server.state().product(it).name }.sorted(), names(list).sorted())

        // Clicking the whole row opens the product; the Robolectric shadow captures the started
        // intent rather than launching it.
        AppStart.reachable(rows(list)[0]).performClick()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, opened.component!!.className)
        assertEquals("productDetail", opened.getStringExtra("from"))
        // The product is looked up by the name shown in row 0, so the check holds whichever of the
        // three products the app puts first.
        val first = server.state().products.single { it.name == names(list)[0] }
        assertEquals(first.id, opened.getIntExtra("productID", 0))

        // The icon inside the row removes the item instead of opening it. The wait ends once the
        // list has been redrawn with two rows.
        AppStart.reachable(rows(list)[0].findViewById<View>(R.id.ivAddWishList)).performClick()
        AppStart.idleUntil { rows(list).size == 2 }
        assertEquals(setOf(1, 2, 7) - first.id, wished.keys)
        assertEquals((setOf(1, 2, 7) - first.id).map { server.state().product(it).name }.sorted(), names(list).sorted())
        val plain = rows(list).single { it.findViewById<TextView>(R.id.tvItemName).text.toString() == server.state().product(2).name }
        assertFalse(plain.findViewById<View>(R.id.tvPromotePercent).isShown)   // no promotion: no other product's "% Off"

        AppStart.reachable(list.findViewById<View>(R.id.tvClearWishList)).performClick()
        // Clearing asks for confirmation, and the positive button of the latest AlertDialog
        // confirms it.
        AppStart.reachable((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick()
        // Waits on both the server map and the empty-state view, so neither is asserted before the
        // other has happened.
        AppStart.idleUntil { wished.isEmpty() && list.findViewById<View>(R.id.tvNoWishListItem).isShown }
        assertTrue(wished.isEmpty())
        assertEquals(0, rows(list).size)
        assertEquals("My WishList", title(list))
        assertTrue(list.findViewById<View>(R.id.tvNoWishListItem).isShown)
    }
}
