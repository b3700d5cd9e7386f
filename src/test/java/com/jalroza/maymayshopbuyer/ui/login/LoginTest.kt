/*
 * Covers sign-in under Robolectric against the stub server: phone and password, a wrong password,
 * an account without an address, Facebook login that completes the profile, and password reset.
 * Setup saves the language preferences and a device id before each test. Accounts are written
 * straight into server state by account(), and one-time codes are read back from the server's otps
 * map. Success is judged by the login flag and token saved in AppSharedPreference and by the
 * activities started next.
 */
package com.jalroza.maymayshopbuyer.ui.login

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.facebook.login.LoginManager
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.maymayshopbuyer.AppStart
import com.jalroza.maymayshopbuyer.AppStart.Companion.tap
import com.jalroza.maymayshopbuyer.AppStart.Companion.type
import com.jalroza.maymayshopbuyer.MainActivity
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.ui.login.forgot.ForgotPasswordActivity
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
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
import org.robolectric.shadows.ShadowSystemClock
import stubserver.Server
import stubserver.State
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var server: Server
    /**
     * Both are getters, so each read builds the preference helper again and sees what the app has
     * just written.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = AppSharedPreference(app)

    @Before
    fun start() {
        server = AppStart.serve()
        LanguageSharedPreference(app).apply { save("chosen", true); save("english", true) }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f1c0a9e2b7d4e31")   // as every device has
    }

    @After
    fun stop() = server.stop()

    @Test
    fun phoneAndPasswordLogsInAndReturnsToTheCaller() {
        val u = account("09111222333")
        val login = AppStart.open(Intent(app, LoginActivity::class.java))
        press(login, R.id.loginButton)   // the empty form: the button is off, the tap does nothing
        assertFalse(login.isFinishing)
        type(login, R.id.emailOrPhoneNoEditText, "09111222333")
        type(login, R.id.passwordEditText, "Abc@1234")
        tap(login, R.id.loginButton)
        // A successful login finishes LoginActivity, returning to whoever opened it.
        AppStart.idleUntil { login.isFinishing }

        assertTrue(login.isFinishing)
        assertTrue(prefs.getValueBoolean(app.getString(R.string.key_is_login), false))
        // The saved token must map to this user in the server's token table.
        assertEquals(u.id, server.state().tokens[prefs.getValueString("token")])
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndAUserWithoutAddressIsSentToAddOne() {
        account("09111222333")
        val login = AppStart.open(Intent(app, LoginActivity::class.java))
        type(login, R.id.emailOrPhoneNoEditText, "09111222333")
        type(login, R.id.passwordEditText, "wrong123")
        tap(login, R.id.loginButton)
        // The message shown is the one the server sends back for the failed login.
        AppStart.idleUntil { AppStart.screen(login).contains("Wrong phone number") }
        assertTrue(AppStart.screen(login).contains("Wrong phone number (or e-mail) or password."))
        assertFalse(prefs.getValueBoolean(app.getString(R.string.key_is_login), false))

        // The same login screen is reused; this account has no city, township or address.
        account("09444555666", withAddress = false)
        type(login, R.id.emailOrPhoneNoEditText, "09444555666")
        type(login, R.id.passwordEditText, "Abc@1234")
        tap(login, R.id.loginButton)
        // peekNextStartedActivity waits without consuming the intent; nextStartedActivity then
        // takes it for inspection.
        AppStart.idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        val next = shadowOf(login).nextStartedActivity
        assertEquals(SelectUserAddressActivity::class.java.name, next.component!!.className)
        assertEquals("Login", next.getStringExtra("callFrom"))
        // The login flag stays unset while the account still lacks an address.
        assertFalse(prefs.getValueBoolean(app.getString(R.string.key_is_login), false))
    }

    @Test
    fun facebookLoginThenAddressAndPhoneCompleteTheProfile() {
        LoginManager.setTestAccount("fb-1001", "Aye", "Aye", "aye@example.com")
        // Must run before the login so that the profile picture download is answered by the
        // replaced Glide loader.
        servePictures()
        val login = AppStart.open(Intent(app, LoginActivity::class.java))
        tap(login, R.id.facebookLoginButton)
        AppStart.idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        // single also asserts that exactly one user carries this Facebook id after the first
        // login.
        val u = server.state().users.single { it.facebookId == "fb-1001" }
        assertEquals("aye@example.com", u.email)
        assertTrue(u.url.isNotEmpty())   // the Facebook picture, sent as base64

        // no address, no phone: the address screen first, then the phone number
        val address = AppStart.next(login)!!
        assertTrue(address is SelectUserAddressActivity)
        // Opens the township list for the preset city; the wait needs a second row because row 1
        // is the one chosen.
        tap(address, R.id.tvChooseTownship)   // the city's townships
        val towns = address.findViewById<RecyclerView>(R.id.rvTownShipListParent)
        AppStart.idleUntil { towns.childCount > 1 }
        towns.getChildAt(1).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvChooseAddress).performClick()
        AppStart.idleUntil { destination(address, R.id.nav_host_address_fragment) == R.id.addAndChangeAddressFragment }
        address.findViewById<EditText>(R.id.et_address).setText("No. 5, Lake Road")
        tap(address, R.id.btnSaveAddress)
        AppStart.idleUntil { destination(address, R.id.nav_host_address_fragment) == R.id.addPhoneNumberFragment }
        // The saved address stores the first city and that city's second township, matching the
        // row tapped above.
        assertEquals(server.state().cities[0].id, u.cityId)
        assertEquals(server.state().townshipsOf(u.cityId)[1].id, u.townshipId)
        assertEquals(R.id.addPhoneNumberFragment, destination(address, R.id.nav_host_address_fragment))

        type(address, R.id.emailOrPhoneNoEditText, "09777888999")
        // On the phone screen the button that sends the code has the id forgetPasswordButton.
        tap(address, R.id.forgetPasswordButton)
        AppStart.idleUntil { destination(address, R.id.nav_host_address_fragment) == R.id.otpFragment }
        // The code is read from the server's otps entry for this user, as if the user had received
        // it.
        type(address, R.id.otpView, server.state().otps[u.id]!!.code)
        tap(address, R.id.otpButton)
        AppStart.idleUntil { address.isFinishing }

        assertEquals("09777888999", u.phoneNo)
        // The Facebook-registration flag is set once phone verification completes.
        assertTrue(prefs.getValueBoolean(app.getString(R.string.key_is_facebook_register), false))
        assertEquals(MainActivity::class.java.name, shadowOf(address).nextStartedActivity.component!!.className)

        // the next time, the completed account goes straight home
        val again = AppStart.open(Intent(app, LoginActivity::class.java))
        tap(again, R.id.facebookLoginButton)
        AppStart.idleUntil { shadowOf(again).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        // The second login reuses the existing user instead of creating another.
        assertEquals(1, server.state().users.count { it.facebookId == "fb-1001" })
    }

    @Test
    fun forgotPasswordSendsACodeThenSetsTheNewPassword() {
        val u = account("09111222333")
        val login = AppStart.open(Intent(app, LoginActivity::class.java))
        login.findViewById<View>(R.id.forgotPasswordTextView).performClick()
        val forgot = AppStart.next(login)!!
        assertTrue(forgot is ForgotPasswordActivity)

        // A number that no account uses leaves the flow on this screen and sets an error on the
        // input layout.
        type(forgot, R.id.emailOrPhoneNoEditText, "09000000000")
        tap(forgot, R.id.forgetPasswordButton)
        val til = forgot.findViewById<TextInputLayout>(R.id.emailOrPhoneNoTIL)
        AppStart.idleUntil { til.error != null }
        assertEquals("No account uses this phone number or e-mail.", til.error.toString())

        type(forgot, R.id.emailOrPhoneNoEditText, "09111222333")
        tap(forgot, R.id.forgetPasswordButton)
        AppStart.idleUntil { destination(forgot, R.id.navHostForgotPasswordFragment) == R.id.otpFragment }
        press(forgot, R.id.otpButton)   // no code typed yet: the tap does nothing
        assertEquals(R.id.otpFragment, destination(forgot, R.id.navHostForgotPasswordFragment))
        // Types the code the server generated for this user.
        type(forgot, R.id.otpView, server.state().otps[u.id]!!.code)
        tap(forgot, R.id.otpButton)
        AppStart.idleUntil { destination(forgot, R.id.navHostForgotPasswordFragment) == R.id.resetPasswordFragment }

        type(forgot, R.id.newPasswordEditText, "New@5678")
        type(forgot, R.id.confirmPasswordEditText, "New@5678")
        tap(forgot, R.id.changePasswordButton)
        AppStart.idleUntil { forgot.isFinishing }

        // The server must now accept the new password for this user.
        assertTrue(State.checkPassword(u, "New@5678"))
        // A completed reset also leaves the user logged in.
        assertTrue(prefs.getValueBoolean(app.getString(R.string.key_is_login), false))
        assertEquals(MainActivity::class.java.name, shadowOf(forgot).nextStartedActivity.component!!.className)
    }

    /** A verified account in the server's state; with the address a completed registration gives. */
    private fun account(phone: String, withAddress: Boolean = true): State.User {
        val st = server.state()
        val u = State.User()
        // The account is marked verified from the start.
        u.id = st.nextId("user"); u.name = "Test User"; u.phoneNo = phone; u.verified = true
        if (withAddress) {
            // Takes the first city and its first township; both lists must be non-empty.
            u.cityId = st.cities[0].id; u.townshipId = st.townshipsOf(u.cityId)[0].id; u.address = "No. 1, Main Road"
        }
        // Stores the password in the form that State.checkPassword accepts.
        State.setPassword(u, "Abc@1234")
        st.users.add(u)
        return u
    }

    /** Stands in for graph.facebook.com's picture host (outside, not reachable here): every URL gives a small PNG. */
    private fun servePictures() {
        // The 20×20 PNG is encoded once, and every fetch below serves those same bytes.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val loader = object : ModelLoader<URL, InputStream> {
            override fun buildLoadData(model: URL, width: Int, height: Int, options: Options) =
                ModelLoader.LoadData(ObjectKey(model), object : DataFetcher<InputStream> {
                    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) =
                        callback.onDataReady(ByteArrayInputStream(png))
                    override fun cleanup() {}
                    override fun cancel() {}
                    override fun getDataClass() = InputStream::class.java
                    override fun getDataSource() = DataSource.REMOTE
                })
            // Accepts every URL, so no Glide URL load reaches the network.
            override fun handles(model: URL) = true
        }
        // registry.replace removes Glide's existing URL→InputStream loaders and registers only
        // this factory.
        Glide.get(app).registry.replace(URL::class.java, InputStream::class.java, object : ModelLoaderFactory<URL, InputStream> {
            override fun build(multiFactory: MultiModelLoaderFactory) = loader
            override fun teardown() {}
        })
    }

    /** A finger's tap (down, then up): unlike performClick, a disabled view takes it without a click. */
    private fun press(activity: Activity, id: Int) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6))
        val v = AppStart.reachable(activity.findViewById<View>(id))
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Both events use time 0 and the point (1, 1), inside the view's top-left corner, so
            // the view sees a tap within its bounds.
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        AppStart.idleUntil { true }
    }

    /**
     * Returns null when the host has no current destination, rather than failing as the other
     * tests' helpers do.
     */
    private fun destination(activity: Activity, hostId: Int): Int? =
        ((activity as AppCompatActivity).supportFragmentManager.findFragmentById(hostId) as NavHostFragment)
            .navController.currentDestination?.id
}
