/*
 * Runs a clean install end to end through AppStart's helpers. The launcher activity must be the
 * language chooser, and choosing English must open MainActivity with English tab titles and with
 * products from the server's state in the home lists.
 */
package com.jalroza.maymayshopbuyer

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalroza.maymayshopbuyer.language.ChooseLanguageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun cleanInstallChoosesEnglishAndOpensHomeWithTheServersItems() {
        val server = AppStart.serve()
        try {
            val chooser = AppStart.launch()
            assertTrue(chooser is ChooseLanguageActivity)
            val main = AppStart.chooseLanguage(chooser, "english") as MainActivity
            val menu = main.findViewById<BottomNavigationView>(R.id.bottomNavBar).menu
            // Titles are compared as an ordered list, so a reordered, missing or relabelled tab
            // fails.
            assertEquals(
                listOf(R.string.home_eng, R.string.alarm_eng, R.string.order_eng, R.string.notification_eng, R.string.profile_eng)
                    .map { main.getString(it) },
                (0 until menu.size()).map { menu.getItem(it).title.toString() })
            val names = server.state().products.map { it.name }
            val promo = main.findViewById<RecyclerView>(R.id.rvPromoItems).getChildAt(0)
            // Only the first row of each list is checked, and only that its name belongs to some
            // server product, not to a particular one.
            assertTrue(promo.findViewById<TextView>(R.id.tvPromoName).text.toString() in names)
            val newItem = main.findViewById<RecyclerView>(R.id.rvNewBabyItems).getChildAt(0)
            assertTrue(newItem.findViewById<TextView>(R.id.tvNewItemName).text.toString() in names)
        } finally {
            // Stopped in finally, so a failing assertion still shuts the server down.
            server.stop()
        }
    }
}
