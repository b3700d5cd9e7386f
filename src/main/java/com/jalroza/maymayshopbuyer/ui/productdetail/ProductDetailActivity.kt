/*
 * Opens the product detail navigation graph with a start screen chosen from the launching intent.
 * newIntent adds no extras, so callers put "from" and "productID" on the intent themselves.
 */
package com.jalroza.maymayshopbuyer.ui.productdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.viewmodels.ProductDetailViewModel
import com.jalroza.maymayshopbuyer.util.getDefaultThemeNoActionBar

class ProductDetailActivity : AppCompatActivity() {

    private val viewModel: ProductDetailViewModel by viewModels()
    private lateinit var navController: NavController

    companion object {
        fun newIntent(context: Context) = Intent(context, ProductDetailActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getDefaultThemeNoActionBar(this)
        setContentView(R.layout.activity_product_detail)

        val from = intent.getStringExtra("from")
        // A missing "productID" leaves productId at 0. It is set before the graph is assigned,
        // which is when the start fragment gets created.
        viewModel.productId = intent.getIntExtra("productID", 0)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostProductDetailFragment) as NavHostFragment
        val navInflater = navHostFragment.navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.nav_product_detail)
        navController = navHostFragment.navController

        // The start is changed on the inflated graph before that graph is assigned below, because
        // assigning it navigates to whatever start it has at that moment. "rewardProductDetail"
        // opens rewardPDFragment, and a missing or unknown "from" opens productDetailP2Fragment.
        navGraph.startDestination = when (from) {
            "productDetail" -> R.id.productDetailFragment
            "rewardProductDetail" -> R.id.rewardPDFragment
            else -> R.id.productDetailP2Fragment
        }
        navController.graph = navGraph
    }
}
