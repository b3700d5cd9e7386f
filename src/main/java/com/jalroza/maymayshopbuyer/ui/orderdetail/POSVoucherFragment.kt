/*
 * Shows an order's POS voucher. It asks the activity-scoped VoucherViewModel for the voucher, then
 * fills the header, order info, item list, totals, payment details and QR code. A loading layout
 * takes the voucher's place until the request ends.
 */
package com.jalroza.maymayshopbuyer.ui.orderdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalroza.maymayshopbuyer.databinding.FragmentPOSVoucherBinding
import com.jalroza.maymayshopbuyer.model.response.POSVoucher
import com.jalroza.maymayshopbuyer.model.viewmodels.VoucherViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.ui.orderdetail.adapter.PosVoucherItemListAdapter
import com.jalroza.maymayshopbuyer.util.convertDate
import com.jalroza.maymayshopbuyer.util.decimalSeparator
import com.jalroza.maymayshopbuyer.util.decodeBase64ToBitmap
import com.jalroza.maymayshopbuyer.util.showSnackBar

class POSVoucherFragment : Fragment() {

    private lateinit var binding: FragmentPOSVoucherBinding
    /**
     * Same instance that VoucherActivity creates, so the orderID it sets before adding this
     * fragment is visible here.
     */
    private val viewModel: VoucherViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPOSVoucherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // finish closes VoucherActivity itself, since it adds this fragment without a back stack.
        binding.imgBtnBack.setOnClickListener { requireActivity().finish() }

        getPOSVoucher()
    }

    private fun getPOSVoucher() {
        // LOADING shows the loading layout and hides the voucher, and SUCCESS swaps them back
        // before filling the views.
        viewModel.getPOSVoucher().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    binding.loadingLayout.visibility = View.VISIBLE
                    binding.VoucherView.visibility = View.GONE
                }
                Resource.Status.SUCCESS -> {
                    binding.loadingLayout.visibility = View.GONE
                    binding.VoucherView.visibility = View.VISIBLE
                    setUpDataToView(it.data!!)
                }
                // On error the voucher view stays hidden, leaving only the snackbar.
                Resource.Status.ERROR -> {
                    binding.loadingLayout.visibility = View.GONE
                    binding.root.showSnackBar(it.errorMsg.toString())
                }
            }
        }
    }

    private fun setUpDataToView(data: POSVoucher) {
        binding.apply {
            includePosHeader.tvPosShopName.text = data.shopName
            includePosHeader.tvPosShopAddress.text = data.address
            includePosHeader.tvPosOwnerPhoneNumber.text = data.phoneNo
            includePosHeader.tvPosVoucherNumber.text = data.voucherNo

            includePosOrderInfo.tvPosOrderId.text = data.orderId.toString()
            includePosOrderInfo.tvPosCashier.text = data.cashier
            includePosOrderInfo.tvPosDate.text = data.orderDate.convertDate()

            rcPosPrice.layoutManager = LinearLayoutManager(requireContext())
            // The adapter gets its own copy of the item list.
            rcPosPrice.adapter = PosVoucherItemListAdapter(ArrayList(data.itemList))

            includeTotalPrice.tvPosTotalPrice.text = data.totalAmount.toLong().decimalSeparator()
            includeTotalPrice.tvPosDeliveryPrice.text = data.deliveryAmount.toLong().decimalSeparator()
            includeTotalPrice.tvPosDiscountPrice.text = data.discount.toLong().decimalSeparator()
            includeTotalPrice.tvPosTaxPrice.text = data.commercialTax.toLong().decimalSeparator()

            includePaidInfo.tvPosPaidPrice.text = data.netAmount.toLong().decimalSeparator()

            includeChangeInfo.tvPosPaidInfo.text = data.paymentType
            includeChangeInfo.tvPosChanged.text = data.changed.toLong().decimalSeparator()

            // An empty qrCode leaves the image view as laid out. Otherwise the Base64 text is
            // decoded into a bitmap.
            if (data.qrCode.isNotEmpty())
                ivPosQrCode.setImageBitmap(decodeBase64ToBitmap(data.qrCode))
        }
    }
}
