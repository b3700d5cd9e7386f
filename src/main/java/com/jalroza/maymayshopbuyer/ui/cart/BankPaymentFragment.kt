/*
 * Shows the bank-transfer payment step for either the normal cart or the reward cart, chosen by
 * the "callFrom" argument, and submits the order once an account number and a receipt image are
 * given. On view creation it loads the bank list through CartViewModel, shows the first bank's
 * details and builds a three-column grid whose clicks update the selected bank. The receipt is
 * picked from the gallery or taken with the camera through startActivityForResult, then stored
 * Base64-encoded in whichever view model matches callFrom. Pay checks the input, creates or
 * redeems the order, posts it, and then opens the order detail screen.
 */
package com.jalroza.maymayshopbuyer.ui.cart

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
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
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentBankPaymentBinding
import com.jalroza.maymayshopbuyer.model.response.BankResponse
import com.jalroza.maymayshopbuyer.model.response.PostOrderResponse
import com.jalroza.maymayshopbuyer.model.viewmodels.CartViewModel
import com.jalroza.maymayshopbuyer.model.viewmodels.RewardCartViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.ui.cart.adapter.BankListAdapter
import com.jalroza.maymayshopbuyer.ui.orderdetail.OrderDetailActivity
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.Base64Encoder
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.PermissionHandler
import com.jalroza.maymayshopbuyer.util.bitmapToBase64EncodedStr
import com.jalroza.maymayshopbuyer.util.decimalSeparator
import com.jalroza.maymayshopbuyer.util.showSnackBar
import com.jalroza.maymayshopbuyer.util.showToast

/**
 * Acts as its own bank click listener, so BankListAdapter reports taps back to onBankClick here.
 */
