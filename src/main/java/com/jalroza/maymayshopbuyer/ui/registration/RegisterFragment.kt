/*
 * Runs the sign-up form. Each field's TextWatcher sets or clears its TextInputLayout error in
 * onTextChanged, and afterTextChanged calls checkRequirements. That check copies the fields into
 * cached strings and enables the register button only when every rule holds. The button sends the
 * cached values and an optional cropped photo through the activity-scoped RegistrationViewModel.
 * On success, the user id, phone number and password are saved and the OTP screen opens.
 */
package com.jalroza.maymayshopbuyer.ui.registration

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentRegisterBinding
import com.jalroza.maymayshopbuyer.model.response.UserMessageResponse
import com.jalroza.maymayshopbuyer.model.viewmodels.RegistrationViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.PermissionHandler
import com.jalroza.maymayshopbuyer.util.getImageUri
import com.jalroza.maymayshopbuyer.util.hideKeyboard
import com.jalroza.maymayshopbuyer.util.isNetworkConnected
import com.jalroza.maymayshopbuyer.util.isNumber
import com.jalroza.maymayshopbuyer.util.openCropActivity
import com.jalroza.maymayshopbuyer.util.setSafeOnClickListener
import com.jalroza.maymayshopbuyer.util.showToast
import com.yalantis.ucrop.UCrop
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.regex.Pattern

class RegisterFragment : Fragment() {

    private lateinit var binding: FragmentRegisterBinding
    private val viewModel: RegistrationViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var sharedPreference: AppSharedPreference
    private lateinit var langSharedPref: LanguageSharedPreference
    /**
     * Error texts check these flags in the order English, Unicode, Zawgyi and set nothing when
     * none is true. The terms text instead falls back to the Zawgyi string.
     */
    private var isUnicode = false
    private var isZawgyi = false
    private var isEnglish = false

    /**
     * checkRequirements refreshes these after every edit. registration sends these cached values
     * rather than reading the fields again.
     */
    private var name = ""
    private var phoneNumber = ""
    private var password = ""
    private var confirmPassword = ""

    // the cropped photo; setting it shows it in profileImage
    private var imageUri: Uri? by RegisterFragmentSpecialInlinedObservableClosure(null, this)

    companion object {
        const val TAG = "RegisterFragment"
        // PICK_PHOTO, PICK_CAMERA and UCrop.REQUEST_CROP share one when in onActivityResult, so
        // they must differ. CAMERA_RESULT_CODE is matched in onRequestPermissionsResult.
        const val PICK_PHOTO = 1000
        const val PICK_CAMERA = 2000
        const val CAMERA_RESULT_CODE = 100

        fun newInstance() = RegisterFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog and preference helpers are created here, before any handler or observer uses
        // them.
        binding = FragmentRegisterBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())
        langSharedPref = LanguageSharedPreference(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)
        isEnglish = langSharedPref.getValueBoolean("english", false)

        // The back arrow finishes the whole activity rather than popping the navigation stack.
        binding.ivBackLogin.setOnClickListener {
            requireActivity().finish()
        }

        val messageForTerm = if (isEnglish)
            getString(R.string.agree_eng)
        else if (isUnicode)
            getString(R.string.agree_uni)
        else
            getString(R.string.agree_zg)

        // The Html.fromHtml overload that takes flags exists from API 24 (N). Older devices use
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            binding.tvTermPrivacyRegister.text = Html.fromHtml(messageForTerm, HtmlCompat.FROM_HTML_MODE_LEGACY)
        else
            binding.tvTermPrivacyRegister.text = Html.fromHtml(messageForTerm)

        binding.tvTermPrivacyRegister.setOnClickListener {
            // The flag is set on the activity-scoped ViewModel before navigating, so it outlives
            // this destination within the same activity.
            viewModel.isRuleFromRegister = true
            findNavController().navigate(R.id.action_registerFragment_to_ruleFragment)
        }

