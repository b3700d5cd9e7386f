/*
 * Lets the user request a password reset by email or phone number. A TextWatcher checks digit-only
 * input as a phone number, stores the text, and enables the button only when there is text and no
 * error. A click checks connectivity and then calls the activity-scoped ForgotPasswordViewModel.
 * Its result stream drives a loading dialog, an inline error, or, on success, saving the session
 * values to preferences and navigating to the OTP screen. Three language flags read in
 * onCreateView decide which error string is shown.
 */
package com.jalroza.maymayshopbuyer.ui.login.forgot

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentForgotPasswordBinding
import com.jalroza.maymayshopbuyer.model.ForgotPasswordData
import com.jalroza.maymayshopbuyer.model.response.UserTokenMessageResponse
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.getDefaultThemeNoActionBar
import com.jalroza.maymayshopbuyer.util.isNetworkConnected
import com.jalroza.maymayshopbuyer.util.isNumber
import com.jalroza.maymayshopbuyer.util.setMarginInsetsTop
import com.jalroza.maymayshopbuyer.util.setSafeOnClickListener
import com.jalroza.maymayshopbuyer.util.showToast

class ForgotPasswordFragment : Fragment() {
    private lateinit var binding: FragmentForgotPasswordBinding
    private val viewModel: ForgotPasswordViewModel by activityViewModels()
    /**
     * Assigned only in afterTextChanged, so it must be set by typing before forgotPassword reads
     * it, or the lateinit access throws.
     */
    private lateinit var emailOrPhoneNumber: String
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var sharedPreference: AppSharedPreference
    private lateinit var langSharedPref: LanguageSharedPreference
    private var isUnicode = false
    private var isZawgyi = false
    private var isEnglish = false
    companion object {
        const val TAG = "ForgotPasswordFragment"

        fun newInstance() = ForgotPasswordFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())
        langSharedPref = LanguageSharedPreference(requireContext())
        // The flags are read once per view creation, so a language change takes effect only when
        // the view is recreated.
        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)
        isEnglish = langSharedPref.getValueBoolean("english", false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgArrowBack.setOnClickListener { activity?.finish() }
        binding.imgArrowBack.setMarginInsetsTop()

        requireView().findViewById<TextInputEditText>(R.id.emailOrPhoneNoEditText).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                requireView().findViewById<TextInputLayout>(R.id.emailOrPhoneNoTIL).isErrorEnabled = false
                // Empty text only has its error cleared.
                if (s.isNotEmpty()) {
                    // Only all-digit input is validated, so an email address passes without any
                    // check.
                    if (s.toString().isNumber()) {
                        // The input must start with "09" and be 9 to 11 characters long, limits
                        // included. "0912345678" (10) passes, "091234" (6) is too short and
                        // "1912345678" has the wrong prefix.
                        if (!(s.startsWith("09") && s.length >= 9 && s.length <= 11)) {
                            // English is checked first, then Unicode, then Zawgyi. If no flag is
                            // set, the home_uni string is shown.
                            if (isEnglish)
                                requireView().findViewById<TextInputLayout>(R.id.emailOrPhoneNoTIL).error = getString(R.string.errPhoneNumber_eng)
                            else
                                if (isUnicode) requireView().findViewById<TextInputLayout>(R.id.emailOrPhoneNoTIL).error = getString(R.string.errPhoneNumber_uni)
                                else
                                    if (isZawgyi) requireView().findViewById<TextInputLayout>(R.id.emailOrPhoneNoTIL).error = getString(R.string.errPhoneNumber_zg)
                                    else requireView().findViewById<TextInputLayout>(R.id.emailOrPhoneNoTIL).error = getString(R.string.home_uni)
                        }
                        else
                            requireView().findViewById<TextInputLayout>(R.id.emailOrPhoneNoTIL).isErrorEnabled = false
                    }
                    this@ForgotPasswordFragment.requireContext().getDefaultThemeNoActionBar()
                }
            }

            override fun afterTextChanged(s: Editable) {
                emailOrPhoneNumber = s.toString()
                // Setting a non-null error on a TextInputLayout enables its error state. Because
                // this runs after onTextChanged, it sees the state just decided there.
                binding.forgetPasswordButton.isEnabled = !requireView().findViewById<TextInputLayout>(R.id.emailOrPhoneNoTIL).isErrorEnabled && emailOrPhoneNumber.isNotEmpty()
            }
        })

        binding.forgetPasswordButton.setSafeOnClickListener {
            loadData()
        }
    }

    private fun loadData() {
        // When offline, only a toast is shown and no request is sent.
        if (requireContext().isNetworkConnected())
            forgotPassword()
        else
            requireContext().showToast()
    }

    private fun forgotPassword() {
        val jsonObject = ForgotPasswordData(
            emailOrPhoneNumber,
            6
        )
        // Observing with viewLifecycleOwner ends the observation when the view is destroyed. Each
        // click starts a new request and a new observer.
        viewModel.forgotPassword(jsonObject).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    // The server message goes into the field's error. The button state is not
                    // recalculated until the text changes again.
                    requireView().findViewById<TextInputLayout>(R.id.emailOrPhoneNoTIL).error = it.errorMsg.toString()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // A SUCCESS result is expected to carry data. The !! throws if it is null.
                    setContentView(it.data!!)
                }
            }
        }
    }

    /**
     * Despite its name, this sets no layout. It stores the access token, user id and entered email
     * or phone in AppSharedPreference, then moves to the OTP screen.
     */
    private fun setContentView(data: UserTokenMessageResponse) {
        // The token uses a literal key, while the other two keys come from string resources.
        sharedPreference.save("token", data.token.accessToken)
        sharedPreference.save(getString(R.string.key_user_id), data.user.id)
        sharedPreference.save(getString(R.string.key_emailOrPhoneNo), emailOrPhoneNumber)
        // All three values are saved before navigating, so they are already in preferences when
        // the OTP destination starts.
        findNavController().navigate(R.id.action_forgetPasswordFragment_to_otpFragment)
    }
}