class BankPaymentFragment : Fragment(), BankListAdapter.ItemClickListener {
    /**
     * Assigned in onCreateView, so it must not be touched before that call.
     */
    private lateinit var binding: FragmentBankPaymentBinding
    private lateinit var bankAdapter: BankListAdapter
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Expected to be "cart" or "rewardCart". Any other value leaves the header, total, Pay action,
     * receipt storage and bank selection branches doing nothing.
     */
    private lateinit var callFrom: String
    /**
     * Handed to the adapter on each rebuild. It starts at 0 and changes only in onBankClick, not
     * when the bank list first loads.
     */
    private var selectedBankID: Int = 0
    /**
     * The three language flags are read once in onViewCreated and only choose the label text in
     * setUpChangeDataView.
     */
    private var isUnicode: Boolean = false
    private var isZawgyi: Boolean = false
    private var isEnglish: Boolean = false
    /**
     * Holds the last gallery Uri. The camera path does not set it.
     */
    private var imgUrl: Uri? = null
    /**
     * Both view models are scoped to the host activity, so values written here, such as
     * encodedImage and selectedBankID, outlive this fragment and are visible to other fragments of
     * that activity.
     */
    private val cartViewModel: CartViewModel by activityViewModels()
    private val rewardCartViewModel: RewardCartViewModel by activityViewModels()
    private lateinit var sharedPreference: AppSharedPreference

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        binding = FragmentBankPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The `!!` makes a "callFrom" string argument a precondition. Opening this fragment
        // without it throws as soon as the view is created.
        callFrom = arguments?.getString("callFrom")!!
        loadingDialog = LoadingDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())
        isUnicode = sharedPreference.getValueBoolean("unicode", false)
        isZawgyi = sharedPreference.getValueBoolean("zawgyi", false)
        isEnglish = sharedPreference.getValueBoolean("english", false)

        // Both the toolbar back button and the system back key clear the stored receipt in both
        // activity-scoped view models, so an image picked here does not count as a receipt on a
        // later visit.
        binding.btnBack.setOnClickListener {
            findNavController().navigateUp()
            cartViewModel.encodedImage = ""
            rewardCartViewModel.encodedImage = ""
        }
        // Passing the fragment as lifecycle owner keeps this callback active only while the
        // fragment is started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().navigateUp()
            cartViewModel.encodedImage = ""
            rewardCartViewModel.encodedImage = ""
        }
        // Started before the header is filled in. Its LOADING state hides the whole root view
        // until the bank list arrives.
        callgetBanksAPICall()
        // The header and total come from the view model matching callFrom. The amount is converted
        // to Long before formatting and shown with a "Ks" suffix.
        if (callFrom == "cart") {
            binding.tvPaymentHeader.text = cartViewModel.paymentService.name
            "${decimalSeparator(cartViewModel.cartData.netAmt.toLong())} Ks".also {
                binding.tvTotal.text = it
            }
        } else if (callFrom == "rewardCart") {
            binding.tvPaymentHeader.text = rewardCartViewModel.paymentService.name
            "${decimalSeparator(rewardCartViewModel.rewardCartDeail.netAmt.toLong())} Ks".also {
                binding.tvTotal.text = it
            }
        }

        binding.ivPaymentReceipt.setOnClickListener {
            showImagePickerDialog()
        }
        // Pay shows the loading dialog and disables itself first. Every failed check below hides
        // the dialog and re-enables the button, so the user can correct the input and tap again.
        binding.btnPay.setOnClickListener {
            loadingDialog.showDialog()
            binding.btnPay.isEnabled = false

            // Checks for the cart run in this order: empty number with no receipt, empty number,
            // fewer than 8 characters, missing receipt. Only the first failing check shows its
            // toast.
            if (callFrom == "cart") {
                // When both the receipt and the number are missing, the first message is shown and
                // the handler returns early. If only one is missing, control falls through to the
                // more specific checks below.
                if (cartViewModel.encodedImage.isNullOrEmpty()) {
                    if (binding.etPaymentPhone.text.toString().isEmpty()) {
                        loadingDialog.hideDialog()
                        binding.btnPay.isEnabled = true
                        showToast(requireContext(), "အချက်အလက်များ ဖြည့်သွင်းပါ။")
                        return@setOnClickListener
                    }
                }

                if (binding.etPaymentPhone.text.toString().isEmpty()) {
                    loadingDialog.hideDialog()
                    binding.btnPay.isEnabled = true
                    showToast(requireContext(), "ဘဏ်အကောင့်နံပါတ် ထဲ့သွင်းပါ")
                } else {
                    // The only rule on the number is a length of at least 8 characters. For
                    // example, "1234567" (7) is rejected and "12345678" (8) passes; the content
                    // itself is not checked.
                    if (binding.etPaymentPhone.text!!.length < 8) {
                        loadingDialog.hideDialog()
                        binding.btnPay.isEnabled = true
                        showToast(requireContext(), "မှန်ကန်သော ဘဏ်အကောင့်နံပါတ်ကို ထဲ့သွင်းပါ")
                    } else {
                        if (cartViewModel.encodedImage.isNullOrEmpty()) {
                            loadingDialog.hideDialog()
                            binding.btnPay.isEnabled = true
                            showToast(requireContext(), "ကျေးဇူးပြု၍ ပြေစာ ထည့်သွင်းပါ။")
                        } else {
                            // Number and remark are copied into the view model before createOrder,
                            // which is observed for the rest of the view's lifetime.
                            cartViewModel.paymentPhone = binding.etPaymentPhone.text.toString()
                            cartViewModel.paymentRemark = binding.etPaymentRemark.text.toString()
                            cartViewModel.createOrder(false, true)
                                .observe(viewLifecycleOwner) { res ->
                                    when (res.status) {
                                        Resource.Status.LOADING -> {
                                            binding.btnPay.isEnabled = false
                                        }

                                        Resource.Status.ERROR -> {
                                            loadingDialog.hideDialog()
                                            binding.btnPay.isEnabled = true
                                            showSnackBar(binding.root, res.errorMsg.toString())
                                        }

                                        Resource.Status.SUCCESS -> {
                                            // Pay stays disabled after success, so a further tap
                                            // on this screen cannot submit the same cart a second
                                            // time.
                                            binding.btnPay.isEnabled = false
                                            loadingDialog.hideDialog()

                                            // after finish create order need to call then process post order
                                            val orderID = (res.data as PostOrderResponse).orderId
                                            // The post-order call is sent straight away, and the
                                            // completion dialog is shown without waiting for its
                                            // result.
                                            processPOSTOrderAPI(orderID)

                                            val dialogInflate =
                                                LayoutInflater.from(context)
                                                    .inflate(
                                                        R.layout.dialog_for_order_complete,
                                                        null
                                                    )

                                            val dialog = AlertDialog.Builder(context)
                                                .setView(dialogInflate)
                                                .create()

                                            // The dialog window's current attributes are copied
                                            // first, so only the size changes. The width of 600
                                            // and height of 800 are raw pixel values in
                                            // WindowManager.LayoutParams.
                                            val lp: WindowManager.LayoutParams =
                                                WindowManager.LayoutParams()
                                            lp.copyFrom(dialog.window?.attributes)
                                            lp.width = 600
                                            lp.height = 800
                                            dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_margin)
                                            dialog.window?.attributes = lp

                                            dialog.show()
                                            // The OK button and the close icon do the same thing:
                                            // dismiss the dialog, open OrderDetailActivity with
                                            // "orderID", and finish the host activity, which
                                            // removes this payment flow from the back stack.
                                            dialogInflate.findViewById<RelativeLayout>(
                                                R.id.tvOkDialogPaymentComplete
                                            ).setOnClickListener {
                                                dialog.dismiss()
                                                val orderDetailIntent = Intent(
                                                    requireContext(),
                                                    OrderDetailActivity::class.java
                                                )
                                                orderDetailIntent.putExtra("orderID", orderID)
                                                startActivity(orderDetailIntent)
                                                requireActivity().finish()
                                            }

                                            dialogInflate.findViewById<ImageView>(R.id.dialogClose)
                                                .setOnClickListener {
                                                    dialog.dismiss()
                                                    val orderDetailIntent = Intent(
                                                        requireContext(),
                                                        OrderDetailActivity::class.java
                                                    )
                                                    orderDetailIntent.putExtra("orderID", orderID)
                                                    startActivity(orderDetailIntent)
                                                    requireActivity().finish()
                                                }
                                        }
                                    }
                                }
                        }
                    }
                }
            } else if (callFrom == "rewardCart") {
                // The reward cart uses the same first check, then checks in this order: empty
                // number, missing receipt, length under 8. For example, a 5-digit number with no
                // receipt shows the receipt message, where the cart path would show the length
                // message.
                if (rewardCartViewModel.encodedImage.isNullOrEmpty()) {
                    if (binding.etPaymentPhone.text.toString().isEmpty()) {
                        loadingDialog.hideDialog()
                        binding.btnPay.isEnabled = true
                        showToast(requireContext(), "အချက်အလက်များ ဖြည့်သွင်းပါ။")
                        return@setOnClickListener
                    }
                }

                // Here the emptiness test is run on the Editable itself with isNullOrEmpty, rather
                // than on its string.
                if (binding.etPaymentPhone.text.isNullOrEmpty()) {
                    loadingDialog.hideDialog()
                    binding.btnPay.isEnabled = true
                    showToast(requireContext(), "ဘဏ်အကောင့်နံပါတ် ထဲ့သွင်းပါ")
                } else {
                    if (rewardCartViewModel.encodedImage.isNullOrEmpty()) {
                        loadingDialog.hideDialog()
                        binding.btnPay.isEnabled = true
                        showToast(requireContext(), "ကျေးဇူးပြု၍ ပြေစာ ထည့်သွင်းပါ။")
                    } else {
                        if (binding.etPaymentPhone.text!!.length < 8) {
                            loadingDialog.hideDialog()
                            binding.btnPay.isEnabled = true
                            showToast(requireContext(), "မှန်ကန်သော ဘဏ်အကောင့်နံပါတ်ကို ထဲ့သွင်းပါ")
                        } else {
                            rewardCartViewModel.paymentPhone = binding.etPaymentPhone.text.toString()
                            rewardCartViewModel.paymentRemark =
                                binding.etPaymentRemark.text.toString()
                            // Unlike the cart path, only ERROR and SUCCESS are handled. Pay simply
                            // stays disabled from the click while the call is loading.
                            rewardCartViewModel.redeemOrder(false, false, true)
                                .observe(viewLifecycleOwner) { res ->
                                    when (res.status) {
                                        Resource.Status.ERROR -> {
                                            loadingDialog.hideDialog()
                                            binding.btnPay.isEnabled = true
                                            showSnackBar(binding.root, res.errorMsg.toString())
                                        }

                                        Resource.Status.SUCCESS -> {
                                            // After a successful redemption Pay is left disabled,
                                            // just as it was set at the click.
                                            loadingDialog.hideDialog()

                                            // after finish create order need to call then process post order
                                            val orderID = (res.data as PostOrderResponse).orderId
                                            processPOSTOrderAPI(orderID)

                                            val dialogInflate =
                                                LayoutInflater.from(context)
                                                    .inflate(
                                                        R.layout.dialog_for_order_complete,
                                                        null
                                                    )

                                            val dialog = AlertDialog.Builder(context)
                                                .setView(dialogInflate)
                                                .create()

                                            val lp: WindowManager.LayoutParams =
                                                WindowManager.LayoutParams()
                                            lp.copyFrom(dialog.window?.attributes)
                                            lp.width = 600
                                            lp.height = 800
                                            dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_margin)
                                            dialog.window?.attributes = lp

                                            dialog.show()
                                            dialogInflate.findViewById<RelativeLayout>(
                                                R.id.tvOkDialogPaymentComplete
                                            ).setOnClickListener {
                                                dialog.dismiss()
                                                val orderDetailIntent = Intent(
                                                    requireContext(),
                                                    OrderDetailActivity::class.java
                                                )
                                                orderDetailIntent.putExtra("orderID", orderID)
                                                startActivity(orderDetailIntent)
                                                requireActivity().finish()
                                            }
                                            dialogInflate.findViewById<ImageView>(R.id.dialogClose)
                                                .setOnClickListener {
                                                    dialog.dismiss()
                                                    val orderDetailIntent = Intent(
                                                        requireContext(),
                                                        OrderDetailActivity::class.java
                                                    )
                                                    orderDetailIntent.putExtra("orderID", orderID)
                                                    startActivity(orderDetailIntent)
                                                    requireActivity().finish()
                                                }
                                        }
                                    }
                                }
                        }
                    }
                }
            }
        }
    }

    /**
     * Observes the post-order call for the ID returned by createOrder or redeemOrder. It always
     * goes through CartViewModel, even for the reward cart, and leaves the UI unchanged in every
     * status.
     */
    private fun processPOSTOrderAPI(orderID: Int) {
        cartViewModel.postOrder(orderID).observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Resource.Status.LOADING -> {

                }

                Resource.Status.ERROR -> {

                }

                Resource.Status.SUCCESS -> {

                }
            }
        }
    }

    /**
     * Loads the banks and caches them in cartViewModel.bankList, which setUpView later reads. For
     * example, a result of three banks selects the first one's ID in both view models and shows
     * its holder and account number before any tap.
     */
    private fun callgetBanksAPICall() {
        cartViewModel.getBanks().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    // The whole screen is hidden while loading. Only the SUCCESS branch makes it
                    // visible again.
                    binding.root.visibility = View.GONE
                    loadingDialog.showDialog()
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    binding.root.visibility = View.VISIBLE
                    // The unchecked casts assume the success data is a List<BankResponse>. An
                    // empty list skips the preselection but still builds an empty grid.
                    cartViewModel.bankList = it.data as List<BankResponse>
                    if ((it.data as List<BankResponse>).isNotEmpty()) {
                        setUpChangeDataView((it.data as List<BankResponse>)[0])
                        cartViewModel.selectedBankID = (it.data as List<BankResponse>)[0].id
                        // The reward cart view model receives the same preselected ID, so either
                        // flow has a bank chosen even if the user never taps one.
                        rewardCartViewModel.selectedBankID = cartViewModel.selectedBankID
                    }
                    setUpView()
                }
            }
        }
    }


    /**
     * Builds a new adapter on every call. This is how a changed selection reaches the list: the
     * fragment's selectedBankID goes to the adapter's constructor. The grid has three columns, so
     * seven banks fill three rows.
     */
    private fun setUpView() {
        bankAdapter = BankListAdapter(cartViewModel.bankList, selectedBankID, this)
        binding.rvBankList.layoutManager =
            GridLayoutManager(requireContext(), 3)
        binding.rvBankList.adapter = bankAdapter
    }


    /**
     * Item 0 opens the gallery. Item 1 is handled only on API 23 and above.
     */
    private fun showImagePickerDialog() {
        val imageAlert: AlertDialog.Builder =
            AlertDialog.Builder(requireContext()).setTitle("Select Action")
        imageAlert.setItems(
            arrayOf("Select image from gallery", "Take a picture with camera")
        ) { _, which ->
            if (which == 0) {
                // The gallery opens only when PermissionHandler reports the permission is already
                // held. Otherwise nothing opens until the user picks the action again.
                if (PermissionHandler.checkAndRequest(
                        requireActivity(),
                        PermissionHandler.galleryPermission,
                        1000
                    )
                ) openGallery()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // takePicture runs whatever checkAndRequest returns, because takePicture does its
                // own CAMERA permission check.
                if (PermissionHandler.checkAndRequest(
                        requireActivity(),
                        PermissionHandler.cameraPermission,
                        2000
                    )
                ) takePicture() else takePicture()
            }
        }
        imageAlert.show()
    }

    /**
     * On API 23 and above, it either requests CAMERA under code 100 or launches the capture intent
     * directly under code 2000. The result returns to onActivityResult.
     */
    private fun takePicture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                )
                !=
                PackageManager.PERMISSION_GRANTED
            ) {
                // The grant for this request arrives in onRequestPermissionsResult under code 100,
                // which then starts the capture.
                requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA
                    ),
                    100
                )
            } else {
                startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 2000)
            }
        }
    }

    private fun openGallery() {
        val pictureIntent = Intent(
            Intent.ACTION_PICK,
        )
        pictureIntent.type = "image/*"
        startActivityForResult(pictureIntent, 1000)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array means the request was interrupted, so nothing is done.
        if (grantResults.isEmpty()) {
            return
        }
        // Only code 100, the camera request from takePicture, is acted on. Any other code passes
        // through after the super call.
        when (requestCode) {
            // The camera opens only if every requested permission was granted. Otherwise a long
            // Snackbar offers an action that opens an app-details settings screen as a new task.
            100 -> if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 2000)
            } else {
                Snackbar.make(
                    requireView(), getString(R.string.permission_is_required), Snackbar.LENGTH_LONG
                )
                    .setAction(getString(R.string.app_setting)) {
                        val intent = Intent()
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        val uri: Uri = Uri.fromParts("package", "com.yalantis.ucrop", null)
                        intent.data = uri
                        intent.flags = FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }.show()
            }
        }
    }

    /**
     * Code 1000 is the gallery pick and code 2000 the camera capture. Both show the image and
     * store its Base64 form in the view model for the current callFrom, and that stored value is
     * what the Pay checks test.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 1000) {
            // A gallery result without a Uri is ignored, so any earlier receipt stays in place.
            if (data?.data != null) {
                imgUrl = data.data
                binding.ivPaymentReceipt.setImageURI(imgUrl)
                if (callFrom == "cart") {
                    // Base64Encoder reads the picked image through the Uri using this context.
                    cartViewModel.encodedImage = Base64Encoder.encode(requireContext(), imgUrl!!)
                } else if (callFrom == "rewardCart") {
                    rewardCartViewModel.encodedImage =
                        Base64Encoder.encode(requireContext(), imgUrl!!)
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 2000) {
            // With no output Uri given, ACTION_IMAGE_CAPTURE returns a small thumbnail Bitmap
            // under the "data" extra. The `!!` calls throw if the result intent or its extras are
            // missing.
            val bitmap: Bitmap = data!!.extras!!["data"] as Bitmap
            binding.ivPaymentReceipt.setImageBitmap(bitmap)
            if (callFrom == "cart") {
                cartViewModel.encodedImage = bitmapToBase64EncodedStr(bitmap)
            } else if (callFrom == "rewardCart") {
                rewardCartViewModel.encodedImage = bitmapToBase64EncodedStr(bitmap)
            }
        }
    }

    /**
     * The ID is stored only in the view model for the current flow, plus this fragment's field.
     * The list is then rebuilt and the account labels are refreshed for the tapped bank.
     */
    override fun onBankClick(bank: BankResponse, position: Int) {
        if (callFrom == "cart") {
            cartViewModel.selectedBankID = bank.id
        } else if (callFrom == "rewardCart") {
            rewardCartViewModel.selectedBankID = bank.id
        }
        selectedBankID = bank.id
        setUpView()
        setUpChangeDataView(bank)
    }


    /**
     * Fills the holder and account-number labels from one bank. Every language setting except
     * English produces the same label text.
     */
    private fun setUpChangeDataView(bank: BankResponse) {
        if (isEnglish) {
            binding.tvBankTypeHolder.text = "${bank.holderName}'s ${bank.name} Bank Account"
        } else if (isUnicode) {
            binding.tvBankTypeHolder.text = "${bank.holderName} ၏ ${bank.name} Bank Account"
        } else if (isZawgyi) {
            binding.tvBankTypeHolder.text = "${bank.holderName} ၏ ${bank.name} Bank Account"
        } else {
            binding.tvBankTypeHolder.text = "${bank.holderName} ၏ ${bank.name} Bank Account"
        }
        // toString() keeps a null account number or holder name from crashing; it shows as the
        // text "null" instead.
        binding.tvBankAccountNumberHolder.text = bank.accountNo.toString()
        binding.tvBankAccountName.text = bank.holderName.toString()
    }
}
