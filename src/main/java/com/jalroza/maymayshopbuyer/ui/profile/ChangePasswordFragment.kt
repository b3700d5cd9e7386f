/*
 * Lets a signed-in buyer change their password. It checks the three password fields as the user
 * types, sends the request through an activity-scoped view model, and on success returns the new
 * password to the hosting activity. Each text watcher sets field errors in onTextChanged. It then
 * calls checkRequirements from afterTextChanged, which reads those error flags and the checkbox to
 * decide whether the submit button is enabled. checkRequirements and checkPassword both refresh
 * the shared password fields from the edit texts, and the watchers compare against those cached
 * values.
 */
package com.jalroza.maymayshopbuyer.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentChangePasswordBinding
import com.jalroza.maymayshopbuyer.model.response.ChangePasswordData
import com.jalroza.maymayshopbuyer.model.response.UserTokenMessageResponse
import com.jalroza.maymayshopbuyer.model.viewmodels.ChangePasswordViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.hideKeyboard
import com.jalroza.maymayshopbuyer.util.isNetworkConnected
import com.jalroza.maymayshopbuyer.util.setSafeOnClickListener
import com.jalroza.maymayshopbuyer.util.checkValidation
import com.jalroza.maymayshopbuyer.util.showToast
import kotlinx.android.synthetic.main.fragment_change_password.*
import java.util.regex.Matcher
import java.util.regex.Pattern

class ChangePasswordFragment : Fragment() {

