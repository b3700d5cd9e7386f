/*
 * Applies getDefaultThemeNoActionBar before inflating its bound layout, then shows that layout. It
 * reads no intent extras and no view model.
 */
package com.jalroza.maymayshopbuyer.ui.login.forgot

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalroza.maymayshopbuyer.databinding.ActivityForgotPasswordBinding
import com.jalroza.maymayshopbuyer.util.getDefaultThemeNoActionBar

// Hosts nav_forgot_password: forgot password -> OTP -> reset password
class ForgotPasswordActivity : AppCompatActivity() {

    private lateinit var binding: ActivityForgotPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getDefaultThemeNoActionBar(this)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
