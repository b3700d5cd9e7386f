/*
 * Drives the one-time code step: the user enters a code in the OtpView, the verify button is
 * enabled only once the code is complete, and a click sends it with the stored user ID through the
 * shared OtpViewModel. Verification and resend both run a network check first. Each then observes
 * the request's Resource status to show a loading dialog or a rotating icon, an error line or a
 * snackbar, or the result. On a successful verification, the returned token and user details are
 * written to AppSharedPreference before navigating on. The user ID and email-or-phone value are
 * read in onCreateView and the language flags in onViewCreated, so all are set before any request
 * or resend result uses them.
 */
package com.jalroza.maymayshopbuyer.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentOtpBinding
import com.jalroza.maymayshopbuyer.model.request.OtpResendData
import com.jalroza.maymayshopbuyer.model.response.OtpData
import com.jalroza.maymayshopbuyer.model.response.UserTokenResponse
import com.jalroza.maymayshopbuyer.model.viewmodels.OtpViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.isNetworkConnected
import com.jalroza.maymayshopbuyer.util.setMarginInsetsTop
import com.jalroza.maymayshopbuyer.util.setSafeOnClickListener
import com.jalroza.maymayshopbuyer.util.showOTPSuccessful
import com.jalroza.maymayshopbuyer.util.showToast
import com.mukesh.OtpView

class OtpFragment : Fragment() {
    private lateinit var binding: FragmentOtpBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var sharedPreference: AppSharedPreference
    private lateinit var langSharedPref: LanguageSharedPreference
    /**
     * Read from LanguageSharedPreference in onViewCreated; resendCode checks them in the order
     * English, Unicode, Zawgyi to pick a language code.
     */
    private var isEnglish = false
    private var isUnicode = false
    private var isZawgyi = false
    /**
     * Read in onCreateView and converted with toString() when the resend request is built.
     */
    private var emailOrPhone: String? = ""
    private var userID = 0
    /**
     * Set only by the OtpView completion listener; verifyCode and checkRequirement both read it.
     */
    private lateinit var otpCode: String

    /**
     * activityViewModels scopes the view model to the host activity, so it outlives this fragment
     * and is shared with other fragments of that activity.
     */
    private val viewModel: OtpViewModel by activityViewModels()

    companion object {
        const val TAG = "OtpFragment"

        fun newInstance() = OtpFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOtpBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        langSharedPref = LanguageSharedPreference(requireContext())
        sharedPreference = AppSharedPreference(requireContext())
        // Both values are captured once per view creation and reused by every verify and resend
        // request made from this view.
        userID = sharedPreference.getValueInt(getString(R.string.key_user_id))
        emailOrPhone = sharedPreference.getValueString(getString(R.string.key_emailOrPhoneNo))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val backButton = requireView().findViewById<ImageView>(R.id.imgArrowBack)

        backButton.setMarginInsetsTop()

        requireView().findViewById<ImageView>(R.id.imgArrowBack).setOnClickListener {
            findNavController().navigateUp()
        }

        // Storing the completed code and then re-checking the button keeps otpCode and the
        // button's enabled state in step.
        view.findViewById<OtpView>(R.id.otpView)
            .setOtpCompletionListener { code ->
                otpCode = code
                requireView().findViewById<Button>(R.id.otpButton).apply {
                    checkRequirement(this)
                }
            }

        requireView().findViewById<Button>(R.id.otpButton).setSafeOnClickListener {
            loadData()
        }

        requireView().findViewById<TextView>(R.id.sendOtpTextView).setOnClickListener {
            findNavController().navigateUp()
        }

        isEnglish = langSharedPref.getValueBoolean("english", false)
        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)

        requireView().findViewById<LinearLayout>(R.id.resendOtp).setSafeOnClickListener {
            // Clearing the entered digits and hiding the old error before resending leaves no
            // stale code or message from the previous attempt.
            binding.otpView.text!!.clear()
            binding.otpErrorTextView.visibility = View.GONE
            resendData()
        }
    }

    /**
     * Verification runs only when isNetworkConnected returns true; otherwise the project's toast
     * is shown and nothing is sent.
     */
    private fun loadData() {

        if (isNetworkConnected(requireContext())){
            verifyCode()
        }
        else{
            requireContext().showToast()
        }
    }

    private fun verifyCode(){
        // The request pairs the stored user ID with the entered code and the fixed value 6.
        val data = OtpData(
            this.userID,
            this.otpCode,
            6
        )

        // The result is observed with the view's lifecycle owner, so status updates reach this
        // code only while this fragment's view exists.
        viewModel.verifyRegistration(data).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()

                }

                // The error line stays visible until a new completed code or a resend hides it
                // again.
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    requireView().findViewById<TextView>(R.id.otpErrorTextView).visibility = View.VISIBLE
                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    setContentView(it.data!!)
                }
            }
        }
    }

    private fun setContentView(data: UserTokenResponse){
        // The access token goes under the literal key "token", while the user ID, email and phone
        // use resource-string keys. The user ID overwrites the value read in onCreateView. All
        // four are saved before the navigation call.
        sharedPreference.save("token", data.token.accessToken)
        sharedPreference.save(getString(R.string.key_user_id), data.user.id)
        sharedPreference.save(getString(R.string.key_email), data.user.email)
        sharedPreference.save(getString(R.string.key_phNum), data.user.phoneNo)

        findNavController().navigate(R.id.action_otpFragment_to_resetPasswordFragment)
    }

    private fun resendData(){
        if (isNetworkConnected(requireContext())){
            resendCode()
        }
        else{
            requireContext().showToast()
        }
    }

    private fun resendCode(){
        // Built the same way as the verification request, but with the email-or-phone value in
        // place of the entered code.
        val data = OtpResendData(
            this.userID,
            this.emailOrPhone.toString(),
            6
        )

        viewModel.resendCode(data).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    // For resend, the rotating icon serves as the loading indicator instead of the
                    // dialog; both ERROR and SUCCESS clear the animation.
                    var anim = AnimationUtils.loadAnimation(context, R.anim.rotate)
                    requireView().findViewById<ImageView>(R.id.resendOtpImage).startAnimation(
                        anim
                    )
                }

                Resource.Status.ERROR -> {
                    requireView().findViewById<ImageView>(R.id.resendOtpImage).clearAnimation()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }

                Resource.Status.SUCCESS -> {
                    requireView().findViewById<ImageView>(R.id.resendOtpImage).clearAnimation()
                    var langCode = ""
                    // The first true flag wins: with isEnglish and isUnicode both true, langCode
                    // is "eng". If no flag is set, langCode keeps its initial value.
                    when {
                        isEnglish -> {
                            langCode = "eng"
                        }
                        isUnicode -> {
                            langCode = "uni"
                        }
                        isZawgyi -> {
                            langCode = "zg"
                        }
                    }
                    requireContext().showOTPSuccessful(langCode)
                }
            }
        }
    }

    /**
     * Hides any earlier error and enables the button only for a code of exactly six characters;
     * for example, "12345" leaves it disabled and "123456" enables it.
     */
    private fun checkRequirement(button: Button) {

        requireView().findViewById<TextView>(R.id.otpErrorTextView).visibility = View.GONE

        button.apply {
            isEnabled = otpCode.length == 6

        }


    }
}
