/*
 * Shows the order detail layout and hands the order id from the launching intent to the activity's
 * view model, so code reading that view model can load the matching order.
 */
package com.jalroza.maymayshopbuyer.ui.orderdetail

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.viewmodels.OrderDetailViewModel
import com.jalroza.maymayshopbuyer.util.getDefaultThemeNoActionBar

class OrderDetailActivity : AppCompatActivity() {
    private val viewModel: OrderDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (this).getDefaultThemeNoActionBar()

        setContentView(R.layout.activity_order_detail)

        // Falls back to 0 when the intent has no "orderID" extra.
        val orderId = intent.getIntExtra("orderID", 0)

        viewModel.orderID = orderId
    }


}
