package com.jalroza.maymayshopbuyer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import stubserver.Server
import stubserver.ShopData
import stubserver.State
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The start: `mvn -B test -Dtest=AppStart` runs the stand-in server, points the app at it, launches the
 * activity the manifest marks as launcher as Android does, and prints what each screen shows; on the language
 * chooser it picks English (or -Dstart.language=unicode|zawgyi) and Continue, and prints the home screen.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val server = serve()
        try {
            val chooser = launch()
            println(screen(chooser))
            val main = chooseLanguage(chooser, System.getProperty("start.language") ?: "english")!!
            println(screen(main))
        } finally {
            server.stop()
        }
    }

    companion object {
        /** Starts the stand-in server on a free port and points the app's setting at it. */
        fun serve(): Server {
            freshProcess()
            return Server.start(0).also { System.setProperty("maymayshop.api", it.baseUrl()) }
        }

        /**
         * Robolectric gives each test a new Application but keeps static fields between the tests of one JVM.
         * androidx's AndroidViewModelFactory caches the first Application it is given, so the app's view models
         * (and their repositories, which read the saved token) would belong to an earlier test; a new process
         * starts with none cached.
         */
        private fun freshProcess() {
            ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
                .apply { isAccessible = true }.set(null, null)
        }

        /**
         * Test fixture: a registered user with an address, logged in as LoginActivity leaves it (token and ids in
         * the app's preferences), the language chosen as ChooseLanguageActivity leaves it.
         */
        fun loggedIn(server: Server, phone: String = "09123456789", password: String = "Abc@1234"): State.User {
            val st = server.state()
            val u = State.User()
            u.id = st.nextId("user"); u.name = "Test User"; u.phoneNo = phone; u.verified = true
            u.cityId = st.cities[0].id; u.townshipId = st.townshipsOf(u.cityId)[0].id; u.address = "No. 1, Main Road"
            State.setPassword(u, password)
            st.users.add(u)
            val app = RuntimeEnvironment.getApplication()
            val prefs = AppSharedPreference(app)
            prefs.save("token", st.issueToken(u))
            prefs.save(app.getString(R.string.key_user_id), u.id)
            prefs.save(app.getString(R.string.key_phNum), phone)
            prefs.save(app.getString(R.string.key_password), password)
            prefs.save(app.getString(R.string.key_is_login), true)
            LanguageSharedPreference(app).apply { save("chosen", true); save("english", true) }
            return u
        }

        /** What the system does at process start (the manifest's FirebaseInitProvider), then the launcher activity. */
        fun launch(): Activity {
            val app = RuntimeEnvironment.getApplication()
            FirebaseApp.initializeApp(app)
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
            return open(intent.setClassName(app, info.name))
        }

        @Suppress("UNCHECKED_CAST")
        fun open(intent: Intent): Activity {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()
            idleUntil { false }
            return activity
        }

        /** Opens the activity the given one started last, if any. */
        fun next(activity: Activity): Activity? = shadowOf(activity).nextStartedActivity?.let { open(it) }

        fun chooseLanguage(chooser: Activity, language: String): Activity? {
            val radio = mapOf("english" to R.id.rad_Eng, "unicode" to R.id.rad_Unicode, "zawgyi" to R.id.rad_ZawGyi)
            reachable(chooser.findViewById<CompoundButton>(radio.getValue(language))).performClick()
            reachable(chooser.findViewById<View>(R.id.btnChangeLanguage)).performClick()
            return next(chooser)
        }

        /** An order placed through the server's PostOrder, as checkout places it (cash on delivery unless [payment] says other). */
        fun order(server: Server, user: State.User, payment: String = """{"paymentServiceId":7}"""): ShopData.Order {
            val st = server.state()
            val p = st.products.first { p -> p.skus.any { it.qty > 0 } }
            val s = p.skus.first { it.qty > 0 }
            val c = URL(server.baseUrl() + "shop/api/Order/PostOrder").openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.setRequestProperty("Authorization", "Bearer " + st.issueToken(user))
            c.outputStream.use { it.write("""{"productInfo":[{"productId":${p.id},"skuId":${s.skuId},"qty":1}],"paymentInfo":$payment}""".toByteArray()) }
            check(c.responseCode == 200) { c.errorStream.reader().readText() }
            return st.shopData.orders.last()
        }

        fun type(activity: Activity, id: Int, text: String) {
            activity.findViewById<EditText>(id).setText(text)
            idleUntil { true }
        }

        /** A click as the user gives it: the app ignores clicks within 5 s of the device's start or of the last click. */
        fun tap(activity: Activity, id: Int) = tap(activity.findViewById<View>(id))

        fun tap(v: View) {
            reachable(v)
            ShadowSystemClock.advanceBy(Duration.ofSeconds(6))
            v.performClick()
            idleUntil { true }
        }

        /** What a finger needs before it taps [v], once the screen is drawn: the view is shown, with a width and a height. */
        fun <T : View> reachable(v: T): T {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))   // a frame: what changed is laid out
            return v.also { check(it.isShown && it.width > 0 && it.height > 0) { "a finger can't see or reach $it" } }
        }

        /** A finger dragging the list up, far enough to reach its end. */
        fun dragUp(list: RecyclerView) {
            reachable(list)
            val t = SystemClock.uptimeMillis()
            val x = list.width / 2f
            var y = list.height - 2f
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            repeat(30) {
                y -= 100f
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * (it + 1), MotionEvent.ACTION_MOVE, x, y, 0))
            }
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y, 0))
        }

        /** Runs the main looper, letting network answers arrive, until [done] or 3 s pass. */
        fun idleUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 3000
            do {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(25)
            } while (!done() && System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** The visible texts, buttons and their states, and the bottom navigation's titles. */
        fun screen(activity: Activity): String {
            val out = StringBuilder("== ${activity.javaClass.simpleName}\n")
            fun walk(v: View, depth: Int) {
                if (v.visibility != View.VISIBLE) return
                if (v is BottomNavigationView) {
                    val items = (0 until v.menu.size()).map { v.menu.getItem(it) }
                    out.append("  ".repeat(depth)).append("[nav] ")
                        .append(items.joinToString(" | ") { (if (it.isChecked) "*" else "") + it.title }).append('\n')
                    return
                }
                if (v is TextView && v.text.isNotBlank()) {
                    out.append("  ".repeat(depth)).append(if (v is CompoundButton) (if (v.isChecked) "(x) " else "( ) ") else "")
                        .append(v.text.toString().replace('\n', ' '))
                        .append(if (v.isClickable && v !is CompoundButton) " [button${if (v.isEnabled) "" else ", disabled"}]" else "")
                        .append('\n')
                }
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), depth + 1)
            }
            walk(activity.window.decorView, 0)
            return out.toString()
        }
    }
}
