/*
 * Lets a buyer pay for an order again by bank transfer: it loads banks from the activity-scoped
 * OrderDetailViewModel, shows the chosen bank's account details, takes a receipt image from the
 * gallery or camera and submits a PayAgainRequestData. State is shared through the view model:
 * payAgainServiceGateWay, odData and orderID feed the screen and request, bankList holds the
 * loaded banks, and encodedImage holds the Base64 receipt. onActivityResult writes encodedImage,
 * and the pay button reads it later, so a receipt must be picked before submitting. On success a
 * completion dialog is shown and dismissing it navigates up.
 */
package com.jalroza.maymayshopbuyer.ui.orderdetail

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentBankPaymentBinding
import com.jalroza.maymayshopbuyer.model.request.ApprovalImage
import com.jalroza.maymayshopbuyer.model.request.PayAgainRequestData
import com.jalroza.maymayshopbuyer.model.response.BankResponse
import com.jalroza.maymayshopbuyer.model.viewmodels.OrderDetailViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.ui.cart.adapter.BankListAdapter
import com.jalroza.maymayshopbuyer.ui.cart.adapter.BankListAdapter.ItemClickListener
import com.jalroza.maymayshopbuyer.util.Base64Encoder
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.PermissionHandler
import com.jalroza.maymayshopbuyer.util.bitmapToBase64EncodedStr
import com.jalroza.maymayshopbuyer.util.decimalSeparator
import com.jalroza.maymayshopbuyer.util.showToast

/**
 * Implements ItemClickListener so the bank adapter reports taps back through onBankClick.
 */
class PayAgainWithBankPaymentFragment : Fragment(), ItemClickListener {
    //define view binding
    private lateinit var binding: FragmentBankPaymentBinding

    //define viewModel
    private val viewModel : OrderDetailViewModel by activityViewModels()
    /**
     * Created in onViewCreated and shared by the bank load and the payment submit, so every
     * success and error branch hides it.
     */
    private lateinit var loadingDialog : LoadingDialog


    // Bank list Adapter
    private lateinit var bankAdapter : BankListAdapter

    /**
     * Stays 0 until banks load, then takes the first bank's id, and onBankClick changes it; with
     * an empty bank list 0 is what gets sent.
     */
    private var selectedBankID : Int = 0

    /**
     * Set only by the gallery path; a camera capture leaves it unchanged.
     */
    private var imgUrl : Uri? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentBankPaymentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Suppresses the lint warning for building the total text by concatenating " Ks".
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //setup loading dialog
        loadingDialog = LoadingDialog(requireActivity())

        // call getBankAPICall
        callgetBanksAPICall()

        // setup service gateway
        binding.tvPaymentHeader.text = viewModel.payAgainServiceGateWay.name.toString()

        // setup total
        binding.tvTotal.text = decimalSeparator(viewModel.odData.netAmt.toLong()) + " Ks"


        //go back
        binding.btnBack.setOnClickListener{
            findNavController().navigateUp()
        }

        // open image picker for the payment receipt
        binding.ivPaymentReceipt.setOnClickListener{
            showImagePickerDialog()
        }

