/*
 * Lets a signed-in user enter a new phone number, checks its format while it is typed, and sends
 * it through the shared view model before moving on to a verification screen. The stored user id
 * and current number are read when the view is created. The chosen display language decides which
 * error or warning text is shown. A text watcher keeps the submit button's enabled state in step
 * with the field's error state. On submit, the code checks the network and rejects a number equal
 * to the stored one; otherwise the request's LiveData result drives the loading dialog, an error
 * snackbar, or navigation on success.
 */
package com.jalroza.maymayshopbuyer.ui.profile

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
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentForgotPasswordBinding
import com.jalroza.maymayshopbuyer.model.response.ChangePhoneNumberData
import com.jalroza.maymayshopbuyer.model.response.UserResponse
import com.jalroza.maymayshopbuyer.model.viewmodels.ChangePhoneNumberViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.isNetworkConnected
import com.jalroza.maymayshopbuyer.util.isNumber
import com.jalroza.maymayshopbuyer.util.setSafeOnClickListener
import com.jalroza.maymayshopbuyer.util.showSnackBar
import com.jalroza.maymayshopbuyer.util.showToast

class ChangePhoneNumberFragment : Fragment() {
    /**
     * Scoped to the activity, so its state, including isProfile, is shared with other fragments
     * hosted by the same activity.
     */
    private val viewModel: ChangePhoneNumberViewModel by activityViewModels()
    private lateinit var binding: FragmentForgotPasswordBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var langSharedPref: LanguageSharedPreference
    private lateinit var sharedPreference: AppSharedPreference
    /**
     * Set only by the text watcher; it holds the field's latest text, which is compared with
     * uNumber and sent in the request.
     */
    private lateinit var phoneNumber: String
    /**
     * The three flags are read once in onViewCreated. Wherever they pick a message, English is
     * checked first, then Unicode, then Zawgyi.
     */
    private var isUnicode = false
    private var isZawgyi = false
    private var isEnglish = false

