/*
 * Hosts the brand navigation graph and picks its first screen from the launching intent: the brand
 * detail when brandType is "detail", otherwise the all-brands list. The brand id goes into an
 * activity-scoped LandingViewModel that the brand fragments share. newIntent adds no extras, so
 * callers must put brandType and brandID themselves.
 */
package com.jalroza.maymayshopbuyer.ui.brand

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.ActivityBrandBinding
import com.jalroza.maymayshopbuyer.model.viewmodels.LandingViewModel
import com.jalroza.maymayshopbuyer.util.getDefaultThemeNoActionBar

class BrandActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBrandBinding
    private val landingViewModel: LandingViewModel by viewModels()
    private lateinit var navController: NavController

    companion object {
        fun newIntent(context: Context) = Intent(context, BrandActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getDefaultThemeNoActionBar(this)
        binding = ActivityBrandBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val brandType = intent.getStringExtra("brandType")
        // A missing brandID extra gives 0, and a missing or different brandType opens the list.
        landingViewModel.brandID = intent.getIntExtra("brandID", 0)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostBrandFragment) as NavHostFragment
        val navInflater = navHostFragment.navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.nav_brand)
        navController = navHostFragment.navController

        // The start destination is set before the graph is assigned, because assigning the graph
        // navigates to its start destination.
        navGraph.startDestination = when (brandType) {
            "detail" -> R.id.brandDetailFragment
            else -> R.id.viewAllBrandFragment
        }
        navController.graph = navGraph
    }
}
