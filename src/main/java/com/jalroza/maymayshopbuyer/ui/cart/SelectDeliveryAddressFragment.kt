/*
 * Lists the buyer's saved delivery addresses and lets them add, edit, delete or pick one. Picking
 * one confirms it for the current cart and then saves it as the user's address. The list lives in
 * the activity-scoped CartViewModel; addressListAPICall fills it, and setUpDataToView binds it to
 * the RecyclerView. A radio tap runs onRadioCheck, then confirmAddressAPICall, then
 * changeAddressOnAuth, then navigates back, each step starting only after the previous call
 * succeeds. Every call shows the shared loading dialog while LOADING and hides it on ERROR or
 * SUCCESS.
 */
package com.jalroza.maymayshopbuyer.ui.cart

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentProfileSelectAddressBinding
import com.jalroza.maymayshopbuyer.model.request.ProductCart
import com.jalroza.maymayshopbuyer.model.response.ChangeAddressData
import com.jalroza.maymayshopbuyer.model.response.ConfirmAddressReq
import com.jalroza.maymayshopbuyer.model.viewmodels.CartViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.ui.cart.adapter.DeliveryAddressListAdapter
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.showSnackBar
import com.jalroza.maymayshopbuyer.util.showToast

class SelectDeliveryAddressFragment : Fragment(), DeliveryAddressListAdapter.AddressClickListener {

    /**
     * Scoped to the activity, so addressList, cartData and selectedAddressForEdit are shared with
     * other fragments of that activity.
     */
    private val cartViewModel: CartViewModel by activityViewModels()
    private lateinit var binding: FragmentProfileSelectAddressBinding
    private lateinit var adapter: DeliveryAddressListAdapter
    /**
     * Stays 0 until the list loads with a selected entry or the user taps one; it is sent as
     * deliveryAddressId.
     */
    private var userSelectedAddressID: Int = 0
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var sharedPref: AppSharedPreference
    /**
     * Reused across taps; onRadioCheck overwrites its fields before changeAddressOnAuth sends it.
     */
    val request = ChangeAddressData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileSelectAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created here rather than as a field initializer because requireContext needs an attached
        // fragment.
        sharedPref = AppSharedPreference(requireContext())
        loadingDialog = LoadingDialog(requireActivity())
        binding.apply {
            iconBackPD.setOnClickListener {
                findNavController().navigateUp()
            }

            //Add new address
            ivAddNewAddress.setOnClickListener {
                // The same destination serves both adding and editing; "callFor" tells it which
                // mode, and onEditClick passes "edit".
                val bundle = bundleOf("callFor" to "add")
                findNavController().navigate(R.id.deliveryAddressFragment, bundle)
            }
        }

        // Runs every time the view is created, so coming back from the add or edit screen reloads
        // the list.
        addressListAPICall()
    }

    /**
     * Sends one ProductCart per entry of the cart's productInfo, along with the chosen address id.
     * On error it only hides the dialog and shows no message.
     */
    private fun confirmAddressAPICall(){
        val req = ConfirmAddressReq().apply {
            deliveryAddressId = userSelectedAddressID
            productCarts = cartViewModel.cartData.let {
                it.productInfo.map { pInfo ->
                    ProductCart(pInfo.productId, pInfo.qty, pInfo.skuId)
                }
            }
        }

        cartViewModel.confirmSelectedAddress(req).observe(viewLifecycleOwner){
            when(it.status){
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    changeAddressOnAuth()
                }
            }
        }

    }

    /**
     * Runs only after the confirm call succeeds, so the user's stored address changes only once
     * the cart has accepted it.
     */
    private fun changeAddressOnAuth(){
        cartViewModel.changeAddress(request).observe(viewLifecycleOwner){
            when(it.status){
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun addressListAPICall(){
        cartViewModel.getDeliveryAddressList().observe(viewLifecycleOwner){
            when(it.status){
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // Throws if a SUCCESS result arrives with null data.
                    cartViewModel.addressList = it.data!!

                    // The loop does not break, so if several entries are marked selected the last
                    // one wins. If none is selected, the previous id is kept.
                    for (i in cartViewModel.addressList.indices) {
                        if (cartViewModel.addressList[i].selected) {
                           userSelectedAddressID = cartViewModel.addressList[i].id
                        }
                    }

                    setUpDataToView(false)
                }
            }
        }
    }

    /**
     * Builds a new adapter and layout manager on each call instead of notifying the old adapter.
     * isOnClick is true only when called from onRadioCheck.
     */
    private fun setUpDataToView(isOnClick: Boolean) {

       adapter = DeliveryAddressListAdapter(cartViewModel.addressList, this)
       binding.rvAddressList.layoutManager = LinearLayoutManager(requireContext())
       binding.rvAddressList.adapter = adapter
        if (isOnClick){
            confirmAddressAPICall()
        }

    }

    override fun onDeleteClick(position: Int) {
        deleteDialog(position)
    }

    private fun deleteDialog(position: Int) {
        // The id is read before the dialog opens, so it refers to the row that was tapped even if
        // the list is replaced later.
        val id = cartViewModel.addressList[position].id
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage("Clear Address? ") //  Message
        builder.setTitle("Are you sure ?") //  Title
        builder.setIcon(R.drawable.ic_info) //  Icon
        builder.setCancelable(false)
        builder.setCancelable(false)
        builder.setPositiveButton("Ok") { dialogInterface, which ->

            if (position != cartViewModel.addressList.size - 1){
                cartViewModel.deleteUserDeliveryAddress(id).observe(viewLifecycleOwner){
                    when(it.status){
                        Resource.Status.ERROR -> {
                            showSnackBar(binding.root, "${it.errorMsg}")
                        }
                        Resource.Status.SUCCESS -> {
                            // A successful delete reloads the whole list from the server, which
                            // also rebuilds the adapter.
                            addressListAPICall()
                            dialogInterface.dismiss()
                        }
                        else -> {}
                    }
                }
            } else{
                showToast(requireContext(), "Can't remove your default address.")
            }

        }

        builder.setNegativeButton("Cancel") { dialogInterface, which ->
            dialogInterface.dismiss()
        }

        val dialog = builder.create()
        dialog.show()
        // getButton returns the buttons only after show(), so the colours must be set after the
        // dialog is shown.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#D3950B"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#D3950B"))


    }


    override fun onEditClick(position: Int) {
        val bundle = bundleOf("callFor" to "edit")
        findNavController().navigate(R.id.deliveryAddressFragment, bundle)
        // The address to edit is passed through the shared view model rather than the bundle.
        cartViewModel.selectedAddressForEdit = cartViewModel.addressList[position]
    }

    /**
     * Clears every selected flag and then marks the tapped row, so exactly one entry is selected
     * afterwards. The request is filled from that entry.
     */
    override fun onRadioCheck(position: Int) {

        for (i in cartViewModel.addressList.indices){
            if(cartViewModel.addressList[i].selected){
                cartViewModel.addressList[i].selected = false
            }
        }

        userSelectedAddressID = cartViewModel.addressList[position].id
        request.address = cartViewModel.addressList[position].address
        request.cityId = cartViewModel.addressList[position].cityId
        request.townId = cartViewModel.addressList[position].townshipId
        request.userId = sharedPref.getValueInt("user_id")
        request.applicationConfigId = 6
        request.labelName = cartViewModel.addressList[position].labelName
        request.landMark = cartViewModel.addressList[position].landmark

        cartViewModel.addressList[position].selected = true
        // Passing true starts the confirm chain after the list is redrawn.
        setUpDataToView(true)

    }


}
