/*
 * Starts the profile screen's navigation graph at a destination chosen by an operation string in
 * the launching intent. It also copies the intent's "isProfile" flag into two activity-scoped view
 * models. onCreate applies the theme, sets the layout, then inflates nav_profile and sets its
 * start point before handing it to the controller.
 */
package com.jalroza.maymayshopbuyer.ui.profile

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.viewmodels.ChangeAddressViewModel
import com.jalroza.maymayshopbuyer.model.viewmodels.ChangePhoneNumberViewModel
import com.jalroza.maymayshopbuyer.util.getDefaultThemeNoActionBar

class ProfileActivity : AppCompatActivity() {

    private val phoneNumberViewModel: ChangePhoneNumberViewModel by viewModels()
    private val addressViewModel: ChangeAddressViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getDefaultThemeNoActionBar(this)
        setContentView(R.layout.activity_profile)

        // The extra's key and its possible values are string resources; a missing extra or an
        // unmatched value opens changePhoneNumberFragment. For example, the opr_password string
        // opens changePasswordFragment.
        val destination = when (intent.getStringExtra(getString(R.string.account_operation))) {
            getString(R.string.opr_rule) -> R.id.ruleFragment
            getString(R.string.opr_address) -> R.id.profileSelectedAddressFragment
            getString(R.string.opr_password) -> R.id.changePasswordFragment
            getString(R.string.member_point_operation) -> R.id.fragmentMemberPointHome
            getString(R.string.get_reward_point_operation) -> R.id.fragmentGetReward
            getString(R.string.wish_list) -> R.id.wishListFragment
            else -> R.id.changePhoneNumberFragment
        }

        // Absent extras read as false; fragments using this activity's ViewModelStore see these
        // same instances and flags.
        phoneNumberViewModel.isProfile = intent.getBooleanExtra("isProfile", false)
        addressViewModel.isProfile = intent.getBooleanExtra("isProfile", false)

        val host =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = host.navController
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_profile)

        // The start destination is set before the graph is assigned, because assigning the graph
        // navigates to its start destination.
        navController.graph = graph.apply { startDestination = destination }
    }

    override fun onResume() {
        super.onResume()
    }
}
