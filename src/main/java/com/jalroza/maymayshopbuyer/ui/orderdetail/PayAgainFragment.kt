/*
 * Lets the buyer pay again for an order through a chosen payment service by entering a phone
 * number, an optional remark and a receipt image. The order total, the service and its gateway
 * come from the activity-scoped OrderDetailViewModel, which also holds the Base64 receipt, so the
 * receipt outlives this fragment's view. The receipt comes from either the gallery or the camera
 * through startActivityForResult, and onActivityResult encodes it into viewModel.encodedImage.
 * Pressing pay checks the phone number and the receipt, fills a PayAgainRequestData and observes
 * viewModel.paymentAgain. On success it shows a completion dialog that navigates back up.
 */
package com.jalroza.maymayshopbuyer.ui.orderdetail

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentResolver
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
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentPaymentBinding
import com.jalroza.maymayshopbuyer.model.request.ApprovalImage
import com.jalroza.maymayshopbuyer.model.request.PayAgainRequestData
import com.jalroza.maymayshopbuyer.model.viewmodels.OrderDetailViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.util.Base64Encoder
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.PermissionHandler
import com.jalroza.maymayshopbuyer.util.bitmapToBase64EncodedStr
import com.jalroza.maymayshopbuyer.util.decimalSeparator
import com.jalroza.maymayshopbuyer.util.isNumber
import com.jalroza.maymayshopbuyer.util.showToast

class PayAgainFragment : Fragment() {
    /**
     * Scoped to the activity, so the service, order data and encoded receipt are shared with the
     * other fragments of the same activity.
     */
    private val viewModel: OrderDetailViewModel by activityViewModels()
    private lateinit var binding: FragmentPaymentBinding

    /**
     * One request object lives as long as the fragment and is overwritten field by field on each
     * accepted pay tap.
     */
    private var requestData = PayAgainRequestData()
    private var imgUrl: Uri? = null

