/*
 * Exercises SearchActivity through its navigation graph. search() opens it with the extras the
 * home screen uses, and each test asserts which destination is current and what the lists show. In
 * these tests, searchType 0 opens the intro, 4 with a name lists products, and 10 with a category
 * opens the category tree. The helpers act as a user would: they fill the search box, send the
 * keyboard's Done action and click by visible text. Each helper passes control to
 * AppStart.idleUntil before anything is read back.
 */
package com.jalroza.maymayshopbuyer.ui.search

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.AppStart
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.ui.brand.BrandActivity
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
import org.robolectric.util.ReflectionHelpers
import stubserver.Server

/** Search intro, search results (sort, paging, re-search), the category tree. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    private lateinit var server: Server

    /**
     * Each test gets its own server and starts with English chosen, which the exact English texts
     * asserted below rely on.
     */
    @Before fun start() {
        server = AppStart.serve()
        LanguageSharedPreference(RuntimeEnvironment.getApplication()).apply { save("chosen", true); save("english", true) }
    }
    @After fun stop() = server.stop()

    /** SearchActivity as the home screen starts it. */
    private fun search(type: Int, categoryId: Int = 0, name: String = "") = AppStart.open(
        SearchActivity.newIntent(RuntimeEnvironment.getApplication())
            .putExtra("searchType", type).putExtra("categoryID", categoryId).putExtra("Name", name).putExtra("from", "home")
    ) as SearchActivity

    /**
     * Throws if the graph has no current destination; every caller reads it only after the screen
     * is expected to have settled.
     */
    private fun destination(a: Activity) =
        ((a as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navHostSearchFragment) as NavHostFragment)
            .navController.currentDestination!!.id

    /**
     * Reads only the attached item views (RecyclerView.childCount), so result rows that are not
     * yet bound are left out.
     */
    private fun texts(a: Activity, rvId: Int, textId: Int): List<String> = a.findViewById<RecyclerView>(rvId).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(textId).text.toString() }
    }

    private fun info(a: Activity) = a.findViewById<TextView>(R.id.tv_search_info).text.toString()

    /**
     * Searches depth-first from v. A view that is not shown ends the search of its whole subtree,
     * so hidden text never matches. The match is on the exact full text, and the first match in
     * child order wins.
     */
    private fun find(v: View, text: String): View? = when {
        !v.isShown -> null
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    private fun shows(a: Activity, text: String) = find(a.window.decorView, text) != null

    /** Taps the visible text, as a finger on it would: the nearest clickable view holding it gets the click. */
    private fun tap(a: Activity, text: String) {
        var v: View? = find(a.window.decorView, text) ?: throw AssertionError("\"$text\" is not on the screen")
        // Climbs from the text view to the nearest ancestor with a click listener, e.g. a row
        // layout whose TextView has none. If no ancestor has one, v ends as null and the !! below
        // fails.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        AppStart.reachable(v!!).performClick()
        // Passes a condition that never holds, so no particular state is awaited; how long this
        // runs pending work is up to AppStart.idleUntil. The same holds in type() and done().
        AppStart.idleUntil { false }
    }

    private fun type(a: Activity, text: String) {
        // setText fires the box's text watchers as typing would, and these bring up the
        // suggestions checked after it.
        a.findViewById<EditText>(R.id.tvSearchProducts).setText(text)
        AppStart.idleUntil { false }
    }

    private fun done(a: Activity) {
        // Sends the Done action that the soft keyboard would send from the search box.
        a.findViewById<EditText>(R.id.tvSearchProducts).onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppStart.idleUntil { false }
    }

    @Test
    fun typingSuggestsNamesDoneSearchesAndTheTextIsRememberedUntilRemoved() {
        val intro = search(0)
        assertEquals(R.id.fragmentIntroSearch, destination(intro))
        // A partial word brings up matching product names in the intro's suggestion list.
        type(intro, "Dre")
        assertEquals(listOf("Floral Summer Dress"), texts(intro, R.id.rvIntroSearchList, R.id.tvSearchResultText))
        type(intro, "Dress")
        done(intro)
        assertEquals(R.id.fragmentDetailSearch, destination(intro))
        assertEquals("Total search item for \" Dress \" - 1", info(intro).trim())
        assertEquals(listOf("Floral Summer Dress"), texts(intro, R.id.rvProductList, R.id.tvItemName))

        // A new activity shows the previous search text as a recent item, so the text is stored
        // beyond one activity instance.
        val again = search(0)
        assertEquals(listOf("Dress"), texts(again, R.id.rvRecentSearch, R.id.tv_recent_item))
        // Tapping the recent item runs that search again.
        tap(again, "Dress")
        assertEquals(R.id.fragmentDetailSearch, destination(again))
        assertEquals(listOf("Floral Summer Dress"), texts(again, R.id.rvProductList, R.id.tvItemName))

        val third = search(0)
        // Removing the recent searches empties the list and also hides its title.
        AppStart.reachable(third.findViewById<View>(R.id.tvRemoveSearch)).performClick()
        AppStart.idleUntil { false }
        assertEquals(0, third.findViewById<RecyclerView>(R.id.rvRecentSearch).childCount)
        assertFalse(third.findViewById<View>(R.id.layoutTitleRecent).isShown)
    }

    @Test
    fun aTagOpensItsProductsAndACategoryOpensItsTree() {
        val intro = search(0)
        val tag = server.state().tags[0]
        // The first tag's name is tapped as shown on the intro. The expected products are all
        // those whose tagIds include it, compared sorted because the order is not under test.
        tap(intro, tag.name)
        assertEquals(R.id.fragmentDetailSearch, destination(intro))
        assertEquals(server.state().products.filter { tag.id in it.tagIds }.map { it.name }.sorted(),
            texts(intro, R.id.rvProductList, R.id.tvItemName).sorted())

        val other = search(0)
        val category = server.state().categories[1]
        // A top-level category opens the tree screen, where every direct subcategory name must be
        // visible; shows() only finds views that are shown.
        tap(other, category.name)
        assertEquals(R.id.searchWithCategoryFragment, destination(other))
        assertTrue(category.subCategories.all { shows(other, it.name) })
    }

    @Test
    fun resultsSortByPriceAndTheEndOfTheListLoadsTheNextPage() {
        val results = search(4, name = "New Items")
        val all = server.state().products.size
        // Only the first page is bound at first, 10 rows, while the info line already reports the
        // full product count.
        assertEquals(10, results.findViewById<RecyclerView>(R.id.rvProductList).childCount)
        assertTrue(info(results).trim().endsWith("- $all"))

        results.findViewById<Spinner>(R.id.spinnerProduct).setSelection(0)   // price, low to high
        AppStart.idleUntil { false }
        val scroll = results.findViewById<NestedScrollView>(R.id.nestedScroll)
        // Scrolls to the bottom edge of the content, which the test expects to load the rest of
        // the list.
        scroll.scrollTo(0, scroll.getChildAt(0).bottom)
        // what the next drawn frame does after a scroll; nothing is drawn here
        ReflectionHelpers.callInstanceMethod<Unit>(scroll.viewTreeObserver, "dispatchOnScrollChanged")
        // Ends once every product is bound, that is, once all pages have loaded.
        AppStart.idleUntil { results.findViewById<RecyclerView>(R.id.rvProductList).childCount == all }
        // Turns a price label into a number, e.g. "12,500 Ks" gives 12500; a label in any other
        // form makes toLong() throw.
        val prices = texts(results, R.id.rvProductList, R.id.tvPromoPrice).map { it.removeSuffix(" Ks").replace(",", "").toLong() }
        assertEquals(all, prices.size)
        // A list equal to its sorted copy is non-decreasing, i.e. low to high as selected; equal
        // prices pass.
        assertEquals(prices.sorted(), prices)
    }

    @Test
    fun searchingAgainOnTheResultsShowsTheNewResultsOrNone() {
        // The results screen has the search box too, and searching there replaces the results.
        val results = search(4, name = "New Items")
        type(results, "Earbuds")
        done(results)
        assertTrue(results.findViewById<View>(R.id.rvProductList).isShown)
        assertEquals(listOf("Wireless Earbuds"), texts(results, R.id.rvProductList, R.id.tvItemName))

        type(results, "Bicycle")
        done(results)
        // With no match, the info line carries the no-result message and the sort spinner's layout
        // is hidden.
        assertEquals("No Result found for \" Bicycle \"!", info(results))
        assertFalse(results.findViewById<View>(R.id.spinnerLayout).isShown)
    }

    @Test
    fun theCategoryTreeOpensASubCategorysProductsAndItsBrands() {
        val electronics = server.state().categories.single { it.name == "Electronics" }
        // Starts directly in the category tree for Electronics, by its id and name.
        val tree = search(10, electronics.id, electronics.name)
        assertEquals(R.id.searchWithCategoryFragment, destination(tree))
        // Smartphones is a subcategory of a subcategory, so the tree shows more than one level.
        tap(tree, "Smartphones")
        assertEquals(R.id.fragmentDetailSearch, destination(tree))
        val smartphones = electronics.subCategories.flatMap { it.subCategories }.single { it.name == "Smartphones" }
        // Compared without sorting, so the app must list the products in the server's own order.
        assertEquals(server.state().products.filter { server.state().inCategory(it, smartphones.id) }.map { it.name },
            texts(tree, R.id.rvProductList, R.id.tvItemName))

        val again = search(10, electronics.id, electronics.name)
        // A brand name in the tree opens BrandActivity instead of the results; the intent carries
        // the brand's id and the detail type.
        tap(again, "Yoma Tech")
        val started = shadowOf(again).nextStartedActivity
        assertEquals(BrandActivity::class.java.name, started.component!!.className)
        assertEquals("detail", started.getStringExtra("brandType"))
        assertEquals(server.state().brands.single { it.name == "Yoma Tech" }.id, started.getIntExtra("brandID", 0))
    }
}