        binding.profileImage.setOnClickListener {
            showImagePickerDialog()
        }
        binding.editImage.setOnClickListener {
            showImagePickerDialog()
        }

        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The name has no error display. Its only rule is being non-empty after trimming,
                // which checkRequirements checks.
                binding.registerButton.checkRequirements()
            }
        })

        binding.phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    // A valid number passes isNumber, starts with "09" and has 9 to 11 characters.
                    // "091234567" passes, "0912345" is too short and "0812345678" has the wrong
                    // prefix. Setting error text turns isErrorEnabled on, which keeps the button
                    // disabled.
                    if (s.toString().isNumber() && s.startsWith("09") && s.length in 9..11) {
                        binding.phoneNumberTIL.isErrorEnabled = false
                    } else {
                        if (isEnglish)
                            binding.phoneNumberTIL.error = getString(R.string.phone_check_eng)
                        else if (isUnicode)
                            binding.phoneNumberTIL.error = getString(R.string.phone_check_uni)
                        else if (isZawgyi)
                            binding.phoneNumberTIL.error = getString(R.string.phone_check_zg)
                    }
                } else {
                    // An empty field clears the error, but the empty check in checkRequirements
                    // still keeps the button off.
                    binding.phoneNumberTIL.isErrorEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable) {
                binding.registerButton.checkRequirements()
            }
        })

        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    binding.passwordTIL.isErrorEnabled = false
                    // confirmPassword is the value cached at the last check. It is still current
                    // because only the password changed. Editing the password after confirming it
                    // sets or clears the mismatch error on the confirm field.
                    if (confirmPassword.isNotEmpty()) {
                        if (confirmPassword != s.toString()) {
                            if (isEnglish)
                                binding.confirmPasswordTIL.error = getString(R.string.retypePassword_eng)
                            else if (isUnicode)
                                binding.confirmPasswordTIL.error = getString(R.string.retypePassword_uni)
                            else if (isZawgyi)
                                binding.confirmPasswordTIL.error = getString(R.string.retypePassword_zg)
                        } else {
                            binding.confirmPasswordTIL.isErrorEnabled = false
                        }
                    }
                } else {
                    if (isEnglish)
                        binding.passwordTIL.error = getString(R.string.enter_pw_eng)
                    else if (isUnicode)
                        binding.passwordTIL.error = getString(R.string.enter_pw_uni)
                    else if (isZawgyi)
                        binding.passwordTIL.error = getString(R.string.enter_pw_zg)
                }
            }

            override fun afterTextChanged(s: Editable) {
                binding.registerButton.checkRequirements()
            }
        })

        binding.confirmPasswordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    // Compares with the live password field text, not the cached password.
                    if (s.toString() != binding.passwordEditText.text.toString()) {
                        if (isEnglish)
                            binding.confirmPasswordTIL.error = getString(R.string.retypePassword_eng)
                        else if (isUnicode)
                            binding.confirmPasswordTIL.error = getString(R.string.retypePassword_uni)
                        else if (isZawgyi)
                            binding.confirmPasswordTIL.error = getString(R.string.retypePassword_zg)
                    } else {
                        binding.confirmPasswordTIL.isErrorEnabled = false
                    }
                } else {
                    // An emptied confirm field shows the retype-again error, and the button stays
                    // disabled.
                    if (isEnglish)
                        binding.confirmPasswordTIL.error = getString(R.string.retypePasswordAgain_eng)
                    else if (isUnicode)
                        binding.confirmPasswordTIL.error = getString(R.string.retypePasswordAgain_uni)
                    else if (isZawgyi)
                        binding.confirmPasswordTIL.error = getString(R.string.retypePasswordAgain_zg)
                }
            }

            override fun afterTextChanged(s: Editable) {
                binding.registerButton.checkRequirements()
            }
        })

        // Ticking or unticking the terms box reruns the check, because the box is one of its
        // conditions.
        binding.agreeCheckBoxRegister.setOnCheckedChangeListener { _, _ ->
            binding.registerButton.checkRequirements()
        }

        binding.registerButton.setSafeOnClickListener {
            hideKeyboard()
            loadData()
        }
    }

    private fun loadData() {
        if (isNetworkConnected(requireContext())) {
            registration()
        } else {
            showToast(requireContext())
        }
    }

    private fun registration() {
        // The photo is optional. Without a cropped image, or when its file cannot be read, the
        // request goes without a file part.
        val filePart = imageUri?.let { toFilePart(it) }

        viewModel.registration(filePart, name, phoneNumber, password, "0", "6")
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        // This calls the fragment's own setContentView below, which saves the
                        // result and navigates; it is not the Activity method. SUCCESS expects
                        // non-null data.
                        setContentView(it.data!!)
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                    }
                }
            }
    }

    // the photo as the multipart file part
    private fun toFilePart(uri: Uri): MultipartBody.Part? {
        val bytes = requireContext().contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: return null
        val fileName = uri.lastPathSegment?.takeIf { it.contains('.') } ?: "image.jpg"
        return MultipartBody.Part.createFormData(
            "files",
            fileName,
            bytes.toRequestBody("image/*".toMediaTypeOrNull())
        )
    }

    // the OTP screen reads the user id and the phone number from the preferences
    private fun setContentView(data: UserMessageResponse) {
        // The user id comes from the response. The phone number and password come from the cached
        // form values, which passed every rule when the button was enabled.
        sharedPreference.save(getString(R.string.key_user_id), data.user.id)
        sharedPreference.save(getString(R.string.key_phNum), phoneNumber)
        sharedPreference.save(getString(R.string.key_password), password)
        findNavController().navigate(R.id.action_registerFragment_to_otpFragment)
    }

    /**
     * Runs after each edit. Because onTextChanged runs before afterTextChanged, the error flags
     * read here already match the latest text.
     */
    private fun Button.checkRequirements() {
        name = binding.nameEditText.text.toString().trim()
        phoneNumber = binding.phoneNumberEditText.text.toString().trim()
        password = binding.passwordEditText.text.toString()
        confirmPassword = binding.confirmPasswordEditText.text.toString()
        // Requires at least one digit, at least one ASCII letter and six or more characters.
        // "abc123" passes, "abcdef" lacks a digit and "ab1" is too short.
        val passwordPattern = Pattern.compile("^(?=.*[0-9])(?=.*[a-zA-Z]).{6,}\$")

        // The password strength rule is enforced only here. A weak but non-empty password shows no
        // error, and the button just stays disabled.
        this.isEnabled = name.isNotEmpty() &&
                phoneNumber.isNotEmpty() &&
                !binding.phoneNumberTIL.isErrorEnabled &&
                passwordPattern.matcher(password).matches() &&
                confirmPassword.isNotEmpty() &&
                confirmPassword == password &&
                !binding.confirmPasswordTIL.isErrorEnabled &&
                binding.agreeCheckBoxRegister.isChecked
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
                    0 -> {
                        // The gallery opens only when PermissionHandler.checkAndRequest returns
                        // true.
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
            // If the user grants the permission, the capture starts from
            // onRequestPermissionsResult.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_RESULT_CODE)
        } else {
            // Without EXTRA_OUTPUT, the camera returns a small bitmap in the "data" extra, read
            // under PICK_CAMERA.
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), PICK_CAMERA)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty array means the request was cancelled, so grantResults[0] is not read.
        if (grantResults.isEmpty()) {
            return
        }
        when (requestCode) {
            CAMERA_RESULT_CODE -> {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), PICK_CAMERA)
                } else {
                    // On denial, the snackbar's action opens this app's system settings page so
                    // the permission can be granted there.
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
        // Cancelled picks, captures and crops are all ignored.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            PICK_PHOTO -> {
                // The crop screen reports back to this fragment under UCrop.REQUEST_CROP.
                data?.data?.let { openCropActivity(it, 500, requireContext(), this) }
            }
            PICK_CAMERA -> {
                val bitmap = data?.extras?.get("data") as Bitmap?
                if (bitmap != null) {
                    // getImageUri turns the camera bitmap into a Uri so it is cropped like a
                    // gallery pick.
                    openCropActivity(getImageUri(requireActivity(), bitmap), 500, requireContext(), this)
                }
            }
            UCrop.REQUEST_CROP -> {
                // With data, imageUri takes UCrop.getOutput, and a null output clears an earlier
                // photo. Nothing is uploaded here; the file is sent when the user registers.
                if (data != null) {
                    imageUri = UCrop.getOutput(data)
                }
            }
        }
    }
}