        // button click
        binding.btnPay.setOnClickListener {

            // start progress bar
            loadingDialog.showDialog()

            //check image or phone error
            if(viewModel.encodedImage.isNullOrEmpty()){
                // Order of the checks decides the toast: no image and no phone gives a general
                // prompt; a phone of "12345678" with no image passes the phone checks and stops at
                // the receipt check below.
                if(binding.etPaymentPhone.text.toString().isEmpty()){
                    //hide progress bar
                    loadingDialog.hideDialog()

                    showToast(requireContext(), "အချက်အလက်များ ဖြည့်သွင်းပါ။")
                    return@setOnClickListener
                }
            }

            //phone no
            if(binding.etPaymentPhone.text.toString().isEmpty()){
                //hide progress bar
                loadingDialog.hideDialog()

                showToast(requireContext(), "ဘဏ်အကောင့်နံပါတ် ထဲ့သွင်းပါ")
                return@setOnClickListener
            }

            //check phone length
            if(binding.etPaymentPhone.text!!.length < 8){

                //hide progress bar
                loadingDialog.hideDialog()

                // Only length is checked: "1234567" (7 characters) is rejected here, while any 8
                // characters pass.
                showToast(requireContext(), "မှန်ကန်သော ဘဏ်အကောင့်နံပါတ်ကို ထဲ့သွင်းပါ")
                return@setOnClickListener
            }

            // check image
            if(viewModel.encodedImage.isNullOrEmpty()){
                //hide progress bar
                loadingDialog.hideDialog()

                // Reached only when the phone entry is valid but no receipt has been encoded yet.
                showToast(requireContext(), "ကျေးဇူးပြု၍ ပြေစာ ထည့်သွင်းပါ။")
                return@setOnClickListener
            }

            // ApprovalImage
            val approvalImage = ApprovalImage(
                viewModel.encodedImage.toString(),
                "png"
            )

            // pay again request
            val saveTransactionImageRequest = PayAgainRequestData(
                approvalImage,
                selectedBankID,
                viewModel.orderID,
                viewModel.payAgainServiceGateWay.id,
                binding.etPaymentPhone.text.toString(),
                binding.etPaymentRemark.text.toString()
            )

            // Each tap starts a new observation tied to viewLifecycleOwner; LOADING does nothing
            // because the dialog was already shown when the button was tapped.
            viewModel.paymentAgain(saveTransactionImageRequest).observe(viewLifecycleOwner){
                when(it.status){
                    Resource.Status.LOADING -> {}
                    Resource.Status.SUCCESS -> {
                        //hide progress bar
                        loadingDialog.hideDialog()

                        //show dialog
                        showDialog()
                    }
                    // On error only the dialog is hidden, so the user can tap pay again with the
                    // same inputs.
                    Resource.Status.ERROR -> {
                        //hide progress bar
                        loadingDialog.hideDialog()
                    }
                }
            }
        }





    }


    //call getBanksAPICall
    private fun callgetBanksAPICall() {
        // collect the state
        viewModel.getBanks().observe(viewLifecycleOwner) {
            when(it.status) {
                // The LOADING state shows the shared dialog while the bank list is being fetched.
                Resource.Status.LOADING -> {
                    //show progress bar
                    loadingDialog.showDialog()
                }
                // it.data!! throws if a SUCCESS arrives with null data; an empty list is accepted.
                Resource.Status.SUCCESS ->{
                    //hide progress bar
                    loadingDialog.hideDialog()

                    // make main view visible
                    binding.root.visibility = VISIBLE

                    // set values
                    viewModel.bankList = it.data!!

                    // set first data
                    val firstBank = it.data?.firstOrNull()
                    // With an empty list the labels and selectedBankID keep their previous values.
                    if (firstBank != null) setUpChangeDataView(firstBank)

                    // set default bank
                    if (firstBank != null) selectedBankID = firstBank.id

                    // Runs after selectedBankID is set so the new adapter marks the default bank
                    // as selected.
                    setUpView()
                }
                Resource.Status.ERROR ->{
                    //hide progress bar
                    loadingDialog.hideDialog()

                }
            }
        }
    }

    // set up View
    private fun setUpView() {
        // A new adapter is built on every call with the current selectedBankID, which is how
        // onBankClick redraws the selection.
        bankAdapter = BankListAdapter(viewModel.bankList, selectedBankID, this)
        // Banks are laid out three per row.
        binding.rvBankList.layoutManager = GridLayoutManager(requireContext(),3)
        binding.rvBankList.adapter = bankAdapter
    }

    //show picker dialog
    private fun showImagePickerDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Select Action")
        val pictureDialogItem = arrayOf("Select image from gallery", "Take a picture with camera")
        // which is the index into pictureDialogItem: 0 is the gallery and any other value is the
        // camera.
        builder.setItems(pictureDialogItem) { _, which ->
            if (which == 0) {
                // 1000 is used both as this permission request code and as the gallery result code
                // in openGallery.
                if (PermissionHandler.checkAndRequest(requireActivity(), PermissionHandler.galleryPermission, 1000)) {
                    openGallery()
                }
            } else {
                // The camera option acts only on API 23 and above; on older versions choosing it
                // does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // takePicture runs whichever way checkAndRequest answers, because it makes its
                    // own CAMERA permission check.
                    if (PermissionHandler.checkAndRequest(requireActivity(), PermissionHandler.cameraPermission, 2000)) {
                        takePicture()
                    } else {
                        takePicture()
                    }
                }
            }
        }
        builder.show()
    }

    // takePicture
    private fun takePicture() {
        // Like the picker, this does nothing below API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Request code 100 is handled in onRequestPermissionsResult, which launches the
                // camera once permission is granted.
                requestPermissions(
                    arrayOf(android.Manifest.permission.CAMERA),
                    100
                )
            } else {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // Result code 2000 tells onActivityResult to read the captured bitmap.
                startActivityForResult(takePictureIntent, 2000)
            }
        }
    }

    // openGallery
    private fun openGallery() {
        // ACTION_PICK with an image MIME type lets the user choose an existing image, and the
        // result returns with code 1000.
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, 1000)
    }

    // onRequestPermissionResult
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode, permissions,
            grantResults
        )

        // Only code 100 is acted on here; permission results for the other request codes lead to
        // no action, and the user must choose the option again.
        if (requestCode == 100) {
            // grantResults is empty when the request was cancelled
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //granted
                showToast(requireContext(),"Camera permission granted.")
                // Launches the same capture intent that takePicture would have started if the
                // permission had already been granted.
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(takePictureIntent, 2000)


            } else {
                //denied
                showToast(requireContext(),"Camera permission denied!")
            }
        }
    }

    // onActivityResult imagePicker
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK is handled, so cancelling keeps the previous preview and encodedImage.
        super.onActivityResult(requestCode, resultCode, data)

        //for gallery
        if (resultCode == RESULT_OK && requestCode == 1000) {
            if (data?.data != null) {
                imgUrl = data.data
                binding.ivPaymentReceipt.setImageURI(imgUrl)
                // imgUrl was just set from a non-null data.data; the URI is encoded into the
                // shared view model for the pay button.
                viewModel.encodedImage = Base64Encoder.encode(requireContext(),imgUrl!!)
            }
        } else if (resultCode == RESULT_OK && requestCode == 2000) {
            // ACTION_IMAGE_CAPTURE without EXTRA_OUTPUT returns a small bitmap in the "data"
            // extra; the !! operators throw if the intent or its extras are missing.
            val extras = data!!.extras
            val imageBitmap = extras!!["data"] as Bitmap
            binding.ivPaymentReceipt.setImageBitmap(imageBitmap)

            // The encoded receipt is that returned bitmap, so it keeps the bitmap's resolution.
            viewModel.encodedImage = bitmapToBase64EncodedStr(imageBitmap)

        }
    }

    /**
     * Updates the selection, rebuilds the grid to show it, and refreshes the account labels for
     * the tapped bank.
     */
    override fun onBankClick(bank: BankResponse, position: Int) {
        selectedBankID = bank.id
        setUpView()
        setUpChangeDataView(bank)
    }

    private fun setUpChangeDataView(bank: BankResponse) {
        // Joins the holder name and bank name with a fixed Myanmar word.
        binding.tvBankTypeHolder.text = bank.holderName + " ၏ " + bank.name + " Bank Account"
        binding.tvBankAccountNumberHolder.text = bank.accountNo.toString()
        binding.tvBankAccountName.text = bank.holderName.toString()
    }

    /**
     * Shows the payment-complete dialog after a successful submit.
     */
    private fun showDialog() {
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.dialog_for_order_complete, null)
        val builder = AlertDialog.Builder(context)
            .setView(dialogView)
        val lp = WindowManager.LayoutParams()
        val alertDialog = builder.create()
        // Copies the window's current attributes first so that only width and height are
        // overridden.
        lp.copyFrom(alertDialog.window?.attributes)
        // Width and height are raw pixel values, so the dialog's physical size varies with screen
        // density.
        lp.width = 600
        lp.height = 800
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.dialog_margin)
        // The attributes are applied before show so the dialog opens at that size.
        alertDialog.window?.attributes = lp
        alertDialog.show()


        val okBtn = dialogView.findViewById<RelativeLayout>(R.id.tvOkDialogPaymentComplete)
        // Both the button and the close icon dismiss the dialog and leave this screen, so a second
        // submission cannot start from here.
        okBtn.setOnClickListener {
            alertDialog.dismiss()

            // ဖြည့်သွင်း ပြီး နောက် ပြန် သွားမည်
            findNavController().navigateUp()
        }
        val okIv = dialogView.findViewById<ImageView>(R.id.dialogClose)
        okIv.setOnClickListener {
            alertDialog.dismiss()

            // ဖြည့်သွင်း ပြီး နောက် ပြန် သွားမည်
            findNavController().navigateUp()
        }
    }
}
