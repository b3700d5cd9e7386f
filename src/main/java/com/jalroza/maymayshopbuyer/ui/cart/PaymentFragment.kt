/*
 * Runs the manual payment screen for either the normal cart or the reward cart, chosen by the
 * "callFrom" argument, and places the order once a phone number and a receipt image are supplied.
 * onCreateView reads the language flags and fills the labels, account number, brand and total from
 * the activity-scoped view model that matches callFrom, then wires every listener. A receipt goes
 * from the picker dialog through a gallery or camera intent into onActivityResult, which stores it
 * Base64-encoded in that view model's encodedImage. The pay button reads it back together with
 * phoneNum, which a text watcher keeps in step with the phone field. A successful order shows a
 * completion dialog that opens the order detail screen and finishes the host activity.
 */
package com.jalroza.maymayshopbuyer.ui.cart

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentPaymentBinding
import com.jalroza.maymayshopbuyer.model.response.PaymentServiceDetail
import com.jalroza.maymayshopbuyer.model.response.PostOrderResponse
import com.jalroza.maymayshopbuyer.model.viewmodels.CartViewModel
import com.jalroza.maymayshopbuyer.model.viewmodels.RewardCartViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.ui.orderdetail.OrderDetailActivity
import com.jalroza.maymayshopbuyer.util.Base64Encoder
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.PermissionHandler
import com.jalroza.maymayshopbuyer.util.bitmapToBase64EncodedStr
import com.jalroza.maymayshopbuyer.util.decimalSeparator
import com.jalroza.maymayshopbuyer.util.isNumber
import com.jalroza.maymayshopbuyer.util.showSnackBar
import com.jalroza.maymayshopbuyer.util.showToast

/**
 * Expects a "callFrom" argument of "cart" or "rewardCart". Any other value leaves the service ID
 * at 0 and the service name empty, so no account details are fetched.
 */
class PaymentFragment : Fragment() {

    /**
     * Inflated in onCreateView. The listeners and onActivityResult all use it, so they assume the
     * view already exists.
     */
    private lateinit var binding: FragmentPaymentBinding

    /**
     * Shown when pay is tapped and hidden again on every early return, error or success.
     */
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Both view models are scoped to the activity, so the cart screens share them. They supply the
     * gateway, service and totals, and they receive the phone, remark and encoded receipt written
     * here.
     */
    private val cartViewModel: CartViewModel by activityViewModels()
    private val rewardCartViewModel: RewardCartViewModel by activityViewModels()

    /**
     * Mirrors the phone field through the second text watcher's afterTextChanged. Only the pay
     * handler reads it.
     */
    private var phoneNum = ""
    /**
     * The gateway name with "(Manual)" removed. It is placed inside both header labels.
     */
    private var paymentServiceName = ""

