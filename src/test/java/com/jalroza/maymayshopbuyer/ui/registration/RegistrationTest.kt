/*
 * Walks a new user through registration against the stub server, from the login screen's register
 * link through the form and the OTP check to the first address. After that the app finishes and
 * starts MainActivity. Each step waits for the registration graph's current destination, read
 * through destination(), before acting on the next screen. Results are checked on the server's
 * user record, which the test reads after the app has changed it, and on the values stored in
 * AppSharedPreference.
 */
package com.jalroza.maymayshopbuyer.ui.registration

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.AppStart
import com.jalroza.maymayshopbuyer.AppStart.Companion.tap
import com.jalroza.maymayshopbuyer.AppStart.Companion.type
import com.jalroza.maymayshopbuyer.MainActivity
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.ui.login.LoginActivity
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun registerConfirmTheCodeThenAddTheAddress() {
        // The server is started inside the test and stopped in the finally block, so it stops even
        // when an assertion fails.
        val server = AppStart.serve()
        try {
            // The preferences are set before the login screen opens, so the flow starts with the
            // language already chosen as English.
            LanguageSharedPreference(app).apply { save("chosen", true); save("english", true) }
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f1c0a9e2b7d4e31")   // as every device has
            val login = AppStart.open(Intent(app, LoginActivity::class.java))
            AppStart.reachable(login.findViewById<View>(R.id.registerTextView)).performClick()
            // This is the activity the register link started; the !! fails the test if none was
            // started.
            val reg = AppStart.next(login)!!
            assertTrue(reg is RegistrationActivity)

            type(reg, R.id.nameEditText, "Su Su")
            type(reg, R.id.phoneNumberEditText, "09250250250")
            type(reg, R.id.passwordEditText, "Abc@1234")
            type(reg, R.id.confirmPasswordEditText, "Abc@1234")
            reg.findViewById<CompoundButton>(R.id.agreeCheckBoxRegister).isChecked = true
            tap(reg, R.id.registerButton)
            // Registration moves to the OTP step by navigation inside the same activity, so the
            // wait checks the destination rather than a new activity.
            AppStart.idleUntil { destination(reg) == R.id.otpFragment }
            // single() fails unless exactly one user has this phone number, so a duplicate record
            // would also fail here.
            val u = server.state().users.single { it.phoneNo == "09250250250" }
            assertEquals("Su Su", u.name)

            // a wrong code is refused; the right one opens the address
            val code = server.state().otps[u.id]!!.code
            // Picks a code that always differs from the real one: if the server's code is 000000
            // the test types 111111, otherwise it types 000000.
            type(reg, R.id.otpView, if (code == "000000") "111111" else "000000")
            tap(reg, R.id.otpButton)
            AppStart.idleUntil { reg.findViewById<View>(R.id.otpErrorTextView).visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, reg.findViewById<View>(R.id.otpErrorTextView).visibility)
            type(reg, R.id.otpView, code)
            tap(reg, R.id.otpButton)
            AppStart.idleUntil { destination(reg) == R.id.addAndChangeAddressFragment }
            // u is the server's own record, so this sees the verified flag that the correct code
            // set.
            assertTrue(u.verified)

            tap(reg, R.id.tvChooseTownship)   // the city's townships
            val towns = reg.findViewById<RecyclerView>(R.id.rvTownShipListParent)
            // Waits for at least two rows because the second one, index 1, is picked. The final
            // check expects the same index in the server's township list for the city.
            AppStart.idleUntil { towns.childCount > 1 }
            AppStart.reachable(towns.getChildAt(1)).performClick()
            // Choosing a township opens a dialog, and its tvChooseAddress view confirms the choice
            // and returns to the address form.
            AppStart.reachable(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvChooseAddress)).performClick()
            AppStart.idleUntil { destination(reg) == R.id.addAndChangeAddressFragment }
            type(reg, R.id.et_address, "No. 7, Bogyoke Road")
            // The saved user's labelName is later checked against this Work label.
            AppStart.reachable(reg.findViewById<View>(R.id.labelWork)).performClick()
            tap(reg, R.id.btnSaveAddress)
            // Saving the address finishes the registration activity, and the wait ends there.
            AppStart.idleUntil { reg.isFinishing }

            assertEquals("No. 7, Bogyoke Road", u.address)
            assertEquals("Work", u.labelName)
            // No city is picked in the flow, and the saved city is expected to be the server's
            // first one.
            assertEquals(server.state().cities[0].id, u.cityId)
            assertEquals(server.state().townshipsOf(u.cityId)[1].id, u.townshipId)
            assertTrue(AppSharedPreference(app).getValueBoolean(app.getString(R.string.key_is_login), false))
            assertEquals("Abc@1234", AppSharedPreference(app).getValueString(app.getString(R.string.key_password)))   // what the password change checks
            // The activity started when registration finished is the main screen.
            assertEquals(MainActivity::class.java.name, shadowOf(reg).nextStartedActivity.component!!.className)
        } finally {
            server.stop()
        }
    }

    /**
     * Unlike the helper in SearchActivityTest, this returns null instead of throwing while the
     * graph has no current destination, so it can be polled inside idleUntil.
     */
    private fun destination(activity: Activity): Int? =
        ((activity as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.navHostRegistrationFragment) as NavHostFragment)
            .navController.currentDestination?.id
}
