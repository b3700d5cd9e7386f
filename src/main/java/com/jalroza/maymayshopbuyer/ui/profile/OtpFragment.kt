/*
 * Drives a one-time-code screen that verifies or resends a code for the phone number or email
 * passed in the fragment arguments, through the activity-scoped OtpViewModel. onCreateView reads
 * the stored user id and the operation argument, and onViewCreated reads the language flags and
 * wires the listeners. Finishing the code input stores the code and enables the button only when
 * it has six characters. The button and the resend link first check connectivity, then observe a
 * LiveData of Resource, switching the dialog or the animation by status. A successful verification
 * either refreshes the host activity's data or saves a flag, starts MainActivity and finishes.
 */
package com.jalroza.maymayshopbuyer.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.jalroza.maymayshopbuyer.MainActivity
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentOtpBinding
import com.jalroza.maymayshopbuyer.model.request.OtpResendData
import com.jalroza.maymayshopbuyer.model.request.PhoneNumberVerify
import com.jalroza.maymayshopbuyer.model.response.UserTokenMessageResponse
import com.jalroza.maymayshopbuyer.model.viewmodels.OtpViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.isNetworkConnected
import com.jalroza.maymayshopbuyer.util.refreshData
import com.jalroza.maymayshopbuyer.util.setSafeOnClickListener
import com.jalroza.maymayshopbuyer.util.showOTPSuccessful
import com.jalroza.maymayshopbuyer.util.showToast
import kotlinx.android.synthetic.main.fragment_otp.view.*

class OtpFragment : Fragment() {
    private lateinit var binding: FragmentOtpBinding
    private lateinit var operation: String
    private lateinit var otpCode: String
    private lateinit var emailOrPhoneNo: String

    private var isEnglish = false
    private var isUnicode = false
    private var isZawgyi = false
    private var cityId = 0
    private var city_town: String? = null
    private var townId = 0
    private var userID = 0
    // activityViewModels scopes this view model to the host activity, so isfbLogin and other state
    // set there are visible here.
    private val viewModel: OtpViewModel by activityViewModels()

    private lateinit var loadingDialog: LoadingDialog

    private lateinit var langSharedPref: LanguageSharedPreference
    private lateinit var sharedPreference: AppSharedPreference

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOtpBinding.inflate(inflater, container, false)

        loadingDialog = LoadingDialog(requireActivity())

        langSharedPref = LanguageSharedPreference(requireContext())
        sharedPreference = AppSharedPreference(requireContext())

        // Read once per view creation and sent with both the resend and the verify request.
        userID = sharedPreference.getValueInt(getString(R.string.key_user_id))

