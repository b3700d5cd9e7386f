/*
 * Runs the account screen. On view creation it reads the stored user id and language flags, then
 * requests the account, member points and wish list through two activity-scoped ViewModels,
 * filling the views from each LiveData result. Name edits and profile photos share one upload
 * call, changeNameAndLogo. A photo comes from the gallery or camera, goes through a crop screen,
 * and only the cropped file is sent. Other account tasks open ProfileActivity for a result, and
 * onActivityResult copies returned values into the saved preferences.
 */
package com.jalroza.maymayshopbuyer.ui.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.jalroza.maymayshopbuyer.MainActivity
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentProfileBinding
import com.jalroza.maymayshopbuyer.language.ChooseLanguageActivity
import com.jalroza.maymayshopbuyer.model.response.MPResponse
import com.jalroza.maymayshopbuyer.model.response.MyAccountResponse
import com.jalroza.maymayshopbuyer.model.viewmodels.MemberPointViewModel
import com.jalroza.maymayshopbuyer.model.viewmodels.MyAccountViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.ui.profile.memberpoints.MPHomeFragment
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.PermissionHandler
import com.jalroza.maymayshopbuyer.util.decimalSeparator
import com.jalroza.maymayshopbuyer.util.getImageUri
import com.jalroza.maymayshopbuyer.util.hideKeyboard
import com.jalroza.maymayshopbuyer.util.isNetworkConnected
import com.jalroza.maymayshopbuyer.util.openCropActivity
import com.jalroza.maymayshopbuyer.util.setSafeOnClickListener
import com.jalroza.maymayshopbuyer.util.showSnackBar
import com.jalroza.maymayshopbuyer.util.showToast
import com.yalantis.ucrop.UCrop
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class ProfileFragment : Fragment() {

    private lateinit var binding: FragmentProfileBinding
    private val viewModel: MyAccountViewModel by activityViewModels()
    private val memberPointViewModel: MemberPointViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var sharedPreference: AppSharedPreference
    private lateinit var langSharedPref: LanguageSharedPreference
    /**
     * These flags are read in onViewCreated, and in this class only the title uses them.
     */
    private var isUnicode = false
    private var isZawgyi = false
    private var isEnglish = false
    /**
     * Loaded once in onCreateView and sent with the account, member point and name/photo requests.
     */
    private var userId = 0
    /**
     * Holds the last name loaded with the account or accepted by the server. The edit box is
     * refilled from it, and a photo upload resends it so the name does not change.
     */
    private var accountName = ""

    // the cropped photo; setting it shows it in profileImage
    private var imageUri by ProfileFragmentSpecialInlinedObservableClosure(null, this)

    companion object {
        const val TAG = "ProfileFragment"
        // PICK_PHOTO and PICK_CAMERA share one when in onActivityResult with UCrop.REQUEST_CROP
        // and the sub-screen codes, so each code must be distinct for the right branch to run.
        // CAMERA_RESULT_CODE is matched only in onRequestPermissionsResult.
        const val PICK_PHOTO = 1000
        const val PICK_CAMERA = 2000
        const val CAMERA_RESULT_CODE = 100

        fun newInstance() = ProfileFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The loading dialog and preference helpers are created here, before onViewCreated and the
        // observers use them.
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())
        langSharedPref = LanguageSharedPreference(requireContext())
        userId = sharedPreference.getValueInt(getString(R.string.key_user_id))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For the title, the first true flag wins, in the order English, Unicode, Zawgyi. If no
        // flag is set, the title keeps the layout's text.
        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)
        isEnglish = langSharedPref.getValueBoolean("english", false)

        if (isEnglish)
            binding.txtTitleProf.text = getString(R.string.profile_eng)
        else if (isUnicode)
            binding.txtTitleProf.text = getString(R.string.profile_uni)
        else if (isZawgyi)
            binding.txtTitleProf.text = getString(R.string.profile_zg)

        // Starts in display mode. showNameEdit keeps nameLayout and layoutNameProfile in opposite
        // visibility.
        showNameEdit(false)

        binding.changeLogoName.setOnClickListener {
            // The box is refilled from accountName so that text typed before an earlier cancel
            // does not come back.
            binding.nameEditText.setText(accountName)
            showNameEdit(true)
        }
        binding.cancelButton.setOnClickListener {
            hideKeyboard()
            showNameEdit(false)
        }
        binding.editButton.setSafeOnClickListener {
            hideKeyboard()
            // The name is trimmed first, so a name made only of spaces is dropped with no message.
            // The null file part makes this a name-only change.
            val name = binding.nameEditText.text.toString().trim()
            if (name.isNotEmpty()) {
                changeNameAndLogo(null, name)
            }
        }

        binding.changeImage.setOnClickListener {
            showImagePickerDialog()
        }
        binding.profileImage.setOnClickListener {
            showImagePickerDialog()
        }

        binding.changePhoneNumberTextView.setOnClickListener {
            // Each row starts ProfileActivity through gotoActivity. Only the password and phone
            // number codes have a branch in onActivityResult.
            gotoActivity(getString(R.string.opr_phone_number), ChangePhoneNumberFragment.CHANGE_PHONE_NUMBER)
        }
        binding.changeAddressTextView.setOnClickListener {
            gotoActivity(getString(R.string.opr_address), ChangeAddressFragment.CHANGE_ADDRESS)
        }
        binding.changePasswordTextView.setOnClickListener {
            gotoActivity(getString(R.string.opr_password), ChangePasswordFragment.CHANGE_PASSWORD)
        }
        binding.ruleTextView.setOnClickListener {
            gotoActivity(getString(R.string.opr_rule), RuleFragment.RULE)
        }
        binding.layoutWishList.setOnClickListener {
            gotoActivity(getString(R.string.wish_list), WishListFragment.WISH_LIST_FRG)
        }
        binding.memberLevelLayout.setOnClickListener {
            // The four member point rows all use MPHomeFragment.POINT and differ only in the label
            // passed along.
            gotoActivity(getString(R.string.member_point_operation), MPHomeFragment.POINT)
        }
        binding.pointHistoryLayout.setOnClickListener {
            gotoActivity(getString(R.string.member_point_operation), MPHomeFragment.POINT)
        }
        binding.pointRewardLayout.setOnClickListener {
            gotoActivity(getString(R.string.get_reward_point_operation), MPHomeFragment.POINT)
        }
        binding.layoutToAcceptPoint.setOnClickListener {
            gotoActivity(getString(R.string.get_reward_point_operation), MPHomeFragment.POINT)
        }

        binding.layoutChangeLanguage.setOnClickListener {
            val intent = ChooseLanguageActivity.newIntent(requireContext())
            intent.putExtra("callAfterLogin", true)
            startActivity(intent)
        }

        binding.layoutLogout.setOnClickListener {
            logout()
        }
        binding.logoutTextView.setOnClickListener {
            logout()
        }

        // This runs on every view creation, so coming back after the view was destroyed requests
        // everything again.
        loadData()
    }

    private fun loadData() {
        // The three requests start one after another without waiting. Each observer updates only
        // its own views as its result arrives.
        if (isNetworkConnected(requireContext())) {
            getMyAccount()
            getMemberPoint()
            getWishListCount()
        } else {
            showToast(requireContext())
        }
    }

    /**
     * Observing with viewLifecycleOwner stops updates once the view is destroyed. LOADING shows
     * the dialog, and both SUCCESS and ERROR hide it. SUCCESS expects non-null data.
     */
    private fun getMyAccount() {
        viewModel.getMyAccount(userId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    setUpAccount(it.data!!)
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun setUpAccount(data: MyAccountResponse) {
        accountName = data.name
        binding.accountNameTextView.text = data.name
        binding.nameEditText.setText(data.name)
        // Shows the phone number, or the email when the phone number is null or empty.
        binding.EmailTextView.text = if (data.phoneNo.isNullOrEmpty()) data.email else data.phoneNo
        viewModel.imageUri = data.url.orEmpty()
        // A freshly cropped photo is not replaced, because the server image loads only while
        // imageUri is still null.
        if (imageUri == null) {
            Glide.with(this).load(data.url).centerCrop().into(binding.profileImage)
        }
    }

    private fun getMemberPoint() {
        memberPointViewModel.getMemberPointByUserID(userId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // The data is kept in the activity-scoped ViewModel, so other fragments of
                    // this activity that use MemberPointViewModel get the same object.
                    memberPointViewModel.mpData = it.data!!
                    setUpMemberPoint(it.data!!)
                }
                // Errors and loading are ignored, so the points card keeps what it showed before.
                Resource.Status.ERROR -> {
                }
                Resource.Status.LOADING -> {
                }
            }
        }
    }

    private fun setUpMemberPoint(data: MPResponse) {
        binding.tvMemberLevel.text = data.memberLevel
        binding.tvTotalMemberPoint.text = data.totalPoint.decimalSeparator()
        binding.tvMaxPoint.text = data.maxPoint.decimalSeparator()
        // max is set before progress because ProgressBar clamps progress to the current max. With
        // an old max of 100, a total of 1500 would be cut to 100. For 1500 of 3000, the bar ends
        // half full.
        binding.pbMemberLevel.max = data.maxPoint
        binding.pbMemberLevel.progress = data.totalPoint
    }

    private fun getWishListCount() {
        // Only the size of the returned list is used, and null data shows 0.
        viewModel.getWishList_2().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    binding.tvTotalWishListCount.text = "${it.data?.size ?: 0}"
                }
                Resource.Status.ERROR -> {
                }
                Resource.Status.LOADING -> {
                }
            }
        }
    }

    /**
     * Handles both kinds of change: a null filePart with the edited name, or the cropped photo
     * with the current accountName. On success it updates the stored and shown name, closes the
     * edit layout and shows the server's message as a toast.
     */
    private fun changeNameAndLogo(filePart: MultipartBody.Part?, name: String) {
        viewModel.changeNameAndLogo(filePart, userId.toString(), name, "6").observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), it.data!!.message)
                    accountName = name
                    binding.accountNameTextView.text = name
                    showNameEdit(false)
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showSnackBar(binding.root, it.errorMsg.toString())
                }
            }
        }
    }

    // the photo as the multipart file part
    private fun toFilePart(uri: Uri): MultipartBody.Part? {
        // Reads the whole file into memory. If the stream cannot be opened, the function returns
        // null and no upload follows.
        val bytes = requireContext().contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: return null
        // A path ending in "cropped_12.jpg" keeps that segment as the file name. A segment without
        // a dot, such as "4821", becomes "image.jpg".
        val fileName = uri.lastPathSegment?.takeIf { it.contains('.') } ?: "image.jpg"
        return MultipartBody.Part.createFormData(
            "files",
            fileName,
            bytes.toRequestBody("image/*".toMediaTypeOrNull())
        )
    }

    private fun showNameEdit(isEdit: Boolean) {
        binding.nameLayout.visibility = if (isEdit) View.VISIBLE else View.GONE
        binding.layoutNameProfile.visibility = if (isEdit) View.GONE else View.VISIBLE
    }

    /**
     * The request code chosen by the caller picks the branch in onActivityResult when
     * ProfileActivity returns RESULT_OK.
     */
    private fun gotoActivity(msg: String, requestCode: Int) {
        val intent = Intent(context, ProfileActivity::class.java)
        intent.putExtra(getString(R.string.account_operation), msg)
        intent.putExtra("isProfile", true)
        startActivityForResult(intent, requestCode)
    }

    private fun logout() {
        // Resets the login flag, the Facebook flag, the token and the user id before leaving.
        sharedPreference.save(getString(R.string.key_is_login), false)
        sharedPreference.save(getString(R.string.key_is_facebook_register), false)
        sharedPreference.save("token", "")
        sharedPreference.save(getString(R.string.key_user_id), 0)
        startActivity(Intent(requireContext(), MainActivity::class.java))
        // finishAffinity finishes this activity and those below it with the same affinity, so Back
        // from the new MainActivity cannot reach this screen.
        requireActivity().finishAffinity()
    }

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
                    // The gallery opens only when PermissionHandler.checkAndRequest returns true.
                    // Otherwise this tap does nothing more.
                    0 -> {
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
                        // The camera permission is checked inside takePicture rather than through
                        // PermissionHandler.
                        takePicture()
                    }
                }
            }
            .show()
    }

    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, PICK_PHOTO)
    }

    private fun takePicture() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The capture starts later, from onRequestPermissionsResult, if the user grants the
            // permission.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_RESULT_CODE)
        } else {
            // Without EXTRA_OUTPUT, the camera returns only a small bitmap in the result's "data"
            // extra, which is read under PICK_CAMERA.
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), PICK_CAMERA)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array means the request was cancelled, and returning here keeps
        // grantResults[0] from being read.
        if (grantResults.isEmpty()) {
            return
        }
        when (requestCode) {
            CAMERA_RESULT_CODE -> {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), PICK_CAMERA)
                } else {
                    // When the permission is denied, the snackbar's action opens this app's system
                    // settings page, where the permission can be granted by hand.
                    Snackbar.make(
                        requireView(), getString(R.string.permission_is_required),
                        Snackbar.LENGTH_LONG
                    ).setAction(getString(R.string.app_setting)) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.fromParts("package", requireContext().packageName, null)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }.show()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are dropped for every request code, including the sub-screens.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            PICK_PHOTO -> {
                data?.data?.let { openCropActivity(it, 500, requireContext(), this) }
            }
            PICK_CAMERA -> {
                // getImageUri turns the camera bitmap into a Uri so it can be cropped the same way
                // as a gallery pick.
                val bitmap = data?.extras?.get("data") as Bitmap?
                if (bitmap != null) {
                    openCropActivity(getImageUri(requireActivity(), bitmap), 500, requireContext(), this)
                }
            }
            UCrop.REQUEST_CROP -> {
                val resultUri = if (data != null) UCrop.getOutput(data) else null
                if (resultUri != null) {
                    // Setting imageUri shows the photo at once. The photo is then uploaded with
                    // the current accountName, so only the logo changes. If the file cannot be
                    // read, no request is sent.
                    imageUri = resultUri
                    val filePart = toFilePart(resultUri)
                    if (filePart != null) {
                        changeNameAndLogo(filePart, accountName)
                    }
                }
            }
            // the sub-screens return the changed value for the saved login data
            ChangePasswordFragment.CHANGE_PASSWORD -> {
                data?.getStringExtra(getString(R.string.key_password))?.let {
                    sharedPreference.save(getString(R.string.key_password), it)
                }
            }
            ChangePhoneNumberFragment.CHANGE_PHONE_NUMBER -> {
                data?.getStringExtra(getString(R.string.key_phNum))?.let {
                    sharedPreference.save(getString(R.string.key_phNum), it)
                    // The contact line switches to the new phone number even if it showed an email
                    // before.
                    binding.EmailTextView.text = it
                }
            }
        }
    }
}
