/*
 * Hosts the registration screen; onCreate calls getDefaultThemeNoActionBar on this activity before
 * setContentView inflates activity_registration.
 */
package com.jalroza.maymayshopbuyer.ui.registration

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.util.getDefaultThemeNoActionBar

class RegistrationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getDefaultThemeNoActionBar(this)
        setContentView(R.layout.activity_registration)
    }
}