    private var userId: Int = 0
    private var uNumber = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)

        loadingDialog = LoadingDialog(requireActivity())
        langSharedPref = LanguageSharedPreference(requireContext())
        sharedPreference = AppSharedPreference(requireContext())
        // Both values are read only at view creation, so a stored number changed while this view
        // exists is not seen until the view is recreated.
        userId = sharedPreference.getValueInt(getString(R.string.key_user_id))
        uNumber = sharedPreference.getValueString("U_Phone_Num").toString()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back arrow finishes the whole host activity instead of popping the navigation stack.
        binding.imgArrowBack.setOnClickListener {
            activity?.finish()
        }
        isUnicode =
            langSharedPref.getValueBoolean("unicode", false)
        isZawgyi =
            langSharedPref.getValueBoolean("zawgyi", false)
        isEnglish =
            langSharedPref.getValueBoolean("english", false)
        // In profile mode the heading is replaced with the add/change phone label; otherwise the
        // layout's own text stays.
        if (viewModel.isProfile) {
            binding.apply {
                tvPhoneCode.text =
                    getString(R.string.add_change_phone_no)
            }
        }

        binding.emailOrPhoneNoEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                phoneNumber = s.toString()
                // afterTextChanged runs after onTextChanged, so it sees the error state just
                // updated there. The button is enabled only when the field is non-empty and shows
                // no error.
                binding.forgetPasswordButton.isEnabled =
                    !(binding.emailOrPhoneNoTIL.isErrorEnabled || phoneNumber.isEmpty())
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    if (s.toString().isNumber()) {
                        // A value accepted by isNumber passes when it starts with 09 and has 9 to
                        // 11 characters. For example, 0912345678 (10 characters) clears the error,
                        // while 0812345678 or 09123 get the language's message. Text rejected by
                        // isNumber, or an empty field, leaves the error state unchanged.
                        if (s.startsWith("09") && s.length >= 9 && s.length <= 11) {
                            requireView().findViewById<TextInputLayout>(R.id.emailOrPhoneNoTIL).isErrorEnabled = false
                        } else {
                            // Setting a non-null error on a TextInputLayout also turns error
                            // display on, and afterTextChanged reads that to disable the button.
                            // If no language flag is set, no error is applied.
                            when {
                                isEnglish
                                -> requireView().findViewById<TextInputLayout>(R.id.emailOrPhoneNoTIL).error =
                                    getString(R.string.phone_check_eng)
                                isUnicode
                                -> requireView().findViewById<TextInputLayout>(R.id.emailOrPhoneNoTIL).error =
                                    getString(R.string.phone_check_uni)
                                isZawgyi
                                -> requireView().findViewById<TextInputLayout>(R.id.emailOrPhoneNoTIL).error =
                                    getString(R.string.phone_check_zg)
                            }
                        }
                    }
                }
            }
        })
        binding.forgetPasswordButton.setSafeOnClickListener {
            loadData()
        }
    }

    /**
     * The request is sent only when a connection is present; otherwise the shared toast helper is
     * called with no message.
     */
    private fun loadData() {
        if (requireContext().isNetworkConnected()) {
            changePhoneNo()
        } else {
            requireContext().showToast()
        }
    }

    private fun changePhoneNo() {
        // Resubmitting the number already stored for the user is stopped before any request, with
        // a toast in the current language. The last branch covers Zawgyi and any case where
        // neither English nor Unicode is set.
        if (phoneNumber == uNumber) {
            if (isEnglish) requireActivity().showToast("This phone number already have an account. Please enter new number.")
            else if (isUnicode) requireActivity().showToast("\u1024\u1016\u102f\u1014\u103a\u1038\u1014\u1036\u1015\u102b\u1010\u103a\u101b\u103e\u102d\u1015\u103c\u102e\u1038\u101e\u102c\u1016\u103c\u1005\u103a\u101e\u100a\u103a\u104b \u1016\u102f\u1014\u103a\u1038\u1014\u1036\u1015\u102b\u1010\u103a\u1021\u101e\u1005\u103a\u101b\u102d\u102f\u1000\u103a\u1011\u100a\u1037\u103a\u1015\u102b\u104b")
            else requireActivity().showToast("\u1024\u1016\u102f\u1014\u1039\u1038\u1014\u1036\u1015\u102b\u1010\u1039\u101b\u103d\u102d\u107f\u1015\u102e\u1038\u101e\u102c\u103b\u1016\u1005\u1039\u101e\u100a\u1039\u104b \u1016\u102f\u1014\u1039\u1038\u1014\u1036\u1015\u102b\u1010\u1039\u1021\u101e\u1005\u1039\u1090\u102d\u102f\u1000\u1039\u1011\u100a\u1037\u1039\u1015\u102b\u104b")
        } else {
            val changePhoneNumberRequest = ChangePhoneNumberData(
                userId,
                phoneNumber,
                6,
            )
        // Observed with the view's lifecycle owner, so updates stop when the view is destroyed.
        // LOADING shows the dialog, and SUCCESS and ERROR both hide it before acting.
        viewModel.changePhoneNumber(changePhoneNumberRequest).observe(viewLifecycleOwner) { resource ->
            when(resource.status){
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // The !! and the cast require data to be a non-null UserResponse when the
                    // status is SUCCESS.
                    setContentView(resource.data!! as UserResponse)
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    // The error message is converted with toString, so a missing message appears
                    // as text rather than failing.
                    showSnackBar(binding.root, resource.errorMsg.toString())
                }
                else -> {}
            }
        }
        }
    }

    /**
     * Navigates along the action to the next destination, passing the phone-number operation
     * marker and the typed number under their string-resource keys.
     */
    private fun setContentView(data: UserResponse) {
        findNavController().navigate(
            R.id.action_changePhoneNumberFragment_to_otpFragment,
            bundleOf(
                getString(R.string.account_operation) to getString(R.string.opr_phone_number),
                getString(R.string.key_phNum) to phoneNumber,
            ),
        )
    }

    /**
     * newInstance only calls the no-argument constructor, so no arguments bundle is attached.
     */
    companion object {
        const val TAG = "ChangePhoneNumberFragment"
        const val CHANGE_PHONE_NUMBER = 1111
        fun newInstance() = ChangePhoneNumberFragment()
    }
}