        // orEmpty turns a missing bundle or key into an empty string instead of null.
        operation = arguments?.getString(getString(R.string.account_operation)).orEmpty()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().imgArrowBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // These three flags choose the message variants below; the when blocks test English, then
        // Unicode, then Zawgyi, so the first true flag wins.
        isEnglish = langSharedPref.getValueBoolean("english", false)
        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)

        emailOrPhoneNo = arguments?.getString(getString(R.string.key_phNum)).orEmpty()

        // The completion callback delivers the full code string, which must be stored before
        // checkRequirement reads its length.
        view.otpView.setOtpCompletionListener {
            otpCode = it

            val btn = requireView().otpButton
            btn.checkRequirement()
        }

        requireView().otpButton.setSafeOnClickListener {
            loadData()
        }

        requireView().sendOtpTextView.setOnClickListener {
            findNavController().navigateUp()
        }

        requireView().resendOtp.setSafeOnClickListener {
            binding.otpErrorTextView.visibility = View.GONE
            // Clearing the input means the user must complete it again, which re-runs
            // checkRequirement before another verify.
            binding.otpView.text!!.clear()

            resendData()
        }
    }

    private fun resendData() {
        if (requireContext().isNetworkConnected()) {
            resendCode()
        } else {
            requireContext().showToast()
        }
    }

    private fun resendCode() {
        // Each resend click starts a new observation tied to viewLifecycleOwner. LOADING spins
        // resendOtpImage, and both ERROR and SUCCESS stop it.
        viewModel.resendCode(OtpResendData(userID, emailOrPhoneNo, 6)).observe(viewLifecycleOwner){ resource ->
            when (resource.status) {
                Resource.Status.ERROR -> {
                    requireView().resendOtpImage.clearAnimation()
                    Snackbar.make(binding.root, resource.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.LOADING -> {
                    requireView().resendOtpImage.startAnimation(
                        AnimationUtils.loadAnimation(context, R.anim.rotate)
                    )
                }
                Resource.Status.SUCCESS -> {
                    requireView().resendOtpImage.clearAnimation()

                    // Passes a short language key to showOTPSuccessful, or an empty string when no
                    // flag is set.
                    val message = when{
                        isEnglish -> "eng"
                        isUnicode -> "uni"
                        isZawgyi -> "zg"
                        else -> ""
                    }
                    requireContext().showOTPSuccessful(message)
                }
                else -> {
                    null
                }
            }
        }
    }

    private fun loadData() {
        if (requireContext().isNetworkConnected()) {
            verifyPhoneNumber()
        } else {
            requireContext().showToast()
        }
    }

    private fun verifyPhoneNumber() {
        // Uses the same user id, destination and constant 6 as the resend request, plus the code
        // captured by the completion listener.
        val phone = PhoneNumberVerify(userID, otpCode, emailOrPhoneNo, 6)

        viewModel.verifyPhoneNumber(phone).observe(viewLifecycleOwner){ resource ->
            when (resource.status) {
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    // The dialog is hidden before the error text is shown, so a failed request
                    // does not leave the loading dialog on screen.
                    requireView().otpErrorTextView.visibility = View.VISIBLE
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()

                    // resource.data may be null here; only the branch that is not isfbLogin
                    // dereferences it.
                    setContentView(resource.data)
                }
                else -> {
                    null
                }
            }
        }
    }

    private fun setContentView(data: UserTokenMessageResponse?) {
        if (!viewModel.isfbLogin) {
            // The server message is shown as is, then refreshData receives the key_phNum key and
            // the verified number.
            requireContext().showToast(data!!.message)

            requireActivity().refreshData(getString(R.string.key_phNum), emailOrPhoneNo)
        } else {
            when {
                isEnglish -> {
                    requireContext().showToast("Successfully added your number.")
                }
                isUnicode -> {
                    requireContext().showToast("\u1016\u102f\u1014\u103a\u1038\u1014\u1036\u1015\u102b\u1010\u103a \u1011\u1032\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u103c\u102e\u1038\u1015\u102b\u1015\u103c\u102e\u104b")
                }
                isZawgyi -> {
                    requireContext().showToast("\u1016\u102f\u1014\u1039\u1038\u1014\u1036\u1015\u102b\u1010\u1039 \u1011\u1032\u1037\u101e\u103c\u1004\u1039\u1038\u107f\u1015\u102e\u1038\u1015\u102b\u107f\u1015\u102e\u104b")
                }
                else -> {
                }
            }

            // The flag is saved before MainActivity starts. finish then removes the current
            // activity, so Back does not return to this screen.
            sharedPreference.save(getString(R.string.key_is_facebook_register), true)

            startActivity(Intent(requireActivity(), MainActivity::class.java))
            requireActivity().finish()
        }
    }

    // As a Button extension, isEnabled refers to the button itself. For example, "12345" has
    // length 5 and disables it, while "123456" enables it. Any new completion also hides the
    // earlier error text.
    private fun Button.checkRequirement() {
        requireView().otpErrorTextView.visibility = View.GONE

        isEnabled = otpCode.length == 6
    }

    // newInstance sets no arguments, so for an instance made this way operation and emailOrPhoneNo
    // read as empty strings.
    companion object {
        const val TAG = "OtpFragment"

        fun newInstance() = OtpFragment()
    }
}
