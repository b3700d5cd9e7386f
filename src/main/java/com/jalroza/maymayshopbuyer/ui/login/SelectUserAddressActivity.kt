/*
 * Sets up the address-setup screen. It reads two intent extras: one records in the activity-scoped
 * ChangeAddressViewModel whether the user came from Facebook login, and the other chooses which
 * fragment the nav_user_address graph starts on before the graph is attached to the NavController.
 */
package com.jalroza.maymayshopbuyer.ui.login

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.viewmodels.ChangeAddressViewModel
import com.jalroza.maymayshopbuyer.util.getDefaultThemeNoActionBar

class SelectUserAddressActivity : AppCompatActivity(R.layout.activity_select_user_address) {
    private lateinit var navController: NavController
    private val viewModel: ChangeAddressViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        this.getDefaultThemeNoActionBar()
        super.onCreate(savedInstanceState)

        val callFrom = intent.getStringExtra("callFrom")
        val destination = intent.getStringExtra("destination")

        // The when has no else branch, so a missing or unrecognised callFrom leaves isFbLogin at
        // whatever value the view model already holds.
        when(callFrom) {
            "FbLogin" -> {
                viewModel.isFbLogin = true
            }
            "Login" -> {
                viewModel.isFbLogin = false
            }
        }

        // The cast assumes the layout's nav_host_address_fragment is a NavHostFragment.
        val mNavHostFragment = (supportFragmentManager.findFragmentById(R.id.nav_host_address_fragment) as NavHostFragment)
        val inflater = mNavHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_user_address)
        navController = mNavHostFragment.navController

        // Only the exact string "addPhone" starts on the phone-number screen; null or any other
        // value starts on the address screen.
        graph.setStartDestination(if (destination == "addPhone") R.id.addPhoneNumberFragment else R.id.addAndChangeAddressFragment)

        // The start destination is set before the graph is assigned, so the first screen shown is
        // the one chosen above.
        navController.graph = graph
    }
}
