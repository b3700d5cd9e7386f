/*
 * Runs the OTP step of registration. When the view is built, it reads the stored user id and
 * contact value. It enables the confirm button once a six-character code is entered and sends that
 * code through the activity-scoped OtpViewModel. A successful verification saves the returned
 * token, user id and contact to AppSharedPreference and then goes to the add-address screen, while
 * an error shows the inline error text. Resending clears the typed code and requests a new one,
 * spinning an icon while the request loads; both requests check connectivity first and show a
 * toast when offline.
 */
package com.jalroza.maymayshopbuyer.ui.registration

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import com.jalroza.maymayshopbuyer.util.getEmailOrPhoneNo
import com.jalroza.maymayshopbuyer.util.isNetworkConnected
import com.jalroza.maymayshopbuyer.util.setMarginInsetsTop
import com.jalroza.maymayshopbuyer.util.setSafeOnClickListener
import com.jalroza.maymayshopbuyer.util.showOTPSuccessful
import com.jalroza.maymayshopbuyer.util.showToast
import com.mukesh.OtpView

class OtpFragment : Fragment() {

    private lateinit var binding: FragmentOtpBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var langSharedPref : LanguageSharedPreference

    private lateinit var sharedPreference: AppSharedPreference

    /**
     * activityViewModels scopes this view model to the hosting activity, so its state outlives
     * this fragment's view.
     */
    private val viewModel : OtpViewModel by activityViewModels()

    /**
     * Set only by the OTP completion listener; reading it before a code has been completed throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var otpCode : String

    /**
     * Falls back to an empty string when no value is stored under the phone-number key, and is
     * sent as-is in resend requests.
     */
    private var emailOrPhone : String = ""

    /**
     * These three flags are read in onViewCreated, and resendCode checks them in the order
     * English, Unicode, Zawgyi, taking the first one that is true.
     */
    private var isEnglish : Boolean = false
    private var isUnicode : Boolean = false
    private var isZawgyi : Boolean = false

    /**
     * Stays 0 until onCreateView reads the stored id; both verify and resend requests send this
     * value.
     */
    private var userID = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOtpBinding.inflate(inflater,container,false)

        loadingDialog = LoadingDialog(requireActivity())

        langSharedPref = LanguageSharedPreference(requireContext())
        sharedPreference = AppSharedPreference(requireContext())

        // Read once each time the view is created, so a later change to the stored values is not
        // seen until the view is rebuilt.
        userID = sharedPreference.getValueInt(getString(R.string.key_user_id))

        emailOrPhone = sharedPreference.getValueString(getString(R.string.key_phNum)) ?: ""

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val otpBack = requireView().findViewById<ImageView>(R.id.imgArrowBack)

        setMarginInsetsTop(otpBack)

        requireView().findViewById<ImageView>(R.id.imgArrowBack).setOnClickListener{
            findNavController().navigateUp()
        }

        isEnglish = langSharedPref.getValueBoolean("english",false)
        isUnicode = langSharedPref.getValueBoolean("unicode",false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi",false)

        // The completion listener stores the finished code and then re-evaluates the confirm
        // button through checkRequirement.
        view.findViewById<OtpView>(R.id.otpView)
            .setOtpCompletionListener { OTP ->
                otpCode = OTP

                val otpButton = requireView().findViewById<Button>(R.id.otpButton)
                checkRequirement(otpButton)
            }

        val confirmOTPCode = requireView().findViewById<Button>(R.id.otpButton)

        confirmOTPCode.setSafeOnClickListener {
            loadData()
        }

        val sendOtpOrPhoneTextView = requireView().findViewById<TextView>(R.id.sendOtpTextView)

        sendOtpOrPhoneTextView.setOnClickListener {
            findNavController().navigateUp()
        }

        val customizeAnimatedViewHolder = requireView().findViewById<LinearLayout>(R.id.resendOtp)

        customizeAnimatedViewHolder.setSafeOnClickListener {

            // Hides an error left from a failed verification before a new code is requested.
            binding.otpErrorTextView.visibility = View.GONE

            // clear the entered OTP code
            requireView().findViewById<OtpView>(R.id.otpView).text!!.clear()

            resendData()
        }
    }