    private lateinit var langSharedPref: LanguageSharedPreference
    /**
     * Each flag is read once per view creation, and more than one can be true. The labels test
     * Unicode, Zawgyi, English in that order, while the phone error message tests English,
     * Unicode, Zawgyi.
     */
    private var isUnicode: Boolean = false
    private var isZawgyi: Boolean = false
    private var isEnglish: Boolean = false
    /**
     * Decides which view model every branch in this class reads and writes.
     */
    private lateinit var callFrom: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        langSharedPref = LanguageSharedPreference(requireContext())

        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)
        isEnglish = langSharedPref.getValueBoolean("english", false)

        // The !! throws a NullPointerException when the fragment has no "callFrom" argument.
        callFrom = arguments?.getString("callFrom")!!

        // Clears the stored receipt in both shared view models before leaving, so the next visit
        // to this screen starts without the old image.
        binding.btnBack.setOnClickListener {
            cartViewModel.encodedImage = ""
            rewardCartViewModel.encodedImage = ""
            findNavController().navigateUp()
        }

        // Registered with this fragment as lifecycle owner, so the callback goes away with the
        // fragment. It clears the receipt for system back in the same way as the back button.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().navigateUp()
            cartViewModel.encodedImage = ""
            rewardCartViewModel.encodedImage = ""
        }

        binding.ivPaymentReceipt.setOnClickListener {
            showImagePickerDialog()
        }

        // An ID of 0 marks an unknown caller, and the details request below is then skipped.
        val paymentServiceID = if (callFrom == "cart") {
            cartViewModel.paymentServiceGateWay.id
        } else if (callFrom == "rewardCart") {
            rewardCartViewModel.paymentServiceGateWay.id
        } else {
            0
        }

        // Only the exact text "(Manual)" is removed. For example "Wallet(Manual)" becomes
        // "Wallet", but "Wallet (Manual)" keeps its trailing space.
        paymentServiceName = if (callFrom == "cart") {
            cartViewModel.paymentServiceGateWay.name.replace("(Manual)", "")
        } else if (callFrom == "rewardCart") {
            rewardCartViewModel.paymentServiceGateWay.name.replace("(Manual)", "")
        } else {
            ""
        }


        // The final fallback sets the same text as the Unicode branch, so Unicode is in effect the
        // default when no flag is set.
        if (isUnicode) {
            binding.tvPhoneNumberLabel.text = "\u101c\u1030\u1000\u103c\u102e\u1038\u1019\u1004\u103a\u1038\u104f $paymentServiceName \u1016\u102f\u1014\u103a\u1038\u1014\u1036\u1015\u102b\u1010\u103a"
            binding.tvPaymentHeader.text = "$paymentServiceName \u1016\u103c\u1004\u1037\u103a\u1004\u103d\u1031\u1015\u1031\u1038\u1001\u103b\u1031\u1019\u100a\u103a"
        } else if (isZawgyi) {
            binding.tvPhoneNumberLabel.text = "\u101c\u1030\u1080\u1000\u102e\u1038\u1019\u1004\u1039\u1038\u104f $paymentServiceName \u1016\u102f\u1014\u1039\u1038\u1014\u1036\u1015\u102b\u1010\u1039"
            binding.tvPaymentHeader.text = "$paymentServiceName   \u103b\u1016\u1004\u1037\u1039\u1031\u1004\u103c\u1031\u1015\u1038\u1031\u1001\u103a\u1019\u100a\u1039"
        } else if (isEnglish) {
            binding.tvPhoneNumberLabel.text = "Your $paymentServiceName phone number"
            binding.tvPaymentHeader.text = "Pay With $paymentServiceName"
        } else {
            binding.tvPhoneNumberLabel.text = "\u101c\u1030\u1000\u103c\u102e\u1038\u1019\u1004\u103a\u1038\u104f $paymentServiceName \u1016\u102f\u1014\u103a\u1038\u1014\u1036\u1015\u102b\u1010\u103a"
            binding.tvPaymentHeader.text = "$paymentServiceName \u1016\u103c\u1004\u1037\u103a\u1004\u103d\u1031\u1015\u1031\u1038\u1001\u103b\u1031\u1019\u100a\u103a"
        }

        // The detail request always goes through cartViewModel, even for the reward cart. Only
        // SUCCESS changes the UI; during loading or on error the account number keeps its layout
        // text.
        if (paymentServiceID != 0) {
            cartViewModel.getPaymentServiceDetail(
                paymentServiceID
            ).observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        binding.tvAccountNumber.text =
                            (resource.data as PaymentServiceDetail).accountNo.toString()
                    }
                    Resource.Status.LOADING -> {

                    }
                    else -> {

                    }
                }

            }
        }

        // Live format check on the phone field. It only sets or clears the field error and never
        // blocks the pay button.
        binding.etPaymentPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Empty or non-numeric text changes nothing, so an error shown earlier stays on
                // the field.
                if (s.isNotEmpty() && isNumber(s.toString())) {
                    // Both prefixes are listed because "09…" does not start with "9". The length
                    // bounds are inclusive. For example "912345678" (9 characters) clears the
                    // error, while "0912" (4) or "09123456789" (11) sets it.
                    if ((s.startsWith("9") || s.startsWith("09")) && s.length >= 8 && s.length <= 10) {
                        binding.paymentPhoneTIL.isErrorEnabled = false
                        binding.etPaymentPhone.error = null
                    } else {
                        // When none of the three flags is set, no error text is assigned.
                        if (isEnglish)
                            binding.etPaymentPhone.error = getString(R.string.phone_check_eng)
                        else if (isUnicode)
                            binding.etPaymentPhone.error = getString(R.string.phone_check_uni)
                        else if (isZawgyi)
                            binding.etPaymentPhone.error = getString(R.string.phone_check_zg)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Fills the brand name, logo and net total from the view model that matches callFrom.
        // Glide loads the logo asynchronously into ivPaymentBrand.
        if (callFrom == "cart") {
            binding.tvPaymentAccountType.text = cartViewModel.paymentService.name
            Glide.with(requireContext()).load(cartViewModel.paymentService.url)
                .into(binding.ivPaymentBrand)
            // The total is the separator-formatted whole amount followed by " Ks".
            binding.tvTotal.text =
                decimalSeparator(cartViewModel.cartData.netAmt.toLong()) + " " + "Ks"
        } else if (callFrom == "rewardCart") {
            binding.tvPaymentAccountType.text = rewardCartViewModel.paymentService.name
            Glide.with(requireContext()).load(rewardCartViewModel.paymentService.url)
                .into(binding.ivPaymentBrand)
            binding.tvTotal.text =
                decimalSeparator(rewardCartViewModel.rewardCartDeail.netAmt.toLong()) + " " + "Ks"
        }


        // Pay flow: store the phone and remark, check the phone and receipt in turn, then create
        // the order and watch its LiveData. Each failed check undoes the loading dialog and the
        // disabled button before returning.
        binding.btnPay.setOnClickListener {
            loadingDialog.showDialog()
            // Disabled so repeated taps cannot start more orders while the checks and request run.
            // Each failure path turns it back on.
            binding.btnPay.isEnabled = false
            if (callFrom == "cart") {

                // Written before any check, so the view model keeps the phone and remark even when
                // validation then stops the order.
                cartViewModel.paymentPhone = binding.etPaymentPhone.text.toString()
                cartViewModel.paymentRemark = binding.etPaymentRemark.text.toString()
                cartViewModel.paymentRemark = binding.etPaymentRemark.text.toString()

                // Runs only when no phone has been typed. With no receipt either, the first toast
                // appears and the handler returns. With a receipt present, control falls through
                // to the empty-phone toast below.
                if (phoneNum.isEmpty() && phoneNum.length < 8) {
                    val encodedImage = cartViewModel.encodedImage
                    if (encodedImage.isNullOrEmpty()) {
                        loadingDialog.hideDialog()
                        binding.btnPay.isEnabled = true
                        showToast(requireContext(), "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038 \u1016\u103c\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
                        return@setOnClickListener
                    }
                }

                // The checks run in order: empty phone, then length and prefix, then receipt. For
                // example "0912345" (7 characters) fails the length test and "8123456789" fails
                // the prefix test. Unlike the live check, this test has no upper length limit and
                // no digit check, so "09123456789" passes.
                if (phoneNum.isEmpty()) {
                    loadingDialog.hideDialog()
                    binding.btnPay.isEnabled = true
                    showToast(requireContext(), "\u1004\u103d\u1031\u101c\u103d\u103e\u1032\u1011\u102c\u1038\u101e\u1031\u102c \u1016\u102f\u1014\u103a\u1038\u1014\u1036\u1015\u102b\u1010\u103a\u1011\u1032\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
                } else if (phoneNum.length < 8 || !(phoneNum.startsWith("9") || phoneNum.startsWith(
                        "09"
                    ))
                ) {
                    loadingDialog.hideDialog()
                    binding.btnPay.isEnabled = true
                    showToast(requireContext(), "\u1019\u103e\u1014\u103a\u1000\u1014\u103a\u101e\u1031\u102c \u1016\u102f\u1014\u103a\u1038\u1014\u1036\u1015\u102b\u1010\u103a\u1000\u102d\u102f \u1011\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038\u1015\u102b")
                } else {

                    // A receipt is required even when the phone is valid.
                    val encodedImage = cartViewModel.encodedImage
                    if (encodedImage.isNullOrEmpty()) {
                        loadingDialog.hideDialog()
                        binding.btnPay.isEnabled = true
                        showToast(requireContext(), "\u1000\u103b\u1031\u1038\u1007\u1030\u1038\u1015\u103c\u102f\u104d \u1015\u103c\u1031\u1005\u102c \u1011\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
                        return@setOnClickListener
                    }

                    // Both flags are false here, which selects the path for a manually paid order
                    // that carries the phone, remark and receipt.
                    cartViewModel.createOrder(
                        isCashOnDelivery = false,
                        isFromBank = false
                    ).observe(viewLifecycleOwner) { resource ->
                        when (resource.status) {
                            // The button stays disabled after success so the same cart cannot be
                            // ordered twice from this screen.
                            Resource.Status.SUCCESS -> {
                                loadingDialog.hideDialog()
                                binding.btnPay.isEnabled = false

                                val orderId = (resource.data as PostOrderResponse).orderId

                                // Sends the follow-up request for the new order. Its outcome never
                                // reaches the UI.
                                processPOSTOrderAPI(
                                    orderId
                                )

                                // Inflated with no parent, so the root's layout_ attributes are
                                // dropped. The window size is therefore set explicitly below.
                                val inflater: View =
                                    LayoutInflater.from(context).inflate(
                                        R.layout.dialog_for_order_complete,
                                        null
                                    )
                                val dialog =
                                    AlertDialog.Builder(context).setView(inflater).create()
                                val lp = WindowManager.LayoutParams()
                                lp.copyFrom(dialog.window?.attributes)
                                // WindowManager.LayoutParams sizes are in pixels, so the dialog
                                // takes 600×800 pixels whatever the screen density.
                                lp.width = 600
                                lp.height = 800
                                dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_margin)
                                // The attributes are copied from the dialog's own window and then
                                // assigned back, which keeps its other settings while overriding
                                // the size.
                                dialog.window?.attributes = lp

                                dialog.show()
                                val btnOk = inflater.findViewById<RelativeLayout>(R.id.tvOkDialogPaymentComplete)

                                // OK and close act the same: open OrderDetailActivity with
                                // "orderID" and finish the host activity, so back cannot return to
                                // the paid cart.
                                btnOk.setOnClickListener {
                                    dialog.dismiss()
                                    val intent = Intent(requireContext(), OrderDetailActivity::class.java)
                                    intent.putExtra("orderID", orderId)
                                    startActivity(intent)
                                    requireActivity().finish()
                                }

                                val ivClose: ImageView = inflater.findViewById(R.id.dialogClose)
                                ivClose.setOnClickListener {
                                    dialog.dismiss()
                                    val intent = Intent(requireContext(), OrderDetailActivity::class.java)
                                    intent.putExtra("orderID", orderId)
                                    startActivity(intent)
                                    requireActivity().finish()
                                }
                            }
                            // Keeps the button off while the request is pending.
                            Resource.Status.LOADING -> {
                                binding.btnPay.isEnabled = false
                            }
                            // Re-enables the button so the user can retry after reading the server
                            // message.
                            Resource.Status.ERROR -> {
                                loadingDialog.hideDialog()
                                binding.btnPay.isEnabled = true
                                Snackbar.make(binding.root, resource.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    }
                }
            } else if (callFrom == "rewardCart") {
                // Same sequence as the cart branch, but on rewardCartViewModel.
                rewardCartViewModel.paymentPhone = binding.etPaymentPhone.text.toString()
                rewardCartViewModel.paymentRemark = binding.etPaymentRemark.text.toString()
                rewardCartViewModel.paymentRemark = binding.etPaymentRemark.text.toString()

                if (phoneNum.isEmpty() && phoneNum.length < 8) {
                    val encodedImage = rewardCartViewModel.encodedImage
                    if (encodedImage.isNullOrEmpty()) {
                        loadingDialog.hideDialog()
                        binding.btnPay.isEnabled = true
                        showToast(requireContext(), "\u1021\u1001\u103b\u1000\u103a\u1021\u101c\u1000\u103a\u1019\u103b\u102c\u1038 \u1016\u103c\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
                        return@setOnClickListener
                    }
                }

                if (phoneNum.isEmpty()) {
                    loadingDialog.hideDialog()
                    binding.btnPay.isEnabled = true
                    showToast(requireContext(), "\u1004\u103d\u1031\u101c\u103d\u103e\u1032\u1011\u102c\u1038\u101e\u1031\u102c \u1016\u102f\u1014\u103a\u1038\u1014\u1036\u1015\u102b\u1010\u103a\u1011\u1032\u1037\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
                } else if (phoneNum.length < 8 || !(phoneNum.startsWith("9") || phoneNum.startsWith(
                        "09"
                    ))
                ) {
                    loadingDialog.hideDialog()
                    binding.btnPay.isEnabled = true
                    showToast(requireContext(), "\u1019\u103e\u1014\u103a\u1000\u1014\u103a\u101e\u1031\u102c \u1016\u102f\u1014\u103a\u1038\u1014\u1036\u1015\u102b\u1010\u103a\u1000\u102d\u102f \u1011\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038\u1015\u102b")
                } else {
                    val encodedImage = rewardCartViewModel.encodedImage
                    if (encodedImage.isNullOrEmpty()) {
                        loadingDialog.hideDialog()
                        binding.btnPay.isEnabled = true
                        showToast(requireContext(), "\u1000\u103b\u1031\u1038\u1007\u1030\u1038\u1015\u103c\u102f\u104d \u1015\u103c\u1031\u1005\u102c \u1011\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b")
                        return@setOnClickListener
                    }

                    // Unlike the cart branch, success here neither calls processPOSTOrderAPI nor
                    // changes the button. The button stays disabled from the click because the
                    // activity is finished afterwards.
                    rewardCartViewModel.redeemOrder(
                        isCashOnDelivery = false,
                        isNoPaymentRequired = false,
                        isFromBank = false
                    ).observe(viewLifecycleOwner) { resource ->
                        when (resource.status) {
                            // The completion dialog below is built and wired exactly as in the
                            // cart branch.
                            Resource.Status.SUCCESS -> {
                                loadingDialog.hideDialog()
                                val orderId = (resource.data as PostOrderResponse).orderId

                                val inflater: View =
                                    LayoutInflater.from(context).inflate(
                                        R.layout.dialog_for_order_complete,
                                        null
                                    )
                                val dialog =
                                    AlertDialog.Builder(context).setView(inflater).create()
                                val lp = WindowManager.LayoutParams()
                                lp.copyFrom(dialog.window?.attributes)
                                lp.width = 600
                                lp.height = 800
                                dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_margin)
                                dialog.window?.attributes = lp

                                dialog.show()
                                val btnOk = inflater.findViewById<RelativeLayout>(R.id.tvOkDialogPaymentComplete)

                                btnOk.setOnClickListener {
                                    dialog.dismiss()
                                    val intent = Intent(requireContext(), OrderDetailActivity::class.java)
                                    intent.putExtra("orderID", orderId)
                                    startActivity(intent)
                                    requireActivity().finish()
                                }

                                val ivClose: ImageView = inflater.findViewById(R.id.dialogClose)
                                ivClose.setOnClickListener {
                                    dialog.dismiss()
                                    val intent = Intent(requireContext(), OrderDetailActivity::class.java)
                                    intent.putExtra("orderID", orderId)
                                    startActivity(intent)
                                    requireActivity().finish()
                                }
                            }
                            // Unlike the cart branch, the error is shown through the shared
                            // showSnackBar helper.
                            Resource.Status.ERROR -> {
                                loadingDialog.hideDialog()
                                binding.btnPay.isEnabled = true
                                showSnackBar(binding.root, resource.errorMsg.toString())
                            }
                            else -> {

                            }
                        }
                    }
                }
            }
        }

        binding.etPaymentPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                phoneNum = s.toString()
            }
        })

        return binding.root
    }

    /**
     * The request codes tie each permission request or started activity to the branch that handles
     * its result.
     */
    companion object {
        fun newInstance(): PaymentFragment = PaymentFragment()
        /**
         * Used both as the permission request code for the gallery permission and as the request
         * code for the gallery pick intent.
         */
        const val PICK_PHOTO = 1000
        /**
         * Used only for the camera permission that this fragment requests itself, and handled in
         * onRequestPermissionsResult.
         */
        const val CAMERA_RESULT_CODE = 100
        /**
         * Passed as the request code to PermissionHandler for the camera permission and used as
         * the request code for the capture intent.
         */
        const val PICK_CAMERA = 2000

        const val TAG = "PaymentFragment"
    }

    /**
     * The last picked gallery URI. Camera results do not set it.
     */
    private var imgUrl: Uri? = null

    /**
     * Observes the post-order request for an order created from the normal cart. Every status
     * branch is empty, so the result does not affect the screen.
     */
    private fun processPOSTOrderAPI(orderID: Int) {
        cartViewModel.postOrder(orderID).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {

                }
                Resource.Status.LOADING -> {

                }
                Resource.Status.ERROR -> {

                }
            }
        }
    }

    /**
     * Item index 0 is gallery and 1 is camera; the index maps to the array order below.
     */
    private fun showImagePickerDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Select Action")
            .setItems(
                arrayOf(
                    "Select image from gallery",
                    "Take a picture with camera"
                )
            ) { _, which ->
                when (which) {
                    0 -> {
                        // The gallery opens only when PermissionHandler.checkAndRequest returns
                        // true; otherwise the user must tap the receipt again.
                        if (PermissionHandler.checkAndRequest(
                                requireActivity(),
                                PermissionHandler.galleryPermission,
                                PICK_PHOTO
                            )
                        ) {
                            openGallery()
                        }
                    }
                    1 -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (PermissionHandler.checkAndRequest(
                                    requireActivity(),
                                    PermissionHandler.cameraPermission,
                                    PICK_CAMERA
                                )
                            ) {
                                takePicture()
                            } else {
                                takePicture()
                            }
                        }
                    }
                }
            }
            .show()
    }

    /**
     * The picked image comes back in onActivityResult under PICK_PHOTO, with its URI in data.data.
     */
    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, PICK_PHOTO)
    }

    /**
     * When the camera permission is missing, the request goes out under CAMERA_RESULT_CODE, and a
     * grant then launches the camera from onRequestPermissionsResult. Otherwise capture starts at
     * once under PICK_CAMERA.
     */
    private fun takePicture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    CAMERA_RESULT_CODE
                )
            } else {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(intent, PICK_CAMERA)
            }
        }
    }

    /**
     * Only results for CAMERA_RESULT_CODE are acted on. Any other code falls through the when
     * without effect.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Android delivers empty arrays when the permission request is interrupted, so indexing
        // grantResults[0] would throw without this guard.
        if (grantResults.isEmpty()) {
            return
        }
        when (requestCode) {
            CAMERA_RESULT_CODE -> {
                // only the camera permission is requested with this code
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    startActivityForResult(intent, PICK_CAMERA)
                } else {
                    // On denial, the snackbar action opens this app's system settings page so the
                    // permission can be granted there.
                    Snackbar.make(
                        requireView(), getString(R.string.permission_is_required),
                        Snackbar.LENGTH_LONG
                    ).setAction(getString(R.string.app_setting)) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts("package", requireContext().packageName, null)
                        intent.data = uri
                        // NEW_TASK starts the settings screen in its own task.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }.show()
                }
            }
        }
    }

    /**
     * Only RESULT_OK is handled. A cancelled pick or capture leaves the earlier receipt and
     * encodedImage as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_PHOTO) {
            // A gallery result without a URI changes nothing.
            if (data?.data != null) {
                imgUrl = data.data!!
                binding.ivPaymentReceipt.setImageURI(imgUrl)
                if (callFrom == "cart") {
                    // The image is encoded from its URI and stored only in the view model that
                    // matches callFrom, where the pay handler looks for it.
                    val encoded = Base64Encoder.encode(requireContext(), imgUrl!!)
                    cartViewModel.encodedImage = encoded
                } else if (callFrom == "rewardCart") {
                    val encoded = Base64Encoder.encode(requireContext(), imgUrl!!)
                    rewardCartViewModel.encodedImage = encoded
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == PICK_CAMERA) {
            // With no EXTRA_OUTPUT on the capture intent, the camera returns a small bitmap under
            // the "data" extra. The !! operators throw if the intent or its extras are missing.
            val extras = data!!.extras
            val imageBitmap = extras!!["data"] as Bitmap
            binding.ivPaymentReceipt.setImageBitmap(imageBitmap)

            if (callFrom == "cart") {
                // The bitmap is encoded directly, so the stored receipt is that small returned
                // image.
                val encoded = bitmapToBase64EncodedStr(imageBitmap)
                cartViewModel.encodedImage = encoded
            } else if (callFrom == "rewardCart") {
                val encoded = bitmapToBase64EncodedStr(imageBitmap)
                rewardCartViewModel.encodedImage = encoded
            }
        }
    }
}
