/*
 * Checks the profile tab of MainActivity and the ProfileActivity screens it starts, each test with
 * a new stub server and a logged-in user. profileTab() opens MainActivity, switches the bottom bar
 * to Profile and waits for the account name. row() clicks a profile row, checks that
 * ProfileActivity was started for a result, and opens it from that same intent. handBack() then
 * passes the finished screen's result code and intent back to MainActivity, after which the tests
 * check that preferences and labels took the new values. Each change is confirmed on the server's
 * user, address, OTP or policy records.
 */
package com.jalroza.maymayshopbuyer.ui.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseApp
import com.jalroza.maymayshopbuyer.AppStart
import com.jalroza.maymayshopbuyer.AppStart.Companion.tap
import com.jalroza.maymayshopbuyer.AppStart.Companion.type
import com.jalroza.maymayshopbuyer.MainActivity
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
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
import stubserver.State
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * Replaced in start() before every test, together with the user it logs in.
     */
    private lateinit var server: Server
    private lateinit var user: State.User
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every read builds a new AppSharedPreference over the current application.
     */
    private val prefs get() = AppSharedPreference(app)

    @Before
    fun start() {
        FirebaseApp.initializeApp(app)   // as the system does at process start
        server = AppStart.serve()
        user = AppStart.loggedIn(server)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun profileTabShowsTheAccountRenamesAndLogsOut() {
        val main = profileTab()
        // The EmailTextView label holds the user's phone number.
        assertEquals("Test User", main.findViewById<TextView>(R.id.accountNameTextView).text.toString())
        assertEquals("09123456789", main.findViewById<TextView>(R.id.EmailTextView).text.toString())

        AppStart.reachable(main.findViewById<View>(R.id.changeLogoName)).performClick()
        type(main, R.id.nameEditText, "Mya Mya")
        tap(main, R.id.editButton)
        // The wait watches the server's user record, which changes when the rename request
        // arrives.
        AppStart.idleUntil { user.name == "Mya Mya" }
        assertEquals("Mya Mya", user.name)
        assertEquals("Mya Mya", main.findViewById<TextView>(R.id.accountNameTextView).text.toString())

        AppStart.reachable(main.findViewById<View>(R.id.layoutLogout)).performClick()
        // No wait follows the logout click, so the login flag and token must be cleared during the
        // click itself.
        assertFalse(prefs.getValueBoolean(app.getString(R.string.key_is_login), false))
        assertEquals("", prefs.getValueString("token"))
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPhotoPickedFromTheGalleryBecomesTheProfilePhoto() {
        // Both storage permissions are granted and a camera folder exists before the tab opens, so
        // the picker flow gets past its permission and folder checks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").mkdirs()
        val main = profileTab()
        AppStart.reachable(main.findViewById<View>(R.id.changeImage)).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // The recorded intent is what receiveResult uses below to route the picked photo back to
        // the right request.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)

        val photo = File(app.cacheDir, "photo.png")
        // Writes a small real PNG, so the app has a decodable image to upload.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Completion is seen on the server's user URL; the unchanged name shows that only the
        // photo changed.
        AppStart.idleUntil { user.url.isNotEmpty() }
        assertTrue(user.url.isNotEmpty())
        assertEquals("Test User", user.name)
    }

    @Test
    fun changePhoneNumberWithTheCodeSentToTheNewNumber() {
        val main = profileTab()
        val (screen, started) = row(main, R.id.changePhoneNumberTextView)
        type(screen, R.id.emailOrPhoneNoEditText, "09123456789")
        tap(screen, R.id.forgetPasswordButton)
        // Entering the current number is refused with a toast, and the screen stays where it was.
        assertEquals("This phone number already have an account. Please enter new number.", ShadowToast.getTextOfLatestToast())

        type(screen, R.id.emailOrPhoneNoEditText, "09987654321")
        tap(screen, R.id.forgetPasswordButton)
        AppStart.idleUntil { destination(screen) == R.id.otpFragment }
        // The code is read from the server's OTP record for this user, so the test types whatever
        // code was issued.
        type(screen, R.id.otpView, server.state().otps[user.id]!!.code)
        tap(screen, R.id.otpButton)
        // The screen finishes itself on success; its result stays recorded on its shadow for
        // handBack.
        AppStart.idleUntil { screen.isFinishing }
        assertEquals("09987654321", user.phoneNo)

        handBack(main, started, screen)
        // Only after the result reaches MainActivity are the new number's preference and label
        // expected to be set.
        assertEquals("09987654321", prefs.getValueString(app.getString(R.string.key_phNum)))
        assertEquals("09987654321", main.findViewById<TextView>(R.id.EmailTextView).text.toString())
    }

    @Test
    fun addThenEditADeliveryAddressFromTheProfile() {
        val screen = row(profileTab(), R.id.changeAddressTextView).first
        tap(screen, R.id.ivAddNewAddress)
        AppStart.idleUntil { destination(screen) == R.id.deliveryAddressFragment }
        tap(screen, R.id.tvChooseCity)
        // The test expects row 1 of the city list to be the server's cities[1], so the list must
        // keep the server's order.
        val city = server.state().cities[1]
        val cities = screen.findViewById<RecyclerView>(R.id.rvCityListParent)
        AppStart.idleUntil { cities.childCount > 1 }
        AppStart.reachable(cities.getChildAt(1)).performClick()
        AppStart.idleUntil { true }
        // Choosing a city opens a dialog, and this view confirms the choice and returns to the
        // address form.
        AppStart.reachable(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvChooseAddress)).performClick()
        AppStart.idleUntil { destination(screen) == R.id.deliveryAddressFragment }
        assertEquals(city.name, screen.findViewById<TextView>(R.id.tvChooseCity).text.toString())
        type(screen, R.id.et_address, "No. 9, River Street")
        tap(screen, R.id.btnSaveAddress)
        AppStart.idleUntil { destination(screen) == R.id.profileSelectedAddressFragment }

        val list = screen.findViewById<RecyclerView>(R.id.rvAddressList)
        AppStart.idleUntil { list.childCount == 1 }
        // single() requires that exactly one address was saved for the user.
        val saved = server.state().shopData.addressesOf(user.id).single()
        assertEquals("No. 9, River Street", saved.address)
        assertEquals(city.id, saved.cityId)
        assertTrue(AppStart.screen(screen).contains("No. 9, River Street"))

        // The later checks read the same server object, so editing is expected to update the saved
        // address in place rather than add a new one.
        AppStart.reachable(list.getChildAt(0).findViewById<View>(R.id.ivEditAddress)).performClick()
        AppStart.idleUntil { destination(screen) == R.id.deliveryAddressFragment }
        type(screen, R.id.et_address, "No. 10, River Street")
        // Choosing this label is what sets the saved label name to "Work".
        AppStart.reachable(screen.findViewById<View>(R.id.labelWork)).performClick()
        tap(screen, R.id.btnSaveAddress)
        AppStart.idleUntil { destination(screen) == R.id.profileSelectedAddressFragment }
        assertEquals("No. 10, River Street", saved.address)
        assertEquals("Work", saved.labelName)
        assertEquals(city.id, saved.cityId)
    }

    @Test
    fun changePasswordChecksTheOldOneThenChangesIt() {
        val main = profileTab()
        val (screen, started) = row(main, R.id.changePasswordTextView)
        type(screen, R.id.oldPasswordEditText, "Abc@9999")
        // A wrong old password turns on the field's error as soon as it is typed, before any
        // button is pressed.
        assertTrue(screen.findViewById<TextInputLayout>(R.id.oldPasswordTIL).isErrorEnabled)

        type(screen, R.id.oldPasswordEditText, "Abc@1234")
        type(screen, R.id.newPasswordEditText, "New@5678")
        type(screen, R.id.confirmPasswordEditText, "New@5678")
        // The checkbox is set directly rather than clicked.
        screen.findViewById<CompoundButton>(R.id.agreeCheckBox).isChecked = true
        tap(screen, R.id.changePasswordButton)
        AppStart.idleUntil { screen.isFinishing }
        // The new password is verified against the server's stored user, not against what the
        // screen shows.
        assertTrue(State.checkPassword(user, "New@5678"))

        handBack(main, started, screen)
        // The password reaches preferences only once the result is handed back to MainActivity.
        assertEquals("New@5678", prefs.getValueString(app.getString(R.string.key_password)))
    }

    @Test
    fun rulesListTheServersTermsAndTheirDate() {
        val screen = row(profileTab(), R.id.ruleTextView).first
        val rules = screen.findViewById<RecyclerView>(R.id.rvRuleList)
        AppStart.idleUntil { rules.adapter != null }
        // Sorted by serNo, the first policy's title must appear in the list's first row.
        val policies = server.state().policies.sortedBy { it.serNo }
        assertEquals(policies.size, rules.adapter!!.itemCount)
        assertEquals(policies[0].title, rules.getChildAt(0).findViewById<TextView>(R.id.tvRuleNum).text.toString())
        assertEquals("Updated on 15 Jan 2024", screen.findViewById<TextView>(R.id.tvUpdatedDateOFRules).text.toString())
    }

    /** MainActivity with the Profile tab chosen. */
    private fun profileTab(): MainActivity {
        val main = AppStart.open(Intent(app, MainActivity::class.java)) as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottomNavBar).selectedItemId = R.id.menuProfile
        // The safe calls allow for the profile fragment's views not existing yet when the tab is
        // first selected.
        AppStart.idleUntil { main.findViewById<TextView>(R.id.accountNameTextView)?.text?.isNotEmpty() == true }
        return main
    }

    /** Clicks a row of the profile; opens the screen it starts (and returns the intent it was started with). */
    private fun row(main: MainActivity, id: Int): Pair<Activity, Intent> {
        AppStart.reachable(main.findViewById<View>(id)).performClick()
        // Only an activity started for a result appears here, which is why handBack can later
        // return its result.
        val started = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(ProfileActivity::class.java.name, started.component!!.className)
        return AppStart.open(started) to started
    }

    /** What Android does when a screen started for a result finishes: its result goes back to the caller. */
    private fun handBack(main: MainActivity, started: Intent, screen: Activity) {
        // The result code and intent are the ones the screen set before finishing.
        shadowOf(main).receiveResult(started, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        AppStart.idleUntil { true }
    }

    /**
     * Nullable so that waits can poll it before navigation settles; it still throws if the
     * activity has no nav host fragment.
     */
    private fun destination(activity: Activity): Int? =
        ((activity as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .navController.currentDestination?.id
}