    private fun loadData(){
        if(isNetworkConnected(requireContext())){
            verifyCode()
        }else{
            showToast(requireContext())
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun verifyCode(){
        // The response is observed with viewLifecycleOwner, so updates stop once this fragment's
        // view is destroyed.
        viewModel.verifyRegistration(OtpData(userID,otpCode,6)).observe(
            viewLifecycleOwner) { response ->

            when(response.status){
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()

                    // The success branch assumes data is non-null and is a UserTokenResponse; null
                    // throws NullPointerException and any other type throws ClassCastException.
                    val responseToAPI = response.data!!

                    setContentView(responseToAPI as UserTokenResponse)
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()

                    requireView().findViewById<TextView>(R.id.otpErrorTextView).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Unrelated to Activity.setContentView: it saves the session from the response under several
     * keys and then navigates to the add-address screen.
     */
    private fun setContentView(data : UserTokenResponse)
    {
        // The access token is saved under the literal key "token", while the user id and contact
        // use keys from string resources.
        sharedPreference.save("token", data.token.accessToken)
        sharedPreference.save(getString(R.string.key_user_id),data.user.id)
        sharedPreference.save(getString(R.string.key_emailOrPhoneNo),getEmailOrPhoneNo(data.user.email,data.user.phoneNo))

        // Sets the notification counter back to zero for the newly created session.
        sharedPreference.save("notificationCount", 0)
        findNavController().navigate(R.id.action_otpFragment_to_addAddressFragment)
    }

    /**
     * Builds a completion dialog whose close button goes to the same add-address destination that
     * successful verification uses.
     */
    private fun displayDialog() {

        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_for_register_complete, null)

        val alertDialog = AlertDialog.Builder(requireContext()).setView(view).create()
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(alertDialog.window?.attributes)
        // WindowManager.LayoutParams sizes are in pixels, so the dialog is 600 by 800 pixels
        // whatever the screen density.
        layoutParams.width = 600
        layoutParams.height = 800
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.dialog_margin)
        alertDialog.window?.attributes = layoutParams
        alertDialog.show()
        view.findViewById<ImageView>(R.id.dialogClose).setOnClickListener {
            alertDialog.dismiss()
            findNavController().navigate(R.id.action_otpFragment_to_addAddressFragment)
        }

    }

    private fun resendData(){
        if(isNetworkConnected(requireContext())){
            resendCode()
        }else{
            showToast(requireContext())
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun resendCode(){
        viewModel.resendCode(OtpResendData(userID,emailOrPhone.toString(),6)).observe(
            viewLifecycleOwner) { response ->

            when(response.status){
                Resource.Status.LOADING -> {
                    requireView().findViewById<ImageView>(R.id.resendOtpImage).startAnimation(AnimationUtils.loadAnimation(context,R.anim.rotate))
                }
                Resource.Status.SUCCESS -> {
                    requireView().findViewById<ImageView>(R.id.resendOtpImage).clearAnimation()

                    // Example: with English false and Unicode true this yields "uni"; when no flag
                    // is true it yields an empty string.
                    val type = when {
                        isEnglish -> "eng"
                        isUnicode -> "uni"
                        isZawgyi -> "zg"
                        else -> ""
                    }

                    showOTPSuccessful(requireContext(),type)
                }
                Resource.Status.ERROR -> {
                    requireView().findViewById<ImageView>(R.id.resendOtpImage).clearAnimation()

                    // The Snackbar is anchored to the fragment root and shows the error text from
                    // the response.
                    Snackbar.make(binding.root, response.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Called only from the completion listener. It clears any earlier error and enables the button
     * only for exactly six characters, so six gives enabled and five gives disabled.
     */
    private fun checkRequirement(btn : Button){
        requireView().findViewById<TextView>(R.id.otpErrorTextView).visibility = View.GONE
        btn.isEnabled = otpCode.length == 6
    }

    /**
     * TAG and newInstance give callers a fixed tag string and a factory that creates the fragment
     * with no arguments.
     */
    companion object {
        const val TAG = "OtpFragment"

        fun newInstance(): OtpFragment {
            return OtpFragment()
        }
    }
}
