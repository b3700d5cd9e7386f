/*
 * Shows a cart of reward items bought with points. It loads the cart detail for the product and
 * SKU held in the shared RewardCartViewModel and fills the payment grid, item list, delivery
 * address, date, duration, fee and net amount. Redemption runs only when the cash-on-delivery
 * radio is checked. The loaded result is stored in viewModel.rewardCartDeail, and setUpDataToView,
 * onItemChoose and the redeem button read it from there afterwards. Picking a payment service
 * saves the chosen service and gateway on the view model and navigates to a payment screen. A
 * successful redemption plays a chime, shows a completion dialog and then opens the order detail
 * screen for the new order.
 */
package com.jalroza.maymayshopbuyer.ui.cart

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentRewardCartBinding
import com.jalroza.maymayshopbuyer.model.response.CartResponseData
import com.jalroza.maymayshopbuyer.model.response.PostOrderResponse
import com.jalroza.maymayshopbuyer.model.response.RewardCartDetail
import com.jalroza.maymayshopbuyer.model.viewmodels.RewardCartViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.ui.cart.adapter.PaymentListAdapter
import com.jalroza.maymayshopbuyer.ui.cart.adapter.RewardCartItemListAdapter
import com.jalroza.maymayshopbuyer.ui.orderdetail.OrderDetailActivity
import com.jalroza.maymayshopbuyer.ui.profile.ProfileActivity
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.decimalSeparator
import com.jalroza.maymayshopbuyer.util.showSnackBar
import com.jalroza.maymayshopbuyer.util.showToast

/**
 * Acts as the callback for both adapters: onItemChoose receives taps in the payment grid and
 * onDeleteClick receives delete taps in the reward item list.
 */
