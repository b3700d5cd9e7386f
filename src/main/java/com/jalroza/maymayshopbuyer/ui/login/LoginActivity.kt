/*
 * Runs the buyer login screen, with two ways in: email or phone plus password, and Facebook. For
 * the first path, text watchers check the fields and set or clear errors, and checkRequirements
 * copies the text into emailOrPhoneNo and password and turns the button on or off; the button then
 * goes through loadData and login to the view model. For the Facebook path, the button starts SDK
 * login, a token change loads the Graph profile, Glide fetches the picture, and the picture is
 * sent as Base64 through loadFacebookData and facebookLogin. Both paths finish in a setContentView
 * overload that writes the session to AppSharedPreference and chooses the next screen.
 */
package com.jalroza.maymayshopbuyer.ui.login

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.jalroza.maymayshopbuyer.MainActivity
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.FacebookUserData
import com.jalroza.maymayshopbuyer.model.UserData
import com.jalroza.maymayshopbuyer.model.UserImage
import com.jalroza.maymayshopbuyer.model.response.FacebookUserTokenResponse
import com.jalroza.maymayshopbuyer.model.response.UserTokenResponse
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.ui.login.forgot.ForgotPasswordActivity
import com.jalroza.maymayshopbuyer.ui.registration.RegistrationActivity
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.StatusHeight
import com.jalroza.maymayshopbuyer.util.getDefaultThemeNoActionBar
import com.jalroza.maymayshopbuyer.util.isNetworkConnected
import com.jalroza.maymayshopbuyer.util.isNumber
import com.jalroza.maymayshopbuyer.util.setSafeOnClickListener
import com.jalroza.maymayshopbuyer.util.showSnackBar
import com.jalroza.maymayshopbuyer.util.showToast
import kotlinx.android.synthetic.main.activity_login.*
import java.io.ByteArrayOutputStream
import java.net.URL
import java.util.Arrays
import org.json.JSONException

/**
 * Holds the session keys and language flags read during onCreate, and the login results it
 * observes from LoginViewModel.
 */
class LoginActivity: AppCompatActivity() {

    /**
     * Created lazily on first access and scoped to this activity, so both login calls share one
     * instance.
     */
    private val viewModel: LoginViewModel by viewModels()

    private lateinit var loadingDialog: LoadingDialog
    /**
     * Assigned only inside the Facebook button handler, and recreated on each click;
     * onActivityResult reads it.
     */
    private lateinit var callbackManager: CallbackManager
    /**
     * Written by checkRequirements on every text change; login() sends these values, and the
     * password is also saved after a successful login.
     */
    lateinit var emailOrPhoneNo: String
    lateinit var password: String

    private lateinit var sharedPreference: AppSharedPreference
    private lateinit var langSharedPref: LanguageSharedPreference
    /**
     * Only one message is picked, in English, Unicode, Zawgyi order; if none of the three flags is
     * true, the watchers set no error text at all.
     */
    private var isUnicode: Boolean = false
    private var isZawgyi: Boolean = false
    private var isEnglish: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getDefaultThemeNoActionBar(this)
        setContentView(R.layout.activity_login)

        loadingDialog = LoadingDialog(this)

        sharedPreference = AppSharedPreference(this)
        langSharedPref = LanguageSharedPreference(this)

        // The ANDROID_ID is saved under "deviceID" each time the screen is created, before any
        // login is tried.
        val deviceID = Settings.Secure.getString(contentResolver,
            Settings.Secure.ANDROID_ID)
        sharedPreference.save("deviceID", deviceID)

        ivBackLogin.setOnClickListener {
            onBackPressed()
        }

        isUnicode = langSharedPref.getValueBoolean("unicode",false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi",false)
        isEnglish = langSharedPref.getValueBoolean("english",false)

        emailOrPhoneNoEditText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    if (s.startsWith("09") && s.toString().isNumber()){
                        if (s.length in 9..11) {
                            emailOrPhoneNoTIL.isErrorEnabled = false
                        } else {
                            if (isEnglish) {
                                emailOrPhoneNoTIL.error = getString(R.string.phone_check_eng)
                            } else if (isUnicode) {
                                emailOrPhoneNoTIL.error = getString(R.string.phone_check_uni)
                            } else if (isZawgyi) {
                                emailOrPhoneNoTIL.error = getString(R.string.phone_check_zg)
                            }
                        }
                    }else{
                        if (s.toString().isNumber()){
                            if (isEnglish) {
                                emailOrPhoneNoTIL.error = getString(R.string.phone_check_eng)
                            } else if (isUnicode) {
                                emailOrPhoneNoTIL.error = getString(R.string.phone_check_uni)
                            } else if (isZawgyi) {
                                emailOrPhoneNoTIL.error = getString(R.string.phone_check_zg)
                            }
                        } else {
                            emailOrPhoneNoTIL.isErrorEnabled = false
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                // afterTextChanged runs after onTextChanged, so checkRequirements sees the error
                // state that was just set.
                loginButton.checkRequirements()
            }
        })

