/*
 * Lets a signed-in user add a phone number. The shared forgot-password layout is relabelled in the
 * chosen language, typed input is checked as a local mobile number, and the submit button sends it
 * with the stored user id. The request's LiveData drives a loading dialog, and on success the
 * fragment sets a flag on the shared OTP view model and navigates to the OTP screen with the
 * number. The text watcher has to run before any submit, because it assigns phoneNumber and is
 * what enables the button.
 */
package com.jalroza.maymayshopbuyer.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentForgotPasswordBinding
import com.jalroza.maymayshopbuyer.model.response.ChangePhoneNumberData
import com.jalroza.maymayshopbuyer.model.response.UserResponse
import com.jalroza.maymayshopbuyer.model.viewmodels.ChangePhoneNumberViewModel
import com.jalroza.maymayshopbuyer.model.viewmodels.OtpViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.isNetworkConnected
import com.jalroza.maymayshopbuyer.util.isNumber
import com.jalroza.maymayshopbuyer.util.setSafeOnClickListener
import com.jalroza.maymayshopbuyer.util.showSnackBar
import com.jalroza.maymayshopbuyer.util.showToast

class AddPhoneNumberFragment : Fragment() {

    private lateinit var binding: FragmentForgotPasswordBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var sharedPreference: AppSharedPreference
    /**
     * Both view models are scoped to the host activity, so other fragments of that activity share
     * these instances, including the flag set in setContentView.
     */
    private val viewModel: ChangePhoneNumberViewModel by activityViewModels()
    private val otpViewModel: OtpViewModel by activityViewModels()
    private lateinit var phoneNumber: String
    /**
     * Read from preferences in onCreateView and sent unchanged as the request's user id.
     */
    private var userId: Int = 0

    companion object {
        fun newInstance() = AddPhoneNumberFragment()
        const val TAG = "ChangePhoneNumberFragment"
        const val CHANGE_PHONE_NUMBER = 1111
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        sharedPreference = AppSharedPreference((requireContext()))
        langSharedPref = LanguageSharedPreference(requireContext())

        userId = sharedPreference.getValueInt(getString(R.string.key_user_id))
        return binding.root
    }

    private var isUnicode = false
    private var isZawgyi = false
    private var isEnglish = false

    private lateinit var langSharedPref: LanguageSharedPreference
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgArrowBack.setOnClickListener {
            activity?.finish()
        }
        // The flags are checked in the order English, Unicode, Zawgyi, and the first true one
        // picks the label and error texts. If none is set, the label keeps its layout text and no
        // error message is assigned.
        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)
        isEnglish = langSharedPref.getValueBoolean("english", false)

        if (isEnglish) {
            binding.tvPhoneCode.text = "Please add your phone number."
        } else if (isUnicode) {
            binding.tvPhoneCode.text = "ဖုန်းနံပါတ် ထည့်သွင်းပါ"
        } else if (isZawgyi) {
            binding.tvPhoneCode.text =
                "\u1016\u102f\u1014\u1039\u1038\u1014\u1036\u1015\u102b\u1010\u1039 \u1011\u100a\u1037\u1039\u101e\u103c\u1004\u1039\u1038\u1015\u102b"
        }


        requireView()
            .findViewById<TextInputEditText>(R.id.emailOrPhoneNoEditText)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Non-numeric input leaves the error state as it was. Numeric input passes
                    // only if it starts with "09" and has 9 to 11 characters: "0912345678" (10)
                    // clears the error, while "0812345" or "091234567890" (12) sets one.
                    if (isNumber(s.toString())) {
                        if (s.startsWith("09") && s.length >= 9 && s.length <= 11) {
                            requireView().findViewById<TextInputLayout>(R.id.emailOrPhoneNoTIL)
                                .isErrorEnabled = false
                        } else {
                            // Assigning an error message turns on the layout's error state, which
                            // afterTextChanged reads to disable the button.
                            if (isEnglish) {
                                requireView().findViewById<TextInputLayout>(R.id.emailOrPhoneNoTIL)
                                    .error = getString(R.string.phone_check_eng)
                            } else if (isUnicode) {
                                requireView().findViewById<TextInputLayout>(R.id.emailOrPhoneNoTIL)
                                    .error = getString(R.string.phone_check_uni)
                            } else if (isZawgyi) {
                                requireView().findViewById<TextInputLayout>(R.id.emailOrPhoneNoTIL)
                                    .error = getString(R.string.phone_check_zg)
                            }
                        }
                    }

                }

                override fun afterTextChanged(s: Editable) {
                    // afterTextChanged runs after onTextChanged, so the error state read here
                    // already reflects this edit.
                    phoneNumber = s.toString()
                    binding.forgetPasswordButton.isEnabled =
                        !binding.emailOrPhoneNoTIL.isErrorEnabled && phoneNumber.isNotEmpty()


                }


            })

        binding.forgetPasswordButton.setSafeOnClickListener {
            loadData()
        }
    }

    private fun loadData() {
        // Without a connection, only a toast is shown and no request is made.
        if (requireContext().isNetworkConnected()) {
            changePhoneNo()
        } else showToast(requireContext())
    }

    private fun changePhoneNo() {

        // applicationConfigId is sent as the fixed value 6.
        val requestData = ChangePhoneNumberData(
            userId = userId,
            emailOrPhoneNo = phoneNumber,
            applicationConfigId = 6,

            )

        // Each submit starts a new request and adds a new observer tied to the view's lifecycle,
        // so results are not delivered after the view is destroyed.
        viewModel.changePhoneNumber(requestData).observe(viewLifecycleOwner) { resource ->

            when (resource.status) {

                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // The response body is passed on, but setContentView does not read it; only
                    // the typed number goes forward.
                    setContentView(resource.data!!)

                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar("${resource.errorMsg}")

                }
            }
        }
    }


    private fun setContentView(data: UserResponse) {
        // Set before navigating, so the OTP screen, reading the activity-scoped view model, finds
        // it already true.
        otpViewModel.isfbLogin = true
        val bundle = bundleOf(
            getString(R.string.account_operation) to getString(R.string.opr_phone_number),
            getString(R.string.key_phNum) to phoneNumber
        )

        // The bundle marks the operation as a phone-number change and carries the number for the
        // OTP step.
        findNavController().navigate(R.id.action_addPhoneNumberFragment_to_otpFragment, bundle)
    }
}
