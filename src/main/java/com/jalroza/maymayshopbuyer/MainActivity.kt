/*
 * Hosts the buyer app's bottom navigation bar and shows each tab by resetting the navigation
 * graph's start destination instead of navigating within it. onCreate reads the user id plus the
 * language and login flags from two preference stores, titles the five menu items, sets up the
 * notification badge and builds one receiver for three local broadcast actions. A tap on the bar
 * records selectedMenuID and picks a destination; the order, profile and notification tabs send
 * logged-out users to LoginActivity instead. onResume rereads login and language state, applies
 * the same choice again for selectedMenuID and registers the receiver, which onDestroy
 * unregisters.
 */
package com.jalroza.maymayshopbuyer

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.badge.BadgeDrawable
import com.google.firebase.messaging.FirebaseMessaging
import com.jalroza.maymayshopbuyer.ui.login.LoginActivity
import com.jalroza.maymayshopbuyer.ui.orderdetail.OrderDetailActivity
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.NotificationUtils
import com.jalroza.maymayshopbuyer.util.getDefaultThemeNoActionBar
import com.jalroza.maymayshopbuyer.util.goGooglePlay
import com.jalroza.maymayshopbuyer.version.VersionChecker
import kotlinx.android.synthetic.main.activity_main.*
import kotlin.properties.Delegates

class MainActivity : AppCompatActivity() {

    private lateinit var navController: NavController
    private lateinit var sharedPref: AppSharedPreference
    private var notificationCount = 0
    /**
     * Id of the last bottom menu item chosen; onCreate sets it from the "from" extra, the item
     * listener updates it, and onResume maps it to a fragment.
     */
    var selectedMenuID = 0
    private lateinit var badge: BadgeDrawable
    /**
     * Stays null until a tab picks a fragment and is never cleared afterwards, so a login-gated
     * tab tapped while logged out leaves the previous destination in place.
     */
    private var destination: Int? = null
    private var userId = 0
    /**
     * Only tested for null or empty, so any non-empty value opens the order tab.
     */
    private var from: String? = ""
    /**
     * Language flags are checked in the order English, Unicode, Zawgyi; when none is set, the
     * Unicode titles are used.
     */
    private var isUnicode: Boolean = false
    private var isZawgyi: Boolean = false
    private var isEnglish: Boolean = false
    /**
     * Delegates.notNull throws IllegalStateException if this is read before its first assignment,
     * which onCreate makes before the listener can run.
     */
    private var IS_LOGIN by Delegates.notNull<Boolean>()
    private var IS_FACEBOOK_LOGIN by Delegates.notNull<Boolean>()
    /**
     * Created in onCreate, registered in onResume and unregistered in onDestroy; the !! at those
     * sites relies on onCreate having run first.
     */
    private var mRegistrationBroadcastReceiver: BroadcastReceiver? = null
    /**
     * Inflated once and reused; every tab switch changes its start destination and hands it back
     * to navController.
     */
    private lateinit var navGraph: NavGraph
    private lateinit var langSharedPref: LanguageSharedPreference
    private val versionChecker = VersionChecker()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContentView, so whatever it sets is in place when the layout inflates.
        getDefaultThemeNoActionBar(this)
        setContentView(R.layout.activity_main)

        window.navigationBarColor =
            ContextCompat.getColor(this, R.color.colorPrimary)

