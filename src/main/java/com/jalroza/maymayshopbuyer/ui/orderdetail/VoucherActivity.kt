/*
 * Stores the orderID extra (0 when missing) in its VoucherViewModel, then places
 * POSVoucherFragment directly in the content frame without inflating a layout.
 */
package com.jalroza.maymayshopbuyer.ui.orderdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.jalroza.maymayshopbuyer.model.viewmodels.VoucherViewModel
import com.jalroza.maymayshopbuyer.util.getDefaultThemeNoActionBar

// Shows the POS voucher of the order in the "orderID" extra
class VoucherActivity : AppCompatActivity() {
    private val viewModel: VoucherViewModel by viewModels()

    companion object {
        fun newIntent(context: Context) = Intent(context, VoucherActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getDefaultThemeNoActionBar(this)

        viewModel.orderID = intent.getIntExtra("orderID", 0)

        // Runs only on first creation. After recreation, the fragment manager restores the
        // existing fragment on its own.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, POSVoucherFragment())
                .commit()
        }
    }
}