    /**
     * These flags are read once in onViewCreated and pick the label texts and phone error strings.
     * If none is true, the header and phone label keep their layout text and the watcher sets no
     * error.
     */
    private var isUnicode = false
    private var isZawgyi = false
    private var isEnglish = false
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Holds the gateway name with every "(Manual)" marker removed, for use in the localized
     * labels.
     */
    var serviceName = ""
    private lateinit var langSharedPref: LanguageSharedPreference

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadingDialog = LoadingDialog(requireActivity())
        langSharedPref = LanguageSharedPreference(requireContext())
        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)
        isEnglish = langSharedPref.getValueBoolean("english", false)

        binding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }
        // The brand logo loads from the pay-again service URL, with a local drawable shown while
        // it loads.
        Glide.with(this)
            .load(viewModel.payAgainService.url)
            .placeholder(R.drawable.product1).into(binding.ivPaymentBrand)

        binding.tvTotal.text = decimalSeparator(viewModel.odData.netAmt.toLong()) + " " + "Ks"
        serviceName = viewModel.payAgainServiceGateWay.name
        // replace drops the marker but keeps the spaces around it, so "Wallet (Manual)" becomes
        // "Wallet " with a trailing space.
        serviceName = if (serviceName.contains("(Manual)")) {
            serviceName.replace("(Manual)", "")
        } else {
            serviceName
        }

        if (isEnglish) {
            binding.tvPhoneNumberLabel.text = "Your $serviceName phone number"
            binding.tvPaymentHeader.text = "Pay With $serviceName"

        } else if (isUnicode) {
            binding.tvPhoneNumberLabel.text = "လူကြီးမင်း၏ $serviceName ဖုန်းနံပါတ်"
            binding.tvPaymentHeader.text = "$serviceName ဖြင့်ငွေပေးချေမည်"

        } else if (isZawgyi) {
            binding.tvPhoneNumberLabel.text = "လူႀကီးမင္း၏ $serviceName ဖုန္းနံပါတ္"
            binding.tvPaymentHeader.text = "$serviceName ျဖင့္ေငြေပးေခ်မည္"
        }

        // Fetches the gateway details to show the account number to pay into. Only SUCCESS updates
        // the view, and data is assumed non-null in that case.
        viewModel.getPaymentServiceDetail(viewModel.payAgainServiceGateWay.id)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        binding.tvAccountNumber.text = it.data!!.accountNo.toString()
                    }
                    Resource.Status.ERROR -> {

                    }
                    Resource.Status.LOADING -> {
                    }

                }
            }

        //လွ်ောက်ထားရန စကျင်ပုံထည့်မည်။
        binding.ivPaymentReceipt.setOnClickListener {
            showImagePickerDialog()
        }

        //လွ်ောက်ထားသည့်အခါ ဖုန်းနံပါတ် ကို စစ်မည်။
        binding.etPaymentPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The check runs on each edit, but only once the field is non-empty and isNumber
            // accepts it. The number must start with 9 or 09 and have 8 to 11 characters. For
            // example, "0912345678" (10 characters) clears the error, "812345678" fails the prefix
            // test and "0912345" (7 characters) fails the length test.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    if (isNumber(s.toString())) {
                        when {
                            (!s.startsWith("9") && !s.startsWith("09")) || s.length !in 8..11 -> {
                                when {
                                    isEnglish -> {
                                        binding.etPaymentPhone.error = getString(R.string.phone_check_eng)
                                    }
                                    isUnicode -> {
                                        binding.etPaymentPhone.error = getString(R.string.phone_check_uni)
                                    }
                                    isZawgyi -> {
                                        binding.etPaymentPhone.error = getString(R.string.phone_check_zg)
                                    }
                                }
                            }

                            else -> {
                                binding.paymentPhoneTIL.isErrorEnabled = false
                            }
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The loading dialog is shown first and every rejecting branch hides it again. On the
        // accepted path it stays up until the payment call's observer reports SUCCESS or ERROR.
        // The button check needs only the 9 or 09 prefix and at least 8 characters, so a 14-digit
        // number starting with 09 is still sent even though the watcher flags it.
        binding.btnPay.setOnClickListener {
            loadingDialog.showDialog()
            if (binding.etPaymentPhone.text.isNullOrEmpty() && viewModel.encodedImage.isNullOrEmpty()) {
                loadingDialog.hideDialog()
                showToast(requireContext(), "အချက်အလက်များ ဖြည့်သွင်းပါ။")
            } else if (binding.etPaymentPhone.text.isNullOrEmpty()) {
                loadingDialog.hideDialog()
                showToast(requireContext(), "ငွေလွှဲထားသော ဖုန်းနံပါတ်ထဲ့သွင်းပါ။")
            } else if (binding.etPaymentPhone.text!!.length >= 8 && (binding.etPaymentPhone.text.toString().startsWith("9") || binding.etPaymentPhone.text.toString().startsWith("09"))) {
                if (viewModel.encodedImage.isNullOrEmpty()) {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), "ကျေးဇူးပြု၍ ပြေစာ ထည့်သွင်းပါ။")
                } else {
                    // The receipt is always labelled "png", whether it came from the gallery or
                    // the camera.
                    requestData.approvalImage = ApprovalImage(viewModel.encodedImage!!, "png")
                    requestData.orderId = viewModel.orderID
                    requestData.paymentServiceId = viewModel.payAgainServiceGateWay.id
                    requestData.phoNo = binding.etPaymentPhone.text.toString()
                    requestData.remark = binding.etPaymentRemark.text.toString()
                    callPaymentAgainAPI(requestData)
                }
            } else {
                loadingDialog.hideDialog()
                showToast(requireContext(), "မှန်ကန်သော ဖုန်းနံပါတ်ကို ထည့်သွင်းပါ")
            }
        }
    }

    /**
     * Item 0 opens the gallery and item 1 opens the camera. Each first goes through
     * PermissionHandler.checkAndRequest, with a request code that matches the activity-result code
     * used later for that source.
     */
    private fun showImagePickerDialog() {
        val builder = AlertDialog.Builder(requireContext())
            .setTitle("Select Action")
        val list = arrayOf(
            "Select image from gallery",
            "Take a picture with camera"
        )

        builder.setItems(list) { _, which ->
            when (which) {
                0 -> {
                    if (PermissionHandler.checkAndRequest(
                            requireActivity(),
                            PermissionHandler.galleryPermission,
                            1000
                        )
                    ) {
                        openGallery()
                    }
                }
                1 -> {
                    // The camera choice goes on to takePicture whatever checkAndRequest returns,
                    // and takePicture then checks the CAMERA permission itself.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (PermissionHandler.checkAndRequest(
                                requireActivity(),
                                PermissionHandler.cameraPermission,
                                2000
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
        builder.show()
    }

    private fun takePicture() {
        // If CAMERA is not granted, the permission request uses code 100, which
        // onRequestPermissionsResult answers by launching the capture intent. Otherwise capture
        // starts at once with result code 2000.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 100)
            } else {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(intent, 2000)
            }
        }
    }

    /**
     * Maps the content URI's MIME type, for example image/png, to a file extension such as png.
     * The !! throws if the type has no known extension.
     */
    private fun getImageExtensionFromURI(uri: Uri): String {
        val cr: ContentResolver = requireContext().contentResolver
        val mimeType = cr.getType(uri)
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)!!
    }

    private fun callPaymentAgainAPI(request: PayAgainRequestData) {
        // Each accepted pay tap observes a new LiveData. ERROR only hides the loading dialog and
        // leaves the form filled in, and LOADING changes nothing.
        viewModel.paymentAgain(request).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
                Resource.Status.LOADING -> {
                }
                else -> {}
            }
        }
    }

    //orderComplete dialog
    private fun showDialog() {
        // The completion dialog gets a fixed 600 by 800 pixel window through copied window
        // attributes. Its confirm area and its close icon both dismiss it and call navigateUp, so
        // either one leaves this screen after a successful payment.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_for_order_complete, null)
        val alertDialog = AlertDialog.Builder(context).setView(view).create()
        val wmLp = WindowManager.LayoutParams()
        wmLp.copyFrom(alertDialog.window?.attributes)
        wmLp.width = 600
        wmLp.height = 800
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.dialog_margin)
        alertDialog.window?.attributes = wmLp
        alertDialog.show()

        val continuePayment = view.findViewById<RelativeLayout>(R.id.tvOkDialogPaymentComplete)
        val close = view.findViewById<ImageView>(R.id.dialogClose)

        continuePayment.setOnClickListener {
            alertDialog.dismiss()
            findNavController().navigateUp()
        }

        close.setOnClickListener {
            alertDialog.dismiss()
            findNavController().navigateUp()
        }
    }

    private fun openGallery() {
        // Result code 1000 sends the picked image to the gallery branch of onActivityResult.
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, 1000)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grant array is ignored, and only code 100 from takePicture is handled here. If
        // granted, the camera opens with result code 2000. If denied, a snackbar appears whose
        // action opens this app's details page in system settings.
        if (grantResults.isEmpty()) return
        if (requestCode == 100) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(intent, 2000)
            } else {
                Snackbar.make(
                    requireView(),
                    getString(R.string.permission_is_required),
                    Snackbar.LENGTH_LONG
                )
                    .setAction(getString(R.string.app_setting)) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.fromParts("package", requireContext().packageName, null)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                    .show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A gallery result keeps the URI, shows a preview and encodes the image through
        // Base64Encoder. A result without a URI is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            if (data?.data != null) {
                imgUrl = data.data
                binding.ivPaymentReceipt.setImageURI(imgUrl)
                viewModel.encodedImage = Base64Encoder.encode(requireContext(), imgUrl!!)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2000) {
            // The capture intent has no output URI, so it returns only a small Bitmap in the
            // "data" extra, which is previewed and encoded directly.
            val imageBitmap = data!!.extras!!.get("data") as Bitmap
            binding.ivPaymentReceipt.setImageBitmap(imageBitmap)
            viewModel.encodedImage = bitmapToBase64EncodedStr(imageBitmap)
        }
    }
}