    /**
     * View binding for the layout; set in onCreateView, so it must not be read before then.
     */
    private lateinit var binding: FragmentChangePasswordBinding
    /**
     * Set in onCreateView from the stored user id and sent with the change request.
     */
    private var userId = 0
    /**
     * Assigned only by checkRequirements or checkPassword, so changePassword must run after one of
     * them.
     */
    private lateinit var old_password: String
    /**
     * Trimmed new password cached by the last checkRequirements or checkPassword call; the confirm
     * watcher compares against it.
     */
    private var new_password = ""
    /**
     * Trimmed confirmation text cached by the last checkRequirements call; the new-password
     * watcher compares against it.
     */
    private var confirmPassword = ""
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Scoped to the activity, so the rule screen reached through navigation can read the same
     * instance and its toRuleFragment flag.
     */
    private val viewModel: ChangePasswordViewModel by activityViewModels()
    private lateinit var sharedPreference: AppSharedPreference
    /**
     * Password kept in preferences; the old-password field is checked live against it. It is empty
     * when nothing is stored.
     */
    private lateinit var password: String
    private lateinit var langSharedPref: LanguageSharedPreference
    /**
     * Language flags read in onViewCreated; every localized message below is chosen from them in
     * English, Unicode, Zawgyi order.
     */
    private var isEnglish = false
    private var isUnicode = false
    private var isZawgyi = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())
        langSharedPref = LanguageSharedPreference(requireContext())

        // Preferences are read here, before the view exists, so the watchers set up in
        // onViewCreated already have userId and the stored password.
        userId = sharedPreference.getValueInt(this.getString(R.string.key_user_id))
        password = sharedPreference.getValueString(this.getString(R.string.key_password)) ?: ""
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back arrow closes the whole host activity without setting a result.
        imgArrowBack.setOnClickListener {
            activity?.finish()
        }


        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)
        isEnglish = langSharedPref.getValueBoolean("english", false)

        // English wins over Unicode. Any other state, including no flag set, falls to the Zawgyi
        // string.
        val messageForTerm = if (isEnglish)
            getString(R.string.agree_eng)
        else if (isUnicode)
            getString(R.string.agree_uni)
        else
            getString(R.string.agree_zg)

        // Set the HTML text to the TextView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            // From API 24 the two-argument fromHtml is available; older devices use the deprecated
            // one-argument form.
            binding.tvTermPrivacy.text = Html.fromHtml(messageForTerm, HtmlCompat.FROM_HTML_MODE_LEGACY)
        else
            binding.tvTermPrivacy.text = Html.fromHtml(messageForTerm)

        oldPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // afterTextChanged runs after onTextChanged, so the error state set below is
                // already current when the button is re-evaluated.
                changePasswordButton.checkRequirements()

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // No mismatch error is shown while the input is still shorter than the stored
                // password. For stored "abc123", typing "abc" clears the error, while "abc124"
                // (length 6) is compared and flagged.
                if (s.isNotEmpty()) {
                    if (password.length <= s.length) {

                        // Clearing isErrorEnabled matters because checkRequirements treats an
                        // enabled error on this layout as blocking.
                        if (s.toString() == password) {
                            oldPasswordTIL.isErrorEnabled = false
                        } else {
                            if (isEnglish)
                                oldPasswordTIL.error = getString(R.string.old_password_check_eng)
                            else if (isUnicode)
                                oldPasswordTIL.error = getString(R.string.old_password_check_uni)
                            else if (isZawgyi)
                                oldPasswordTIL.error = getString(R.string.old_password_check_zg)
                        }
                    } else
                        oldPasswordTIL.isErrorEnabled = false


                } else {
                    if (isEnglish)
                        oldPasswordTIL.error = getString(R.string.empty_old_password_eng)
                    else if (isUnicode)
                        oldPasswordTIL.error = getString(R.string.empty_old_password_uni)
                    else if (isZawgyi)
                        oldPasswordTIL.error = getString(R.string.empty_old_password_zg)
                }
            }

        })

        // Updates the three rule labels and, when a confirmation is already typed, re-checks the
        // match so editing the new password can raise or clear the confirm error.
        newPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                changePasswordButton.checkRequirements()

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (s.isNotEmpty()) {
                    // The three labels mirror the parts of the pattern in checkRequirements: at
                    // least 6 characters, a digit, and an ASCII letter.
                    if (s.length >= 6) {
                        passwordConstrain1TextView.checkValidation(context!!, true)
                    } else {
                        passwordConstrain1TextView.checkValidation(context!!, false)
                    }

                    if (s.contains("\\d".toRegex())) {
                        passwordConstrain2TextView.checkValidation(context!!, true)
                    } else {
                        passwordConstrain2TextView.checkValidation(context!!, false)
                    }

                    // For example, "123456" turns only labels 1 and 2 on, and "abc12" turns on
                    // only labels 2 and 3.
                    if (s.toString().matches(".*[a-zA-Z].*".toRegex())) {
                        passwordConstrain3TextView.checkValidation(context!!, true)
                    } else
                        passwordConstrain3TextView.checkValidation(context!!, false)

                    newPasswordTIL.isErrorEnabled = false

                    // confirmPassword still holds the value cached by the previous
                    // checkRequirements call, because that call runs after this one.
                    if (confirmPassword.isNotEmpty()) {
                        if (confirmPassword != s.toString()) {
                            if (isEnglish)
                                confirmPasswordTIL.error = getString(R.string.retypePassword_eng)
                            else if (isUnicode)
                                confirmPasswordTIL.error = getString(R.string.retypePassword_uni)
                            else if (isZawgyi)
                                confirmPasswordTIL.error = getString(R.string.retypePassword_zg)
                        } else {
                            confirmPasswordTIL.isErrorEnabled = false
                        }
                    }
                } else {

                    if (isEnglish)
                        newPasswordTIL.error = getString(R.string.enter_pw_eng)
                    else if (isUnicode)
                        newPasswordTIL.error = getString(R.string.enter_pw_uni)
                    else if (isZawgyi)
                        newPasswordTIL.error = getString(R.string.enter_pw_zg)
                    // Empty input resets all three rule labels to the failed state.
                    passwordConstrain1TextView.checkValidation(context!!, false)
                    passwordConstrain2TextView.checkValidation(context!!, false)
                    passwordConstrain3TextView.checkValidation(context!!, false)
                }
            }

        })

        confirmPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                changePasswordButton.checkRequirements()

            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (s.isNotEmpty()) {
                    // Compared with new_password as cached by the last checkRequirements call.
                    if (s.toString() != new_password) {
                        if (isEnglish)
                            confirmPasswordTIL.error = getString(R.string.retypePassword_eng)
                        else if (isUnicode)
                            confirmPasswordTIL.error = getString(R.string.retypePassword_uni)
                        else if (isZawgyi)
                            confirmPasswordTIL.error = getString(R.string.retypePassword_zg)
                    } else {
                        confirmPasswordTIL.isErrorEnabled = false
                    }
                } else {
                    if (isEnglish)
                        confirmPasswordTIL.error = getString(R.string.retypePasswordAgain_eng)
                    else if (isUnicode)
                        confirmPasswordTIL.error = getString(R.string.retypePasswordAgain_uni)
                    else if (isZawgyi)
                        confirmPasswordTIL.error = getString(R.string.retypePassword_zg)
                }
            }

        })

        // Toggling the agreement box re-evaluates the button, since the box is one of its
        // conditions.
        agreeCheckBox.setOnCheckedChangeListener { buttonView, isChecked -> changePasswordButton.checkRequirements()  }

        tvTermPrivacy.setOnClickListener {
            // Sets the flag on the shared view model before navigating, so the rule screen can
            // read it.
            viewModel.toRuleFragment = true
            findNavController().navigate(R.id.action_changePasswordFragment_to_ruleFragment)
        }

        // The button is enabled only by checkRequirements; clicking still runs checkPassword's
        // same-password check before any request.
        changePasswordButton.setSafeOnClickListener {
            checkPassword()
            hideKeyboard(this)
        }
    }

    /**
     * Sends the request only when a network is available; otherwise showToast is called with only
     * a context.
     */
    private fun loadData() {
        if (isNetworkConnected(requireContext())) {
            changePassword()
        } else {
            showToast(requireContext())
        }
    }


    private fun changePassword() {
        // Built from the fields cached by checkPassword just before. The request and its trailing
        // constant go to the view model as they stand.
        val changePasswordData = ChangePasswordData(new_password, old_password, userId, 6)
        // Observed with viewLifecycleOwner so the observer is removed when this view is destroyed.
        viewModel.changePassword(changePasswordData).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // SUCCESS is expected to carry data; a null payload throws here.
                    setContentView(it.data!!)
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    // The error text goes through toString, so a null message is shown as "null".
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }

                else -> {
                }
            }
        }
    }

    /**
     * Shows the localized success toast, then hands the new password back under the key_password
     * key with RESULT_OK and closes the activity. The caller can then update its stored value.
     */
    private fun setContentView(data: UserTokenMessageResponse) {
        if (isEnglish)
            showToast(requireContext(), getString(R.string.successChangePassword_eng))
        else if (isUnicode)
            showToast(requireContext(), getString(R.string.successChangePassword_uni))
        else if (isZawgyi)
            showToast(requireContext(), getString(R.string.successChangePassword_zg))
        val returnIntent = Intent()
        returnIntent.putExtra(this.getString(R.string.key_password), new_password) // return new password to the caller
        activity?.setResult(Activity.RESULT_OK, returnIntent)
        activity?.finish()
    }




    /**
     * Reads the fields again at click time, because the watchers may have cached them before the
     * last edit. The request is blocked only when all three trimmed values are equal. For example,
     * old "abc123" with new and confirm "abc123" shows a toast, while old "abc123" with new
     * "abc124" proceeds.
     */
    private fun checkPassword() {
        old_password = oldPasswordEditText.text.toString().trim()
        new_password = newPasswordEditText.text.toString().trim()
        confirmPassword = confirmPasswordEditText.text.toString().trim()

        if ((old_password == new_password) &&  (old_password == confirmPassword)) {
            if (isEnglish)
                showToast(requireContext(), getString(R.string.same_password_eng))
            else if (isUnicode)
                showToast(requireContext(), getString(R.string.same_password_uni))
            else if (isZawgyi)
                showToast(requireContext(), getString(R.string.same_password_zg))
        } else {
            loadData()
        }
    }


    /**
     * Declared on Button so the watchers can call it on changePasswordButton. It also refreshes
     * the three cached password fields as a side effect.
     */
    private fun Button.checkRequirements() {
        old_password = oldPasswordEditText.text.toString().trim()
        new_password = newPasswordEditText.text.toString().trim()
        confirmPassword = confirmPasswordEditText.text.toString().trim()
        // Lookaheads require at least one digit and one ASCII letter, and .{6,} requires six or
        // more characters overall. "abc123" matches; "abcdef" and "12345a6"? The latter matches,
        // while "abc12" fails on length.
        val passwordPattern = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{6,}\$")
        // The pattern is matched against the untrimmed text, while the emptiness checks below use
        // the trimmed copies.
        val passwordMatcher: Matcher = passwordPattern.matcher(newPasswordEditText.text.toString())

        // All seven conditions must hold: old password present and not flagged, new password
        // matching the pattern and non-empty, confirmation present and not flagged, and the
        // agreement box checked.
        this.isEnabled = old_password.isNotEmpty() &&
                oldPasswordTIL.isErrorEnabled == false &&
                passwordMatcher.matches() &&
                new_password.isNotEmpty() &&
                confirmPassword.isNotEmpty() &&
                confirmPasswordTIL.isErrorEnabled == false &&
                agreeCheckBox.isChecked

        // Only the enabled state changes the text color here; nothing in this method changes it
        // when the button is disabled.
        if (this.isEnabled) {
            changePasswordButton.setTextColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.colorPrimary
                )
            )
        }
    }

    companion object {
        /**
         * Constant exposed for callers; it is not read anywhere in this class.
         */
        const val CHANGE_PASSWORD = 3333
        const val TAG = "ChangePasswordFragment"

        /**
         * Returns a fresh fragment with no arguments; all its state comes from preferences once
         * the view is created.
         */
        fun newInstance(): ChangePasswordFragment {
            return ChangePasswordFragment()
        }
    }
}