        passwordEditText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Setting error text on a TextInputLayout also turns its error display on, and
                // checkRequirements reads that flag through isErrorEnabled.
                if (s.isEmpty()) {
                    if (isEnglish) {
                        passwordTIL.error = getString(R.string.enter_pw_eng)
                    } else if (isUnicode) {
                        passwordTIL.error = getString(R.string.enter_pw_uni)
                    } else if (isZawgyi) {
                        passwordTIL.error = getString(R.string.enter_pw_zg)
                    }
                } else {
                    passwordTIL.isErrorEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable) {
                loginButton.checkRequirements()
            }
        })

        forgotPasswordTextView.setOnClickListener {
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
        }

        registerTextView.setOnClickListener {
            startActivity(Intent(this,RegistrationActivity::class.java))
        }

        loginButton.setSafeOnClickListener {
            loadData()
        }

        facebookLoginButton.setSafeOnClickListener {

            // The dialog stays up through the whole Facebook flow and is hidden only on cancel,
            // SDK error, picture load failure or the server response.
            loadingDialog.showDialog()
            callbackManager = CallbackManager.Factory.create();
            // Logging out first clears any cached token, so the tracker sees a fresh token once
            // this login completes.
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"))

            accessTokenTracker.startTracking()
            // Covers a token that is already current when tracking starts; otherwise the tracker
            // loads the profile once the new token arrives.
            checkLoginStatus()

            LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                // Left empty because profile loading starts from the token tracker, not from this
                // callback.
                override fun onSuccess(result: LoginResult) {
                }

                override fun onCancel() {
                    loadingDialog.hideDialog()
                }

                override fun onError(error: FacebookException) {
                    loadingDialog.hideDialog()
                }
            })
        }
    }

    private var accessTokenTracker: AccessTokenTracker = object : AccessTokenTracker() {
        override fun onCurrentAccessTokenChanged(
            oldAccessToken: AccessToken?,
            currentAccessToken: AccessToken?
        ) {
            // Load the profile as soon as a token becomes available.
            if (currentAccessToken != null) {
                // A null token, as after logOut, is ignored.
                loadFbUserProfile(currentAccessToken)
            }
        }
    }

    private fun loadFbUserProfile(accessToken: AccessToken) {
        var fbUserEmail = ""
        // The callback runs after executeAsync returns the Graph response; a null object means no
        // profile was read, so the flow stops there with the dialog hidden.
        val request = GraphRequest.newMeRequest(
            accessToken
        ) { `object`, response ->
            if (`object` == null) {
                loadingDialog.hideDialog()
                return@newMeRequest
            }
            try {
                val json = `object`.toString()
                val firstName = `object`!!.getString("first_name")
                val lastName = `object`.getString("last_name")
                fbUserEmail = if (json.contains("email")) {
                    `object`.getString("email")
                } else {
                    "$firstName$lastName@facebook.com"
                }
                val user_social_id = `object`.getString("id")
                // The numeric profile id goes into the Graph picture URL, which asks for a 200x200
                // image.
                val imageURL =
                    "https://graph.facebook.com/$user_social_id/picture?width=200&height=200"
                System.out.println("fb img url > $imageURL")
                Glide.with(applicationContext).load(URL(imageURL)).listener(
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            loadingDialog.hideDialog()
                            // Returning false lets Glide go on with its default failure handling;
                            // the server login is not attempted.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The server login starts only once the picture has loaded, so a
                            // profile with no loadable image never reaches facebookLogin.
                            val base64String = bitmapToBase64EncodedStr(resource!!.toBitmap())
                            loadFacebookData(user_social_id, "$firstName $lastName", fbUserEmail, base64String)
                            // Returning false lets Glide still place the image into imgFBProfile.
                            return false
                        }
                    }
                ).into(imgFBProfile)
            } catch (e: JSONException) {
                // A missing field, such as last_name, ends the callback here after the trace is
                // printed.
                e.printStackTrace()
            }
        }
        val parameters = Bundle()
        // Limits the /me response to these four fields, which are the only ones read above.
        parameters.putString("fields", "first_name,last_name,email,id")
        request.parameters = parameters
        request.executeAsync()
    }

    private fun checkLoginStatus() {
        if (AccessToken.getCurrentAccessToken() != null) {
            val accessToken = AccessToken.getCurrentAccessToken()
            loadFbUserProfile(accessToken)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Hands the login activity result to the Facebook SDK, which delivers it to the callback
        // registered on this manager.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    internal fun loadFacebookData(id: String, name: String, emailOrPhone: String, base64String: String) {
        if (isNetworkConnected(this)) {
            facebookLogin(id, name, emailOrPhone, base64String)
        } else {
            showToast(this)
        }
    }

    internal fun bitmapToBase64EncodedStr(bitmap: Bitmap): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument of 100 has no effect; the bytes are then
        // Base64-encoded with DEFAULT flags, which inserts line breaks.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byte = byteArrayOutputStream.toByteArray()
        return android.util.Base64.encodeToString(byte, Base64.DEFAULT)
    }

    private fun facebookLogin(id: String, name: String, emailOrPhone: String, base64String: String) {
        // The "png" format tag matches the compression used in bitmapToBase64EncodedStr.
        val userImage = UserImage(base64String, "png")
        val fbUserData = FacebookUserData(id, name, emailOrPhone,"",userImage,6)
        viewModel.facebookLogin(fbUserData).observe(this) { response ->
            when (response.status) {
                // Nothing is done here, since the loading dialog has been showing since the button
                // click.
                Resource.Status.LOADING -> {

                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showSnackBar(parentLoginView, "${response.errorMsg}")
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // The argument is a FacebookUserTokenResponse, so Kotlin resolves this call to
                    // the private overload below, not the Activity's layout method.
                    setContentView(response.data!!)
                }
            }
        }
    }

    private fun setContentView(data: FacebookUserTokenResponse) {
        sharedPreference.save("token", data.token.accessToken)
        sharedPreference.save(getString(R.string.key_user_id), data.user.id)
        sharedPreference.save(getString(R.string.key_email), data.user.email)
        sharedPreference.save(getString(R.string.key_phNum), data.user.phoneNo)
        sharedPreference.save("notificationCount", 0)

        // Both city and phone known: the user is marked as Facebook-registered and sent to
        // MainActivity. If the city is 0 but a phone exists, no branch matches, and the data stays
        // saved with no navigation.
        if ((data.user.cityId != 0) && data.user.phoneNo.isNotEmpty()) {
            sharedPreference.save(getString(R.string.key_is_facebook_register), true)
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else if ((data.user.cityId != 0) && (data.user.phoneNo == null || data.user.phoneNo.isEmpty())) {
            val intent = Intent(this,SelectUserAddressActivity::class.java)
            intent.putExtra("callFrom", "FbLogin")
            intent.putExtra("destination", "addPhone")
            startActivity(intent)
        } else if ((data.user.cityId == 0) && (data.user.phoneNo == null || data.user.phoneNo.isEmpty())) {
            val intent = Intent(this,SelectUserAddressActivity::class.java)
            intent.putExtra("callFrom", "FbLogin")
            intent.putExtra("destination", "default")
            startActivity(intent)
        }
    }

    private fun loadData() {
        // Without a network, a toast is shown and no request is made.
        if (isNetworkConnected(this)) {
            login()
        } else {
            showToast(this)
        }
    }

    private fun login() {
        // "buyer" and 6 are fixed values in the request, next to the fields that checkRequirements
        // last filled.
        val request = UserData(emailOrPhoneNo, password, "buyer", 6)
        viewModel.login(request).observe(this, { response ->
            when (response.status) {
                Resource.Status.LOADING -> {
                    // While loading, the login button is swapped for layoutLogoutBtn, and this
                    // swap is reversed on both ERROR and SUCCESS.
                    loginButton.visibility = View.GONE
                    layoutLogoutBtn.visibility = View.VISIBLE
                }
                Resource.Status.ERROR -> {
                    loginButton.visibility = View.VISIBLE
                    layoutLogoutBtn.visibility = View.GONE

                    // The snackbar is given the status bar height, which is passed on to
                    // showSnackBar.
                    showSnackBar(
                        parentLoginView, StatusHeight.getStatusBarHeight(this),
                        "${response.errorMsg}"
                    )
                }
                Resource.Status.SUCCESS -> {
                    loginButton.visibility = View.VISIBLE
                    layoutLogoutBtn.visibility = View.GONE
                    setContentView(response.data!!)
                }
            }
        })
    }

    private fun setContentView(data: UserTokenResponse) {
        sharedPreference.save("token", data.token.accessToken)
        sharedPreference.save(getString(R.string.key_user_id), data.user.id)
        sharedPreference.save(getString(R.string.key_email), data.user.email)
        sharedPreference.save(getString(R.string.key_phNum), data.user.phoneNo)
        sharedPreference.save("notificationCount", 0)
        // Unlike the Facebook overload, this one also saves the typed password.
        sharedPreference.save(getString(R.string.key_password), password)

        // A known city marks the session as logged in and finishes, which returns to the previous
        // screen instead of opening MainActivity.
        if (data.user.cityId != 0) {
            sharedPreference.save(getString(R.string.key_is_login), true)
            finish()
        } else {
            // With city 0 the user goes to address selection tagged as coming from "Login", and
            // key_is_login is not set.
            val intent = Intent(this,SelectUserAddressActivity::class.java)
            intent.putExtra("callFrom", "Login")
            intent.putExtra("destination", "default")
            startActivity(intent)
        }
    }

    // Enables the button only when both fields are filled and neither shows an error.
    fun Button.checkRequirements() {
        // The receiver is loginButton, so isEnabled below sets that button; reading the fields
        // here also refreshes the values that login() sends.
        emailOrPhoneNo = emailOrPhoneNoEditText.text.toString()
        password = passwordEditText.text.toString()

        isEnabled = !emailOrPhoneNoTIL.isErrorEnabled && !passwordTIL.isErrorEnabled
            && emailOrPhoneNo.isNotEmpty() && password.isNotEmpty()
    }

}
