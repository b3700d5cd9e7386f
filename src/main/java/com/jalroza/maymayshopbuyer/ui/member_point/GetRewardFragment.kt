/*
 * Shows the signed-in member's name, level, total points and QR code, and lets the user save the
 * QR area as an image. onCreateView creates the binding, loading dialog and preference helper, and
 * onViewCreated and the observer rely on all three being set first. onViewCreated reads the stored
 * user ID, wires the buttons and starts the member-info request. The LiveData result from the
 * shared view model then drives the loading dialog and the root's visibility, and on success it
 * fills the screen through setUPDataToUI.
 */
package com.jalroza.maymayshopbuyer.ui.member_point

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentGetRewardBinding
import com.jalroza.maymayshopbuyer.model.response.MemberInfo
import com.jalroza.maymayshopbuyer.model.viewmodels.MemberPointViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.decodeBase64ToBitmap
import com.jalroza.maymayshopbuyer.util.getBitmapFromView
import com.jalroza.maymayshopbuyer.util.getImageUri
import com.jalroza.maymayshopbuyer.util.makeBitmapPath
import com.jalroza.maymayshopbuyer.util.showSnackBar
import com.jalroza.maymayshopbuyer.util.showToast

class GetRewardFragment : Fragment() {
    /**
     * activityViewModels scopes the view model to the host activity, so fragments of the same
     * activity share one instance.
     */
    private val viewModel: MemberPointViewModel by activityViewModels()

    private lateinit var binding: FragmentGetRewardBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var sharedPreference: AppSharedPreference

    companion object {
        const val GET_REWARD_FRG = 777

        fun newInstance() = GetRewardFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGetRewardBinding.inflate(inflater, container, false)
        // The loading dialog is built on the activity rather than the fragment, and it must exist
        // before getMemberInfoAPICall emits LOADING.
        loadingDialog = LoadingDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())

        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val userID = sharedPreference.getValueInt(getString(R.string.key_user_id))

        // The back arrow is looked up with findViewById instead of the binding, and like the OK
        // button it finishes the whole host activity, not just this fragment.
        view.findViewById<ImageView>(R.id.imgArrowBack).setOnClickListener { requireActivity().finish() }
        binding.btnOk.setOnClickListener { requireActivity().finish() }
        binding.btnSaveQr.setOnClickListener {
            // On Android 10 (Q) and newer the captured layoutRewardQR bitmap goes to getImageUri;
            // older versions pass it to makeBitmapPath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getImageUri(requireActivity(), getBitmapFromView(binding.layoutRewardQR, requireContext()))
            } else {
                val bmp = getBitmapFromView(binding.layoutRewardQR, requireContext())
                makeBitmapPath(bmp, requireContext())
            }
            showToast(requireContext(), "Successfully saved.")
        }

        //API Call
        getMemberInfoAPICall(userID)
    }


    private fun getMemberInfoAPICall(userID: Int) {
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel.getMemberInfo(userID).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                    // The content stays hidden from LOADING until a SUCCESS result makes it
                    // visible again.
                    binding.root.visibility = View.GONE
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar(it.errorMsg.toString())
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    binding.root.visibility = View.VISIBLE

                    // SUCCESS must carry non-null data, or the !! throws a NullPointerException.
                    setUPDataToUI(it.data!!)
                }
            }
        }
    }

    private fun setUPDataToUI(data: MemberInfo) {
        binding.apply {
            tvAccountName.text = data.name.toString()
            tvMemberLevel.text = data.memberLevel.toString()
            tvTotalRewardPoints.text = data.totalPoint.toString()


            //Set up QR
            if (!data.qrCodeUrl.isNullOrEmpty())
                ivQR.setImageBitmap(decodeBase64ToBitmap(data.qrCodeUrl))
        }
    }
}
