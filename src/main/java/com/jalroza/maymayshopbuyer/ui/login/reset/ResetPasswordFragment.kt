/*
 * Runs a password reset screen with two fields, a new password and its confirmation. As the user
 * types, two text watchers mark each of three password rules as met or unmet, and they show
 * mismatch or empty-field errors in the English, Unicode or Zawgyi text that the language
 * preferences select. After every edit, checkRequirements copies both fields into the password
 * fields and enables the change button only when the new password passes the combined rule and the
 * confirmation field shows no error. A click checks connectivity and sends the stored email or
 * phone number with the new password through the shared view model. On success it saves login
 * state and restarts at MainActivity with the task cleared.
 */
package com.jalroza.maymayshopbuyer.ui.login.reset

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.maymayshopbuyer.MainActivity
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentResetPasswordBinding
import com.jalroza.maymayshopbuyer.model.response.ResetPasswordData
import com.jalroza.maymayshopbuyer.model.response.UserTokenMessageResponse
import com.jalroza.maymayshopbuyer.model.viewmodels.ResetPasswordViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.checkValidation
import com.jalroza.maymayshopbuyer.util.isNetworkConnected
import com.jalroza.maymayshopbuyer.util.setSafeOnClickListener
import com.jalroza.maymayshopbuyer.util.showToast
import java.util.regex.Pattern

/**
 * Views are found with findViewById on the fragment's root view, while the binding is only used to
 * inflate that root and to anchor the error snackbar.
 */
class ResetPasswordFragment : Fragment() {
    private lateinit var binding: FragmentResetPasswordBinding
    /**
     * activityViewModels scopes this view model to the host activity, so it outlives this
     * fragment's view and is shared with other fragments of that activity.
     */
    private val viewModel: ResetPasswordViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var sharedPreference: AppSharedPreference
    /**
     * Both fields hold the text as of the last checkRequirements call, which runs in
     * afterTextChanged. So each watcher's onTextChanged compares the text just typed with the
     * other field's value from that field's own last edit.
     */
    private var confirmPassword = ""
    private var password = ""
    private lateinit var langSharedPref: LanguageSharedPreference
    /**
     * These flags are read once in onViewCreated. English wins over Unicode, which wins over
     * Zawgyi, and if none is true the watchers set no error text at all.
     */
    private var isUnicode = false
    private var isZawgyi = false
    private var isEnglish = false
    private lateinit var emailOrPhoneNumber: String

