/*
 * Hosts the cart screens. It reads the product, SKU, count and source extras from the launching
 * intent and copies them into two activity-scoped view models. It then installs the cart
 * navigation graph and opens either the cart screen or the reward-cart screen. The nav controller
 * goes into a shared top-level property, so code that reads it must run after onCreate.
 */
package com.jalroza.maymayshopbuyer.ui.cart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.viewmodels.CartViewModel
import com.jalroza.maymayshopbuyer.model.viewmodels.RewardCartViewModel
import com.jalroza.maymayshopbuyer.util.getDefaultThemeNoActionBar

class CartActivity : AppCompatActivity() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, CartActivity::class.java)
        }
    }

    private var productID = 0
    private var skuID = 0
    private var from:String = ""
    private val viewModel: RewardCartViewModel by viewModels()
    private val cartViewModel: CartViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getDefaultThemeNoActionBar(this)
        setContentView(R.layout.activity_cart)

        // A missing extra becomes the string "null" here, not an empty string, because toString is
        // applied to a null String?.
        from = (intent.getStringExtra("callFor") as String?).toString()
        val productId = intent.getIntExtra("productID",0)
        val skuId = intent.getIntExtra("skuID",0)
        val productCount = intent.getIntExtra("productCount",0)

        viewModel.productID = productId
        cartViewModel.productID = productId
        viewModel.skuID = skuId
        cartViewModel.skuID = skuId
        // "from" is read only when "callFor" is non-empty, and a missing "from" also yields
        // "null".
        viewModel.from = if (from.isEmpty()) "" else (intent.getStringExtra("from") as String?).toString()


        // Only a buy-now entry seeds the order quantity, and any other entry leaves the cart view
        // model's value unchanged.
        if (viewModel.from == "cartBuyNow") {
            cartViewModel.orderQty = productCount
        }


        val finalHost = supportFragmentManager.findFragmentById(R.id.navHostCartFragment) as NavHostFragment
        val navInflater = finalHost.navController.navInflater
        val graph = navInflater.inflate(R.navigation.nav_cart)

        // The graph must be set before navigate, or no destination can be reached.
        navController = finalHost.navController
        navController.graph = graph


        // Any value other than "rewardCart", including "null", opens the cart screen.
        when(from) {
            "cart" -> navController.navigate(R.id.cartFragment)
            "rewardCart" -> navController.navigate(R.id.rewardCartFragment)
            else -> navController.navigate(R.id.cartFragment)
        }



    }
}
