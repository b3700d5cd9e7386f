/*
 * Changes the language from the Profile tab of a running MainActivity. The chooser must open with
 * a back icon and the current language ticked. Choosing Unicode must finish it without starting
 * another activity, update the user's language on the server, and store the flags. After a pause
 * and resume the home screen's tabs must carry Unicode titles.
 */
package com.jalroza.maymayshopbuyer.language

import android.view.View
import android.widget.CompoundButton
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import com.jalroza.maymayshopbuyer.AppStart
import com.jalroza.maymayshopbuyer.MainActivity
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChooseLanguageTest {

    @Test
    fun switchingLanguageFromTheProfileStoresItAndRetitlesTheHomeScreen() {
        val server = AppStart.serve()
        try {
            val app = RuntimeEnvironment.getApplication()
            FirebaseApp.initializeApp(app)   // as the system does at process start
            // user is the server's own record, so the later check on language reads what the app
            // sent; 1 stands for English and 2 for Unicode here.
            val user = AppStart.loggedIn(server).apply { language = 1 }   // English, as the device is
            val home = Robolectric.buildActivity(MainActivity::class.java).setup()
            val main = home.get()
            val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavBar)
            nav.selectedItemId = R.id.menuProfile
            // The profile fragment's views appear only after the tab switch is handled, so the
            // test waits for them.
            AppStart.idleUntil { main.findViewById<View>(R.id.layoutChangeLanguage) != null }
            AppStart.reachable(main.findViewById<View>(R.id.layoutChangeLanguage)).performClick()
            val chooser = AppStart.next(main)!!
            assertTrue(chooser is ChooseLanguageActivity)
            assertEquals(View.VISIBLE, chooser.findViewById<View>(R.id.iconBackLang).visibility)
            assertTrue(chooser.findViewById<CompoundButton>(R.id.rad_Eng).isChecked)

            AppStart.reachable(chooser.findViewById<CompoundButton>(R.id.rad_Unicode)).performClick()
            AppStart.reachable(chooser.findViewById<View>(R.id.btnChangeLanguage)).performClick()
            AppStart.idleUntil { chooser.isFinishing && user.language == 2 }
            assertTrue(chooser.isFinishing)
            // No next started activity means the chooser only finished, returning to the profile.
            assertNull(shadowOf(chooser).nextStartedActivity)   // back to the profile, not a new home
            assertEquals(2, user.language)   // the account is told the new language
            val lang = LanguageSharedPreference(app)
            assertTrue(lang.getValueBoolean("unicode", false))
            // The default passed is true, so false here means the flag was written as false, not
            // left unset; the unicode check uses default false for the same reason.
            assertFalse(lang.getValueBoolean("english", true))

            // Coming back to the home screen is played as pause then resume; the titles are
            // expected to change on resume.
            home.pause().resume()
            AppStart.idleUntil { true }
            assertEquals(main.getString(R.string.home_uni), nav.menu.getItem(0).title.toString())
            assertEquals(main.getString(R.string.profile_uni), nav.menu.getItem(4).title.toString())
        } finally {
            server.stop()
        }
    }
}
