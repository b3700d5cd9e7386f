/*
 * Displays a static member-benefits layout, applying the no-action-bar theme through
 * getDefaultThemeNoActionBar before setContentView inflates any views.
 */
package com.jalroza.maymayshopbuyer.ui.member_point

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.util.getDefaultThemeNoActionBar

class MemberBenefitsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getDefaultThemeNoActionBar(this@MemberBenefitsActivity)
        setContentView(R.layout.activity_member_benefits)
    }
}