        sharedPref = AppSharedPreference(this)
        langSharedPref = LanguageSharedPreference(this)
        userId = sharedPref.getValueInt("user_id")
        from = intent.getStringExtra("from")
        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)
        isEnglish = langSharedPref.getValueBoolean("english", false)

        // Titles are set by position, so the menu must list home, alarm, order, notification and
        // profile in that order. Example: english false, unicode false, zawgyi true gives the
        // Zawgyi titles.
        if (isEnglish) {
            bottomNavBar.menu.getItem(0).title = getString(R.string.home_eng)
            bottomNavBar.menu.getItem(1).title = getString(R.string.alarm_eng)
            bottomNavBar.menu.getItem(2).title = getString(R.string.order_eng)
            bottomNavBar.menu.getItem(3).title = getString(R.string.notification_eng)
            bottomNavBar.menu.getItem(4).title = getString(R.string.profile_eng)
        } else if (isUnicode) {
            bottomNavBar.menu.getItem(0).title = getString(R.string.home_uni)
            bottomNavBar.menu.getItem(1).title = getString(R.string.alarm_uni)
            bottomNavBar.menu.getItem(2).title = getString(R.string.order_uni)
            bottomNavBar.menu.getItem(3).title = getString(R.string.notification_uni)
            bottomNavBar.menu.getItem(4).title = getString(R.string.profile_uni)
        } else if (isZawgyi) {
            bottomNavBar.menu.getItem(0).title = getString(R.string.home_zg)
            bottomNavBar.menu.getItem(1).title = getString(R.string.alarm_zg)
            bottomNavBar.menu.getItem(2).title = getString(R.string.order_zg)
            bottomNavBar.menu.getItem(3).title = getString(R.string.notification_zg)
            bottomNavBar.menu.getItem(4).title = getString(R.string.profile_zg)
        } else {
            bottomNavBar.menu.getItem(0).title = getString(R.string.home_uni)
            bottomNavBar.menu.getItem(1).title = getString(R.string.alarm_uni)
            bottomNavBar.menu.getItem(2).title = getString(R.string.order_uni)
            bottomNavBar.menu.getItem(3).title = getString(R.string.notification_uni)
            bottomNavBar.menu.getItem(4).title = getString(R.string.profile_uni)
        }

        // Read here for the first taps; onResume reads them again so a login finished in
        // LoginActivity counts on return.
        IS_LOGIN = sharedPref.getValueBoolean(getString(R.string.key_is_login), false)
        IS_FACEBOOK_LOGIN = sharedPref.getValueBoolean(getString(R.string.key_is_facebook_register), false)

        // With maxCharacterCount 2 the Material badge shows numbers up to 9 and larger counts as
        // "9+", so a stored count of 12 shows "9+".
        badge = bottomNavBar.getOrCreateBadge(R.id.menuNotification)
        badge.backgroundColor = resources.getColor(R.color.colorPrimary)
        badge.badgeTextColor = resources.getColor(R.color.colorWhite)
        badge.maxCharacterCount = 2
        badge.setBounds(0, 0, 50, 50)

        FirebaseMessaging.getInstance().subscribeToTopic(userId.toString())

        // Must follow the badge setup above, because displayBadge writes to badge.
        displayBadge()

        // "registrationComplete" repeats the topic subscription, "pushNotification" rereads the
        // stored count into the badge, and "redirectTo" opens OrderDetailActivity for the sent
        // order.
        mRegistrationBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {

                if (intent.action == "registrationComplete") {

                    FirebaseMessaging.getInstance().subscribeToTopic(userId.toString())

                } else if (intent.action == "pushNotification") {
                    displayBadge()
                } else if (intent.action == "redirectTo") {
                    val orderDetailIntent =
                        Intent(this@MainActivity, OrderDetailActivity::class.java)
                    // An intent with no orderID extra passes 0.
                    orderDetailIntent.putExtra("orderID", intent.getIntExtra("orderID", 0))
                    startActivity(orderDetailIntent)
                }
            }
        }

        //Setup Bottom Nav with NavController
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The graph is inflated separately and kept in navGraph so its start destination can be
        // changed later and set again.
        val navInflater = navHostFragment.navController.navInflater
        navGraph = navInflater.inflate(R.navigation.nav_controller_main)
        navController = navHostFragment.navController

        // Only the checked item and selectedMenuID are set here; the fragment itself is chosen
        // when onResume runs right after.
        if (!from.isNullOrEmpty()) {
            bottomNavBar.menu.findItem(R.id.menuOrder).isChecked = true
            selectedMenuID = R.id.menuOrder
        } else {
            bottomNavBar.menu.findItem(R.id.menuHome).isChecked = true
            selectedMenuID = R.id.menuHome
        }

        bottomNavBar.setOnNavigationItemSelectedListener { item ->
            selectedMenuID = item.itemId
            when (selectedMenuID) {
                R.id.menuHome -> {
                    destination = R.id.homeFragment
                }
                R.id.menuOrder -> {
                    // When logged out, LoginActivity opens and destination keeps its earlier
                    // value, yet the listener still returns true, so the tapped item shows as
                    // checked.
                    if (IS_LOGIN || IS_FACEBOOK_LOGIN) {
                        destination = R.id.orderFragment
                    } else {
                        val loginIntent = Intent(this, LoginActivity::class.java)
                        startActivity(loginIntent)
                    }
                }
                R.id.menuAlarm -> {
                    destination = R.id.localAlarmFragment
                }
                R.id.menuProfile -> {
                    if (IS_LOGIN || IS_FACEBOOK_LOGIN) {
                        destination = R.id.profileFragment
                    } else {
                        val loginIntent = Intent(this, LoginActivity::class.java)
                        startActivity(loginIntent)
                    }
                }
                R.id.menuNotification -> {
                    // The stored count is reset before the login check, so the badge hides even
                    // when the user is sent to log in.
                    notificationCount = 0
                    sharedPref.save("notificationCount", notificationCount)
                    displayBadge()
                    if (IS_LOGIN || IS_FACEBOOK_LOGIN) {
                        destination = R.id.notificationFragment
                    } else {
                        val loginIntent = Intent(this, LoginActivity::class.java)
                        startActivity(loginIntent)
                    }
                }
                else -> {
                    destination = R.id.homeFragment
                }
            }
            // Setting the graph again starts navigation over at the new start destination, so each
            // tab opens as a fresh root.
            if (destination != null) {
                navGraph.setStartDestination(destination!!)
                navController.setGraph(navGraph)
            }

            // Returning true tells the bar to mark the tapped item as selected.
            true
        }
    }

    /**
     * Positive button passes this app's package name to goGooglePlay; "Remind Later" only
     * dismisses the dialog.
     */
    private fun showUpdateAlertDialog() {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle("Version Update Alert!")
        alertDialogBuilder.setMessage("There is newer version of MayMayShop application available. Click OK to upgrade now?")

        alertDialogBuilder.setPositiveButton("Ok") { _, _ ->
            goGooglePlay(this, this.packageName)
        }

        alertDialogBuilder.setNegativeButton("Remind Later") { di, _ ->
            di.dismiss()
        }

        alertDialogBuilder.show()
    }

    private fun displayBadge() {
        // The count is read from shared preferences each time, since other code writes it there.
        // Example: 3 shows the badge with 3, while 0 or a negative value hides it.
        notificationCount = sharedPref.getValueInt("notificationCount")
        if (notificationCount > 0) {
            badge.isVisible = true
            badge.number = notificationCount
        } else {
            badge.isVisible = false
        }
    }

    override fun onDestroy() {
        val mBroadcastManager = LocalBroadcastManager.getInstance(this)
        // One unregister call removes the receiver from all three filters it was registered under
        // in onResume.
        mBroadcastManager.unregisterReceiver(mRegistrationBroadcastReceiver!!)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()

        // Rereads login and language state, since either may change while another activity is in
        // front.
        IS_LOGIN = sharedPref.getValueBoolean(getString(R.string.key_is_login), false)
        IS_FACEBOOK_LOGIN =
            sharedPref.getValueBoolean(getString(R.string.key_is_facebook_register), false)
        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)
        isEnglish = langSharedPref.getValueBoolean("english", false)

        // Only the checked state changes here; selectedMenuID keeps its value, so the when below
        // still acts on the earlier tab.
        if (!IS_LOGIN && !IS_FACEBOOK_LOGIN) {
            bottomNavBar.menu.findItem(R.id.menuHome).isChecked = true
        }

        if (isEnglish) {
            bottomNavBar.menu.getItem(0).title = getString(R.string.home_eng)
            bottomNavBar.menu.getItem(1).title = getString(R.string.alarm_eng)
            bottomNavBar.menu.getItem(2).title = getString(R.string.order_eng)
            bottomNavBar.menu.getItem(3).title = getString(R.string.notification_eng)
            bottomNavBar.menu.getItem(4).title = getString(R.string.profile_eng)
        } else if (isUnicode) {
            bottomNavBar.menu.getItem(0).title = getString(R.string.home_uni)
            bottomNavBar.menu.getItem(1).title = getString(R.string.alarm_uni)
            bottomNavBar.menu.getItem(2).title = getString(R.string.order_uni)
            bottomNavBar.menu.getItem(3).title = getString(R.string.notification_uni)
            bottomNavBar.menu.getItem(4).title = getString(R.string.profile_uni)
        } else if (isZawgyi) {
            bottomNavBar.menu.getItem(0).title = getString(R.string.home_zg)
            bottomNavBar.menu.getItem(1).title = getString(R.string.alarm_zg)
            bottomNavBar.menu.getItem(2).title = getString(R.string.order_zg)
            bottomNavBar.menu.getItem(3).title = getString(R.string.notification_zg)
            bottomNavBar.menu.getItem(4).title = getString(R.string.profile_zg)
        } else {
            bottomNavBar.menu.getItem(0).title = getString(R.string.home_uni)
            bottomNavBar.menu.getItem(1).title = getString(R.string.alarm_uni)
            bottomNavBar.menu.getItem(2).title = getString(R.string.order_uni)
            bottomNavBar.menu.getItem(3).title = getString(R.string.notification_uni)
            bottomNavBar.menu.getItem(4).title = getString(R.string.profile_uni)
        }

        getDefaultThemeNoActionBar(this)
        // Same mapping as the item listener, minus the login redirect; a gated tab while logged
        // out, or an id with no branch, leaves destination unchanged. Example: opened with a
        // non-empty "from" and logged in, menuOrder gives orderFragment.
        when (selectedMenuID) {
            R.id.menuHome -> {
                destination = R.id.homeFragment
            }
            R.id.menuOrder -> {
                if (IS_LOGIN || IS_FACEBOOK_LOGIN) {
                    destination = R.id.orderFragment
                }
            }
            R.id.menuAlarm -> {
                destination = R.id.localAlarmFragment
            }
            R.id.menuProfile -> {
                if (IS_LOGIN || IS_FACEBOOK_LOGIN) {
                    destination = R.id.profileFragment
                }
            }
            R.id.menuNotification -> {
                if (IS_LOGIN || IS_FACEBOOK_LOGIN) {
                    destination = R.id.notificationFragment
                }
            }
        }

        // While destination is still null, for example when opened from "from" while logged out,
        // the graph is not set here.
        if (destination != null) {
            navGraph.setStartDestination(destination!!)
            navController.setGraph(navGraph)
        }

        //Register Push Notification
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mRegistrationBroadcastReceiver!!,
            IntentFilter("registrationComplete")
        )

        LocalBroadcastManager.getInstance(this).registerReceiver(
            mRegistrationBroadcastReceiver!!,
            IntentFilter("pushNotification")
        )

        LocalBroadcastManager.getInstance(this).registerReceiver(
            mRegistrationBroadcastReceiver!!,
            IntentFilter("redirectTo")
        )

        // Notifications are cleared on each resume.
        NotificationUtils.clearNotifications(applicationContext)
    }

    private fun showWelcomeScreen() {
        // The 3000 ms wait runs on its own thread so the UI thread stays free while the welcome
        // layout shows.
        val t: Thread = object : Thread() {
            override fun run() {
                try {
                    sleep(3000)
                } catch (e: InterruptedException) {
                    // an interrupted wait still hides the welcome screen
                }
                // View visibility must change on the UI thread, hence runOnUiThread after the
                // wait.
                runOnUiThread {
                    layoutWelcomeScreen.visibility = View.GONE
                    layoutMain.visibility = View.VISIBLE
                }
            }
        }
        t.start()
    }

}