    companion object {
        const val TAG = "ResetPasswordFragment"
        fun newInstance() = ResetPasswordFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentResetPasswordBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())
        langSharedPref = LanguageSharedPreference(requireContext())
        // This is set before the view exists, so it is always initialised before the button can
        // send it. It becomes an empty string when no value is stored under that key.
        emailOrPhoneNumber =
            sharedPreference.getValueString(getString(R.string.key_emailOrPhoneNo)) ?: ""
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back arrow
        view.findViewById<ImageView>(R.id.imgArrowBack)
            .setOnClickListener {
                // The back arrow only pops the navigation stack; nothing typed here is kept.
                findNavController().navigateUp()
            }

        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)
        isEnglish = langSharedPref.getValueBoolean("english", false)


        // New password
        view.findViewById<TextInputEditText>(R.id.newPasswordEditText)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                // This runs before afterTextChanged, so the rule labels and error states are
                // updated before checkRequirements reads them to decide the button state.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.isNotEmpty()) {
                        // Each rule is checked on its own. For "abc12" the length label shows
                        // unmet, while the digit and letter labels show met.
                        if (s.length >= 6) {
                            checkValidation(
                                view.findViewById(R.id.passwordConstrain1TextView),
                                context!!,
                                true
                            )
                        } else {
                            checkValidation(
                                view.findViewById(R.id.passwordConstrain1TextView),
                                context!!,
                                false
                            )
                        }

                        if (s.contains((Regex("\\d")))) {
                            checkValidation(
                                view.findViewById(R.id.passwordConstrain2TextView),
                                context!!,
                                true
                            )
                        } else {
                            checkValidation(
                                view.findViewById(R.id.passwordConstrain2TextView),
                                context!!,
                                false
                            )
                        }
                        // This needs at least one ASCII letter. Letters from other scripts do not
                        // count, so a password made only of Myanmar characters and digits leaves
                        // this rule unmet.
                        if ("$s".matches(Regex(".*[a-zA-Z].*"))) {
                            checkValidation(
                                view.findViewById(R.id.passwordConstrain3TextView),
                                context!!,
                                true
                            )
                        } else {
                            checkValidation(
                                view.findViewById(R.id.passwordConstrain3TextView),
                                context!!,
                                false
                            )
                        }

                        //error remove
                        view.findViewById<TextInputLayout>(R.id.newPasswordTIL).isErrorEnabled = false
                        // Editing the new password can make an already typed confirmation match or
                        // stop matching, so the confirmation error is re-evaluated here.
                        // confirmPassword is the confirmation field's text from its last edit, and
                        // an empty one is left alone.
                        if (confirmPassword.isNotEmpty()) {
                            if(confirmPassword != s.toString()){
                                if (isEnglish) {
                                    view.findViewById<TextInputLayout>(R.id.confirmPasswordTIL).error =
                                        getString(R.string.retypePassword_eng)
                                }
                                else if (isUnicode){
                                    view.findViewById<TextInputLayout>(R.id.confirmPasswordTIL).error =
                                        getString(R.string.retypePassword_uni)
                                }
                                else if (isZawgyi){
                                    view.findViewById<TextInputLayout>(R.id.confirmPasswordTIL).error =
                                        getString(R.string.retypePassword_zg)
                                }
                            } else view.findViewById<TextInputLayout>(R.id.confirmPasswordTIL).isErrorEnabled = false
                        }

                    } else {
                        // When the field is emptied, this shows the enter-password error and
                        // resets all three rule labels to unmet.
                        if (isEnglish) {
                            view.findViewById<TextInputLayout>(R.id.newPasswordTIL).error =
                                getString(R.string.enter_pw_eng)
                        }
                        else if (isUnicode){
                            view.findViewById<TextInputLayout>(R.id.newPasswordTIL).error =
                                getString(R.string.enter_pw_uni)
                        }
                        else if (isZawgyi){
                            view.findViewById<TextInputLayout>(R.id.newPasswordTIL).error =
                                getString(R.string.enter_pw_zg)
                        }
                        checkValidation(
                            view.findViewById(R.id.passwordConstrain1TextView),
                            context!!,
                            false
                        )
                        checkValidation(
                            view.findViewById(R.id.passwordConstrain2TextView),
                            context!!,
                            false
                        )
                        checkValidation(
                            view.findViewById(R.id.passwordConstrain3TextView),
                            context!!,
                            false
                        )
                    }
                }

                // Recomputes the button state after every change to this field, including clearing
                // it.
                override fun afterTextChanged(s: Editable) {
                    checkRequirements(view.findViewById(R.id.changePasswordButton))
                }
            })

        // Confirm password
        view.findViewById<TextInputEditText>(R.id.confirmPasswordEditText)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.isNotEmpty()) {
                        // password was last set by checkRequirements after an edit, so it equals
                        // the new-password field's current text. The confirmation must match it
                        // character for character.
                        if (s.toString() != password) {
                            if (isEnglish) {
                                view.findViewById<TextInputLayout>(R.id.confirmPasswordTIL).error =
                                    getString(R.string.retypePassword_eng)
                            }
                            else if(isUnicode){
                                view.findViewById<TextInputLayout>(R.id.confirmPasswordTIL).error =
                                    getString(R.string.retypePassword_uni)
                            }
                            else if(isZawgyi){
                                view.findViewById<TextInputLayout>(R.id.confirmPasswordTIL).error =
                                    getString(R.string.retypePassword_zg)
                            }
                        } else view.findViewById<TextInputLayout>(R.id.confirmPasswordTIL).isErrorEnabled =
                            false
                    } else {
                        // An emptied confirmation shows the retype-again error. When a language
                        // flag is set, that keeps isErrorEnabled true, and checkRequirements
                        // leaves the button disabled.
                        if (isEnglish) {
                            view.findViewById<TextInputLayout>(R.id.confirmPasswordTIL).error =
                                getString(R.string.retypePasswordAgain_eng)
                        }
                        else if(isUnicode){
                            view.findViewById<TextInputLayout>(R.id.confirmPasswordTIL).error =
                                getString(R.string.retypePasswordAgain_uni)
                        }
                        else if(isZawgyi){
                            view.findViewById<TextInputLayout>(R.id.confirmPasswordTIL).error =
                                getString(R.string.retypePasswordAgain_zg)
                        }
                    }
                }

                // This lets a matching confirmation enable the button without any further edit to
                // the new password.
                override fun afterTextChanged(s: Editable) {
                    checkRequirements(view.findViewById(R.id.changePasswordButton))
                }
            })

        // Change password button
        view.findViewById<Button>(R.id.changePasswordButton).setSafeOnClickListener {
            // The button is only clickable once checkRequirements has enabled it, so loadData runs
            // with a password that meets all three rules.
            loadData()
        }
    }
    private fun loadData() {
        // Without a connection no request is made, and showToast is called with its default
        // arguments.
        if (requireContext().isNetworkConnected())
            resetPassword()
        else
            requireContext().showToast()
    }

    private fun resetPassword() {
        // The request carries the stored email or phone number, the new password from the last
        // checkRequirements call and a fixed 6 as its third value.
        val request = ResetPasswordData(emailOrPhoneNumber, password, 6)
        // The observer is tied to viewLifecycleOwner, so updates stop when this fragment's view is
        // destroyed. Each click calls resetPassword again and registers another observer on the
        // result it returns.
        viewModel.resetPassword(request).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                // An error hides the loading dialog and shows the response's error message,
                // converted with toString, in a short snackbar. The fields keep their text, so the
                // user can retry.
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(
                        binding.root,
                        response.errorMsg.toString(),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }

                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                // Success hides the dialog and hands the response to setContentView, which leaves
                // this screen.
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    val data = response.data!!
                    setContentView(data)
                }
                else -> {}
            }
        }
    }

    /**
     * This marks the user as logged in and saves the new password under the password key, then
     * opens MainActivity.
     */
    private fun setContentView(data: UserTokenMessageResponse) {
        sharedPreference.save(getString(R.string.key_is_login), true)
        sharedPreference.save(getString(R.string.key_password), password)
        activity?.startActivity(Intent(context, MainActivity::class.java))
        // finishAffinity finishes this activity and those below it in the same task, so pressing
        // back from MainActivity does not return to the reset screen.
        requireActivity().finishAffinity()
    }
    /**
     * Both watchers call this from afterTextChanged, and it is the only place password and
     * confirmPassword are assigned.
     */
    private fun checkRequirements(button: Button) {
        password = requireView().findViewById<TextInputEditText>(R.id.newPasswordEditText).text.toString()
        confirmPassword = requireView().findViewById<TextInputEditText>(R.id.confirmPasswordEditText).text.toString()
        // The two lookaheads require a digit and an ASCII letter anywhere, and .{6,} requires at
        // least six characters. "abc123" matches, "abcdef" fails for lacking a digit, and "ab12"
        // fails for being too short.
        val passwordRegex = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{6,}$")
        // The confirmation layout's isErrorEnabled acts as the match check. It is true after a
        // mismatch or empty-field error is set and false once the fields match, so a mismatched
        // pair keeps the button disabled.
        button.isEnabled = (passwordRegex.matcher(requireView().findViewById<TextInputEditText>(R.id.newPasswordEditText).text.toString()).matches()
                && password.isNotEmpty()
                && confirmPassword.isNotEmpty()
                && !requireView().findViewById<TextInputLayout>(R.id.confirmPasswordTIL).isErrorEnabled)
    }
}
