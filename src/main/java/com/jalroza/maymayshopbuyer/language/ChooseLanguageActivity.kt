/*
 * Lets the user pick one of three language options, English, Unicode or ZawGyi, and stores the
 * choice as boolean flags in LanguageSharedPreference. onCreate first reads login state and user
 * id from AppSharedPreference. If a language was already chosen and the intent lacks the
 * callAfterLogin extra, it forwards straight to MainActivity. The radio buttons are kept mutually
 * exclusive by their own listeners, which also relabel the continue button. On continue, logged-in
 * users also send the choice through MyAccountViewModel. The flags are then saved, and the
 * activity either opens MainActivity on the first choice or just closes.
 */
package com.jalroza.maymayshopbuyer.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.jalroza.maymayshopbuyer.MainActivity
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.request.ChangeLanguageReq
import com.jalroza.maymayshopbuyer.model.viewmodels.MyAccountViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.getDefaultThemeNoActionBar
import kotlinx.android.synthetic.main.activity_choose_language.*
import kotlin.properties.Delegates

class ChooseLanguageActivity : AppCompatActivity() {

    companion object {
        /**
         * The intent carries no extras, so callAfterLogin reads false and a user who has already
         * chosen is forwarded to MainActivity at once.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, ChooseLanguageActivity::class.java)
        }
    }

    /**
     * These three mirror the stored flags and are read once in onCreate, only to preselect a radio
     * button.
     */
    private var isEnglish: Boolean = false
    private var isUnicode: Boolean = false
    private var isZawGyi: Boolean = false
    private val viewModel: MyAccountViewModel by viewModels()
    /**
     * notNull throws if these are read before onCreate assigns them; the click handler reads them
     * only after assignment.
     */
    private var IS_LOGIN by Delegates.notNull<Boolean>()
    private var IS_FACEBOOK_LOGIN by Delegates.notNull<Boolean>()
    private lateinit var sharePref: AppSharedPreference
    private lateinit var langSharedPref: LanguageSharedPreference
    private var userID: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.getDefaultThemeNoActionBar()
        setContentView(R.layout.activity_choose_language)
        sharePref = AppSharedPreference(this)
        // The !! assumes getValueBoolean returns non-null when given a default.
        IS_LOGIN = sharePref.getValueBoolean(getString(R.string.key_is_login), false)!!
        IS_FACEBOOK_LOGIN =
            sharePref.getValueBoolean(getString(R.string.key_is_facebook_register), false)!!
        userID = sharePref.getValueInt(getString(R.string.key_user_id))
        langSharedPref = LanguageSharedPreference(this)
        val chosen = langSharedPref.getValueBoolean("chosen", false)!!
        val callAfterLogin = intent.getBooleanExtra("callAfterLogin", false)
        // finish() does not return early, so the rest of onCreate still runs and wires up the
        // views.
        if (chosen && !callAfterLogin){
            startActivity(Intent(this@ChooseLanguageActivity, MainActivity::class.java))
            finish()
        }
        // The back icon appears only when a choice is already stored; on first run the continue
        // button is the only way out.
        if (chosen){
            iconBackLang.visibility = View.VISIBLE
        } else {
            iconBackLang.visibility = View.GONE
        }
        iconBackLang.setOnClickListener {
            finish()
        }

        isEnglish = langSharedPref.getValueBoolean("english", false)!!
        isUnicode = langSharedPref.getValueBoolean("unicode", false)!!
        isZawGyi = langSharedPref.getValueBoolean("zawgyi", false)!!

        // Zawgyi is checked first, then English, and Unicode is the fallback. On a fresh install
        // all three flags are false, so Unicode is checked.
        if (isZawGyi) {
            rad_ZawGyi.isChecked = true
            btnChangeLanguage.text = getString(R.string.continueTxt_zg)
        } else if (isEnglish){
            rad_Eng.isChecked = true
            btnChangeLanguage.text = getString(R.string.continueTxt_eng)
        } else {
            rad_Unicode.isChecked = true
            btnChangeLanguage.text = getString(R.string.continueTxt_uni)
        }

        btnChangeLanguage.setOnClickListener{
            // changeLanguage reads the radio buttons directly, so it gets the current selection
            // even though the preferences are saved afterwards.
            if (IS_FACEBOOK_LOGIN || IS_LOGIN)
                changeLanguage()

            // All three flags are written on every save so that exactly one stays true.
            if (rad_ZawGyi.isChecked) {
                langSharedPref.save("zawgyi", true)
                langSharedPref.save("unicode", false)
                langSharedPref.save("english", false)
                langSharedPref.save("language", "zawgyi")
            } else if (rad_Unicode.isChecked) {
                langSharedPref.save("zawgyi", false)
                langSharedPref.save("unicode", true)
                langSharedPref.save("english", false)
                langSharedPref.save("language", "unicode")
            } else {
                langSharedPref.save("zawgyi", false)
                langSharedPref.save("unicode", false)
                langSharedPref.save("english", true)
                langSharedPref.save("language", "unicode")
            }

            // chosen was captured in onCreate, so only the first confirmation sets it and opens
            // MainActivity; later ones return to the caller.
            if (!chosen){
                langSharedPref.save("chosen", true)
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                finish()
            }
        }

        // These listeners are registered after the preselection above, so that initial check does
        // not fire them.
        rad_ZawGyi.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                rad_Unicode.isChecked = false
                rad_Eng.isChecked = false
                btnChangeLanguage.text = getString(R.string.continueTxt_zg)
            }
        }

        rad_Unicode.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                rad_ZawGyi.isChecked = false
                rad_Eng.isChecked = false
                btnChangeLanguage.text = getString(R.string.continueTxt_uni)
            }
        }

        rad_Eng.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                rad_ZawGyi.isChecked = false
                rad_Unicode.isChecked = false
                btnChangeLanguage.text = getString(R.string.continueTxt_eng)
            }
        }
    }

    private fun changeLanguage(){
        // 1 when English is selected, 2 for either Myanmar encoding
        val language: Int = if (rad_ZawGyi.isChecked || rad_Unicode.isChecked) 2 else 1
        // For example, checking ZawGyi sends language 2 with the stored userID, and checking
        // English sends 1.
        val req = ChangeLanguageReq(userId = userID, language = language, applicationConfigId = 6)
        // The observer is tied to this activity's lifecycle.
        viewModel.changeLanguage(req).observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                }
                Resource.Status.ERROR -> {
                }
                Resource.Status.LOADING -> {
                }
            }
        }
    }
}