class RewardCartFragment : Fragment(), PaymentListAdapter.ItemChooseListener,
    RewardCartItemListAdapter.ItemClickListener {

    private lateinit var binding: FragmentRewardCartBinding

    /**
     * activityViewModels scopes the model to the host activity, so the cart detail and payment
     * choices written here outlive this fragment's view and are shared with the other fragments of
     * that activity it navigates to.
     */
    private val viewModel: RewardCartViewModel by activityViewModels()

    /**
     * Only one of these three flags is expected to be set. If none is true, the empty-date prompt
     * and the duration text keep whatever the layout holds.
     */
    private var isEnglish: Boolean = false
    private var isUnicode: Boolean = false
    private var isZawgyi: Boolean = false

    private lateinit var langSharedPref: LanguageSharedPreference
    private lateinit var loadingDialog: LoadingDialog

    private lateinit var cartPaymentAdapter: PaymentListAdapter
    private lateinit var rewardCartItemAdapter: RewardCartItemListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created here rather than in onViewCreated because onViewCreated reads the language flags
        // from it straight away.
        langSharedPref = LanguageSharedPreference(requireContext())
        binding = FragmentRewardCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must exist before getRewardCartDetailAPICall runs below, since the LOADING branch shows
        // this dialog.
        loadingDialog = LoadingDialog(requireActivity())
        // The back icon is looked up by id instead of through the binding. It finishes the whole
        // host activity rather than popping the navigation stack.
        requireView().findViewById<ImageView>(R.id.iconBack).setOnClickListener {
            requireActivity().finish()
        }
        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)
        isEnglish = langSharedPref.getValueBoolean("english", false)

        binding.icEditAddressSC.setOnClickListener {
            findNavController().navigate(R.id.deliveryAddressFragment)
        }

        binding.icEditDeliveryDate.setOnClickListener {
            findNavController().navigate(R.id.deliveryDateFragment)
        }

        getRewardCartDetailAPICall()

        // A tap does nothing unless cash on delivery is checked. With an empty product list, a
        // toast is shown instead of calling the server.
        binding.btnRedeemPoint.setOnClickListener {
            if (binding.rdCod.isChecked) {
                if (viewModel.rewardCartDeail.productInfo.isNotEmpty()) {
                    redeemPointAPICall()
                } else showToast(
                    requireActivity(),
                    "စျေးခြင်းထဲတွင် ရွေးချယ်ထားသော ပစ္စည်းမရှိသေးပါ။"
                )
            }
        }
    }

    private fun redeemPointAPICall() {
        // Each tap starts a new observation tied to viewLifecycleOwner, so its updates stop when
        // the view is destroyed.
        viewModel.redeemOrder(false, true, false).observe(viewLifecycleOwner) {
            when (it.status) {

                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showSnackBar(binding.root, it.errorMsg.toString())
                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    val mediaPlayer = MediaPlayer.create(activity, R.raw.chime)
                    mediaPlayer.start()
                    // The SUCCESS data is cast to PostOrderResponse. Its orderId is captured once
                    // so both dialog buttons below open the same order.
                    val orderId = (it.data as PostOrderResponse).orderId
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.dialog_for_order_complete, null)
                    val dialog = AlertDialog.Builder(requireContext()).setView(view).create()
                    // Copies the dialog window's current attributes and overrides only the width
                    // and height, in pixels, before applying them and showing the dialog.
                    val lp = WindowManager.LayoutParams()
                    lp.copyFrom(dialog.window?.attributes)
                    lp.width = 600
                    lp.height = 800
                    dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_margin)
                    dialog.window?.attributes = lp
                    dialog.show()
                    // The OK button and the close icon behave alike: they dismiss the dialog, open
                    // OrderDetailActivity with the "orderID" extra and finish the host, so Back
                    // does not return to the redeemed cart.
                    view.findViewById<RelativeLayout>(R.id.tvOkDialogPaymentComplete)
                        .setOnClickListener {
                            dialog.dismiss()

                            startActivity(
                                Intent(
                                    requireContext(),
                                    OrderDetailActivity::class.java
                                ).apply {
                                    this.putExtra("orderID", orderId)

                                })
                            requireActivity().finish()
                        }
                    view.findViewById<ImageView>(R.id.dialogClose).setOnClickListener {
                        dialog.dismiss()

                        startActivity(
                            Intent(
                                requireContext(),
                                OrderDetailActivity::class.java
                            ).apply {
                                this.putExtra("orderID", orderId)

                            })
                        requireActivity().finish()
                    }
                }
            }
        }
    }

    /**
     * Hides the whole layout while loading so a half-filled screen is never seen. Both ERROR and
     * SUCCESS make it visible again.
     */
    private fun getRewardCartDetailAPICall() {
        viewModel.getRewardCartDetail(viewModel.productID, viewModel.skuID)
            .observe(viewLifecycleOwner) {
                when (it.status) {

                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                        binding.root.visibility = View.GONE
                    }

                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        binding.root.visibility = View.VISIBLE
                        showSnackBar(binding.root, it.errorMsg.toString())
                    }

                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        binding.root.visibility = View.VISIBLE
                        // Stored before setUpDataToView because that method builds the item list
                        // from viewModel.rewardCartDeail.productInfo, not from its data argument.
                        viewModel.rewardCartDeail = it.data!!
                        setUpDataToView(it.data)
                    }
                }
            }
    }

    /**
     * Fresh adapters are built on every call, replacing any earlier ones. The data must be
     * non-null, or the !! below throws.
     */
    private fun setUpDataToView(data: RewardCartDetail?) {
        //payment service detail
        cartPaymentAdapter = PaymentListAdapter(
            data!!.newPaymentService, this
        )
        // Payment services are laid out four per row.
        binding.rvPaymentType.layoutManager = GridLayoutManager(context, 4)
        binding.rvPaymentType.adapter = cartPaymentAdapter

        rewardCartItemAdapter = RewardCartItemListAdapter(viewModel.rewardCartDeail.productInfo, this)
        binding.rvGetRewardItemList.layoutManager = LinearLayoutManager(context)
        binding.rvGetRewardItemList.adapter = rewardCartItemAdapter

        //delivery info detail
        if (data.deliveryInfo.address.isNullOrEmpty()) {
            if (data.deliveryInfo.townshipName == "All Township (မြိုနယ်အားလုံး)") {
                binding.tvDeliveryAddressSC.text = data.deliveryInfo.cityName.toString()
            } else {
                binding.tvDeliveryAddressSC.text =
                    "${data.deliveryInfo.cityName}, ${data.deliveryInfo.townshipName} "
            }
        } else {
            if (data.deliveryInfo.townshipName == "All Township (မြိုနယ်အားလုံး)") {
                binding.tvDeliveryAddressSC.text =
                    "${data.deliveryInfo.address}, ${data.deliveryInfo.cityName}"
            } else {
                binding.tvDeliveryAddressSC.text =
                    "${data.deliveryInfo.address}, ${data.deliveryInfo.cityName}, ${data.deliveryInfo.townshipName} "
            }
        }

        binding.tvPhoneNumSC.text = data.deliveryInfo.phoNo.toString()

        // The remark box stays hidden unless the remark has text. When shown, it is filled as
        // editable text.
        if (data.deliveryInfo.remark.toString().isNotEmpty()) {
            binding.etRemarkSC.visibility = View.VISIBLE
            binding.etRemarkSC.setText(data.deliveryInfo.remark.toString(), TextView.BufferType.EDITABLE)
        }

        // With no date yet, a prompt in the chosen language is shown; otherwise the stored date
        // string is shown as is.
        val estDDay = data.deliveryInfo.deliveryDate.toString()
        if (estDDay.isEmpty()) {
            if (isEnglish) {
                binding.tvDeliveryDate.text = "Please Select Delivery Date and Time"
            } else if (isUnicode) {
                binding.tvDeliveryDate.text = "Delivery ပို့ပေးရမည့် ရက်နှင့်အချိန် ကိုရွေးချယ်ပါ။"
            } else if (isZawgyi) {
                binding.tvDeliveryDate.text = "Delivery ပို႔ေပးရမည့္ ရက္ႏွင့္အခ်ိန္ ကိုေ႐ြးခ်ယ္ပါ။"
            }
        } else {
            binding.tvDeliveryDate.text = estDDay
        }

        // In English, plural wording with a dash is used only when the range starts above 1. For
        // example, from 2 and to 4 gives "2 days - 4 days". The Myanmar texts always use the dash
        // form.
        if (isEnglish) {
            if (data.deliveryInfo.fromEstDeliveryDay > 1) {
                binding.etDeliveryDuration.text =
                    "${data.deliveryInfo.fromEstDeliveryDay} days - ${data.deliveryInfo.toEstDeliveryDay} days"
            } else {
                binding.etDeliveryDuration.text =
                    "${data.deliveryInfo.fromEstDeliveryDay} day ${data.deliveryInfo.toEstDeliveryDay} day"
            }
        } else if (isUnicode) {
            binding.etDeliveryDuration.text =
                "${data.deliveryInfo.fromEstDeliveryDay} ရက် - ${data.deliveryInfo.toEstDeliveryDay} ရက်"
        } else if (isZawgyi) {
            binding.etDeliveryDuration.text =
                "${data.deliveryInfo.fromEstDeliveryDay} ရက္ - ${data.deliveryInfo.toEstDeliveryDay} ရက္"
        }


        // toLong drops any fraction before formatting, so a fee of 1500.75 is shown from 1500.
        binding.etDeliveryFee.text = "${decimalSeparator(data.deliveryFee.toLong())} Ks"

        //total amount
        binding.etNetAmount.text = "${decimalSeparator(data.netAmt.toLong())} Ks"

        // When there is nothing to pay, the payment picker, its divider, the "or" label and the
        // cash-on-delivery radio are hidden. Hiding the radio does not change its checked state,
        // which the redeem button still reads.
        if (data.deliveryFee == 0.0 && data.netAmt == 0.0) {
            binding.tvChoosePaymentService.visibility = View.GONE
            binding.dividerChoosePService.visibility = View.GONE
            binding.tvOrRewcart.visibility = View.GONE
            binding.rdCod.visibility = View.GONE
        }

    }

    /**
     * The bundle tells the payment destinations that the request came from the reward cart.
     */
    override fun onItemChoose(position: Int) {
        val bundle = bundleOf("callFrom" to "rewardCart")
        viewModel.paymentService = viewModel.rewardCartDeail.newPaymentService[position]
        // A service with exactly two gateways lets the user pick one in a dialog. Any other
        // service takes gateway 0, so an empty gateway list would throw here.
        if (viewModel.paymentService.paymentServiceGateWay.size == 2) {
            showPServiceDialog(viewModel.paymentService, bundle)
        } else {
            viewModel.paymentServiceGateWay =
                viewModel.paymentService.paymentServiceGateWay[0]
            // Service id 5 goes to the bank slip screen; every other id goes to the generic
            // payment screen.
            if (viewModel.paymentService.id == 5) {
                //call bank slip
                findNavController().navigate(R.id.bankPaymentFragment, bundle)
            } else {
                findNavController().navigate(R.id.paymentFragment, bundle)
            }
        }
    }

    /**
     * Expects at least two gateways, indexes 0 and 1, matching the size check in onItemChoose.
     * Glide is bound to this fragment, so the image loads follow its lifecycle.
     */
    private fun showPServiceDialog(
        paymentService: CartResponseData.NewPaymentService,
        bundle: Bundle
    ) {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_for_payment_service, null)
        Glide.with(this)
            .load(paymentService.paymentServiceGateWay.get(0).url)
            .into(view.findViewById(R.id.ivPayManualOrGateway1))
        Glide.with(this)
            .load(paymentService.paymentServiceGateWay.get(1).url)
            .into(view.findViewById(R.id.ivPayManualOrGateway2))


        val dialog = AlertDialog.Builder(requireContext()).setView(view).create()
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window?.attributes)
        lp.width = 800
        lp.height = 300
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_margin)
        dialog.window?.attributes = lp
        dialog.show()

        // Saves gateway 0 first so the destination can read it. For a real gateway, service id 1
        // only shows a toast, id 2 opens the KPay screen and other ids do nothing; a manual
        // gateway opens the payment screen. The dialog is dismissed in every case.
        view.findViewById<ImageView>(R.id.ivPayManualOrGateway1).setOnClickListener {
            viewModel.paymentServiceGateWay =
                paymentService.paymentServiceGateWay[0]

            if (paymentService.paymentServiceGateWay[0].isPaymentGateWay)
            {
                when (paymentService.id) {
                    1 -> {
                        showToast(requireContext(), "coming soon")
                    }

                    2 -> {
                        findNavController().navigate(R.id.KPayFragment, bundle)
                    }

                    else -> {
                    }
                }
            } else {
                findNavController().navigate(R.id.paymentFragment, bundle)
            }
            dialog.dismiss()

        }

        // Mirrors the handler above for gateway 1.
        view.findViewById<ImageView>(R.id.ivPayManualOrGateway2).setOnClickListener {
            viewModel.paymentServiceGateWay =
                paymentService.paymentServiceGateWay[1]
            if (paymentService.paymentServiceGateWay[1].isPaymentGateWay)
            {
                when (paymentService.id) {
                    1 -> {
                        showToast(requireContext(), "coming soon")
                    }

                    2 -> {
                        findNavController().navigate(R.id.KPayFragment, bundle)
                    }

                    else -> {
                    }
                }
            } else {
                findNavController().navigate(R.id.paymentFragment, bundle)
            }
            dialog.dismiss()

        }
    }

    /**
     * Ignores the position. It launches ProfileActivity with the member-point operation message
     * and request code 7777, and finishes the host activity.
     */
    override fun onDeleteClick(position: Int) {
        requireActivity().finish()
        gotoActivity(
            getString(R.string.member_point_operation),7777
        )
        requireActivity().finish()
    }

    /**
     * The message is stored under an extra key that comes from a string resource, and the activity
     * is launched for a result with the given request code.
     */
    private fun gotoActivity(msg: String, requestCode: Int) {
        val intent = Intent(context, ProfileActivity::class.java)
        intent.putExtra(getString(R.string.account_operation), msg)
        startActivityForResult(intent, requestCode)
    }

}
