/*
 * Shows one order's details to the buyer. It observes the order-detail request from the
 * activity-scoped OrderDetailViewModel, stores each successful result in viewModel.odData, and
 * setUpView fills the delivery section, status timeline, payment list and totals from it. The
 * status-icon click handlers read odData rather than a local copy, so they reflect the most recent
 * successful load. Cancelling runs through a confirmation dialog, then cancelOrder, then a fresh
 * detail load; a pay-again request from PaymentInfoListAdapter also reloads. Language flags read
 * in onViewCreated choose the text variant for messages, and the boolean fields track which
 * section or status note is open.
 */
package com.jalroza.maymayshopbuyer.ui.orderdetail

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.jalroza.maymayshopbuyer.MainActivity
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentOrderDetailBinding
import com.jalroza.maymayshopbuyer.model.request.PayAgainRequestData
import com.jalroza.maymayshopbuyer.model.response.OrderDetailResponse
import com.jalroza.maymayshopbuyer.model.viewmodels.OrderDetailViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.ui.orderdetail.adapter.OrderItemListAdapter
import com.jalroza.maymayshopbuyer.ui.orderdetail.adapter.PaymentInfoListAdapter
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.convertDate
import com.jalroza.maymayshopbuyer.util.decimalSeparator
import com.jalroza.maymayshopbuyer.util.showToast

/**
 * Acts as the PaymentInfoListAdapter.ClickListener for the adapter built in setUpView, so payment
 * rows can ask this fragment to redraw the list or resubmit a payment.
 */
class OrderDetailFragment : Fragment(), PaymentInfoListAdapter.ClickListener {
    /**
     * The three isExpand flags are true while their section is hidden: the expand handlers set
     * GONE when flipping a flag to true and VISIBLE when flipping it back to false.
     */
    var isExpandOrderDetail = false
    var isExpandDeliveryAddress = false
    var isExpandPaymentHistory = false
    /**
     * When true, the cancel button shows a toast instead of the confirmation dialog; setUpView
     * sets it from the deleted state, the last payment's status and the order status.
     */
    var isCannotCancel = false
    /**
     * Set only for orders the server reports as deleted; it picks the "already canceled" toast
     * over the "cannot cancel" one.
     */
    var isOrderDeleted = false
    /**
     * Set in setUpView when the last payment's service name equals the literal compared there.
     */
    var isCod = false
    /**
     * Each stage flag is true while that stage icon's note is open in the shared
     * tvRemarkOrderStatus field, so the next tap on the same icon closes it; opening one stage
     * clears the other two.
     */
    var isClickedPacked = false
    var isClickedSending = false
    var isClickedSent = false
    /**
     * A separate toggle for the cancel icon; the three stage handlers never change it.
     */
    var isClickedCancel = false
    private lateinit var binding: FragmentOrderDetailBinding
    /**
     * Scoped to the hosting activity, so orderID and odData outlive this fragment's view and are
     * shared with anything else using the same activity.
     */
    private val viewModel: OrderDetailViewModel by activityViewModels()
    private lateinit var langSharedPref: LanguageSharedPreference
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var adapter: OrderItemListAdapter
    private lateinit var paymentInfoAdapter: PaymentInfoListAdapter
    /**
     * Read from LanguageSharedPreference in onViewCreated. If none of the three is true, the
     * language-switched toasts and the delivery duration text are skipped, while tvCancel falls
     * back to the same text as the Unicode branch.
     */
    private var isUnicode = false
    private var isZawgyi = false
    private var isEnglish = false
    private var shref: AppSharedPreference? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // langSharedPref is created here because onViewCreated reads it before doing anything
        // else.
        binding = FragmentOrderDetailBinding.inflate(inflater, container, false)
        langSharedPref = LanguageSharedPreference(requireContext())
        return binding.root
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flags are reread each time the view is created, so a language change takes effect on
        // the next view creation.
        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)
        isEnglish = langSharedPref.getValueBoolean("english", false)
        loadingDialog = LoadingDialog(requireActivity())
        // The callback is tied to this fragment's lifecycle. Instead of popping a back stack, it
        // starts MainActivity with the "from" extra set to "orderDetail" and finishes the current
        // activity.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            val i = Intent(context, MainActivity::class.java)
            i.putExtra("from","orderDetail")
            startActivity(i)
            requireActivity().finish()
        }
        // The toolbar back icon performs the same navigation as the system back callback above.
        requireView().findViewById<ImageView>(R.id.iconBackOrderDetail).setOnClickListener {
            val i = Intent(context, MainActivity::class.java)
            i.putExtra("from","orderDetail")
            startActivity(i)
            requireActivity().finish()
        }
        // Responds only once the order has reached stage 2 or later; for example, orderStatus.id 1
        // ignores taps. The first tap shows takeNote in the shared remark field and hides the
        // other stages' markers. If takeNote is empty, the remark is hidden but isClickedPacked
        // still becomes true, so the next tap takes the closing branch.
        binding.iconPackaged.setOnClickListener {
            if(viewModel.odData.orderStatus.id > 1){
                if(!isClickedPacked){
                    if(!viewModel.odData.takeNote.isNullOrEmpty()){
                        binding.ivPackaged.visibility = View.VISIBLE
                        binding.tvRemarkOrderStatus.visibility = View.VISIBLE
                        // EDITABLE is used because tvRemarkOrderStatus is an EditText; setUpView
                        // looks it up under that type.
                        binding.tvRemarkOrderStatus.setText(viewModel.odData.takeNote, TextView.BufferType.EDITABLE)
                    }else{
                        binding.tvRemarkOrderStatus.visibility = View.GONE
                    }
                    binding.ivSending.visibility = View.GONE
                    binding.ivSent.visibility = View.GONE
                    isClickedPacked = true
                    isClickedSending = false
                    isClickedSent = false
                }else{
                    binding.ivPackaged.visibility = View.GONE
                    binding.ivSending.visibility = View.GONE
                    binding.ivSent.visibility = View.GONE
                    binding.tvRemarkOrderStatus.visibility = View.GONE
                    isClickedPacked = false
                }

            }

        }
        // Same toggle as the packaged icon, gated on stage 3 or later and showing sendingNote.
        binding.iconSending.setOnClickListener {
            if(viewModel.odData.orderStatus.id > 2){
                if(!isClickedSending){
                    if(!viewModel.odData.sendingNote.isNullOrEmpty()){
                        binding.ivSending.visibility = View.VISIBLE
                        binding.tvRemarkOrderStatus.visibility = View.VISIBLE
                        binding.tvRemarkOrderStatus.setText(viewModel.odData.sendingNote, TextView.BufferType.EDITABLE)
                    }else{
                        binding.tvRemarkOrderStatus.visibility = View.GONE
                    }
                    binding.ivPackaged.visibility = View.GONE
                    binding.ivSent.visibility = View.GONE
                    isClickedPacked = false
                    isClickedSending = true
                    isClickedSent = false
                }else{
                    binding.ivSending.visibility = View.GONE
                    binding.ivPackaged.visibility = View.GONE
                    binding.ivSent.visibility = View.GONE
                    binding.tvRemarkOrderStatus.visibility = View.GONE
                    isClickedSending = false
                }
            }

        }
        // Gated on orderStatus.id > 3, so with statuses 1 to 4 only a fully sent order responds.
        // It shows sentNote.
        binding.iconSent.setOnClickListener {
            if(viewModel.odData.orderStatus.id > 3){
                if(!isClickedSent){
                    if(!viewModel.odData.sentNote.isNullOrEmpty()){
                        binding.ivSent.visibility = View.VISIBLE
                        binding.tvRemarkOrderStatus.visibility = View.VISIBLE
                        binding.tvRemarkOrderStatus.setText(viewModel.odData.sentNote, TextView.BufferType.EDITABLE)
                    }else{
                        binding.tvRemarkOrderStatus.visibility = View.GONE
                    }
                    binding.ivPackaged.visibility = View.GONE
                    binding.ivSending.visibility = View.GONE
                    isClickedPacked = false
                    isClickedSending = false
                    isClickedSent = true
                }else{
                    binding.ivSent.visibility = View.GONE
                    binding.ivPackaged.visibility = View.GONE
                    binding.ivSending.visibility = View.GONE
                    binding.tvRemarkOrderStatus.visibility = View.GONE
                    isClickedSent = false
                }
            }


        }
        // Has no status gate; setUpView makes this icon visible only for deleted orders. Opening
        // it does not hide the stage markers.
        binding.iconCancel.setOnClickListener {
            if(!isClickedCancel){
                if(!viewModel.odData.cancelNote.isNullOrEmpty()){
                    binding.ivCancel.visibility = View.VISIBLE
                    binding.tvRemarkOrderStatus.visibility = View.VISIBLE
                    binding.tvRemarkOrderStatus.setText(viewModel.odData.cancelNote, TextView.BufferType.EDITABLE)
                }else{
                    binding.tvRemarkOrderStatus.visibility = View.GONE
                }
                isClickedCancel = true
            }else{
                binding.ivCancel.visibility = View.GONE
                binding.tvRemarkOrderStatus.visibility = View.GONE
                isClickedCancel = false
            }

        }
        // Listeners are attached before the load starts. The status-icon handlers read odData,
        // which is assigned on each SUCCESS.
        orderDetailAPICall()

        // The voucher screen receives the order's id under the "orderID" extra.
        requireView().findViewById<RelativeLayout>(R.id.layoutGetVoucher).setOnClickListener {
            startActivity(VoucherActivity.newIntent(requireContext()).putExtra("orderID", viewModel.orderID))
        }

        // Cancellable orders get the confirmation dialog. Otherwise one of two localized toasts is
        // shown: one when the order is already deleted, one when the order or payment state blocks
        // cancelling.
        requireView().findViewById<MaterialButton>(R.id.btnCancelOrder).setOnClickListener {
            if(!isCannotCancel) {
                showDialogForOrderCancel()
            }else{
                if(isOrderDeleted){
                    if(isEnglish){
                        showToast(requireContext(),"Already canceled this order!")
                    }else if(isUnicode){
                        showToast(requireContext(),"\u1016\u103b\u1000\u103a\u101e\u102d\u1019\u103a\u1038\u1015\u103c\u102e\u1038 \u1016\u103c\u1005\u103a\u101e\u100a\u103a\u104b")
                    }else if(isZawgyi){
                        showToast(requireContext(),"\u1016\u103a\u1000\u1039\u101e\u102d\u1019\u1039\u1038\u107f\u1015\u102e\u1038 \u103b\u1016\u1005\u1039\u101e\u100a\u1039\u104b")
                    }
                }else {
                    if (isEnglish) {
                        showToast(requireContext(),"Can not cancel this order!")
                    } else if (isUnicode) {
                        showToast(requireContext(),"\u1021\u1031\u102c\u103a\u1012\u102b\u1016\u103b\u1000\u103a\u101e\u102d\u1019\u103a\u1038\u104d \u1019\u101b\u1015\u102b\u104b")
                    } else if (isZawgyi) {
                        showToast(requireContext(),"\u1031\u1021\u102c\u1039\u1012\u102b\u1016\u103a\u1000\u1039\u101e\u102d\u1019\u1039\u1038\u104d \u1019\u101b\u1015\u102b\u104b")
                    }
                }
            }

        }

        // Keep the parent from stealing touches while the remark field can still scroll
        requireView().findViewById<EditText>(R.id.tvRemarkOrderDetail).setOnTouchListener(object : View.OnTouchListener {

            // Blocks the parent from intercepting touches only while the field can still scroll up
            // or down, and lifts the block on ACTION_UP. Returning false lets the EditText handle
            // the touch itself, so its own scrolling still works.
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {

                if (requireView().findViewById<EditText>(R.id.tvRemarkOrderDetail).canScrollVertically(1) || requireView().findViewById<EditText>(
                        R.id.tvRemarkOrderDetail
                    ).canScrollVertically(-1)
                ) {
                    v?.parent?.requestDisallowInterceptTouchEvent(true)
                    if (event?.action == MotionEvent.ACTION_UP) {
                        v?.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
                return false
            }
        })

        // The four close buttons only hide their banner. No flag records this, so the next
        // setUpView can show the banner again.
        requireView().findViewById<ImageView>(R.id.btnCloseCheck).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.notiCheck).visibility = View.GONE
        }

        requireView().findViewById<ImageView>(R.id.btnCloseSuccess).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.notiSuccess).visibility = View.GONE
        }

        requireView().findViewById<ImageView>(R.id.btnCloseFail).setOnClickListener {
            requireView().findViewById<RelativeLayout>(R.id.notiFail).visibility = View.GONE
        }

        requireView().findViewById<ImageView>(R.id.btnCloseCancel).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.notiOrderCancel).visibility = View.GONE
        }

        // The first tap hides layoutOrderDetail and marks the arrow selected; the next tap
        // restores both. The two handlers below follow the same pattern for the address and
        // payment sections.
        requireView().findViewById<ImageView>(R.id.expandOrderDetail).setOnClickListener {
            if(!isExpandOrderDetail){
                requireView().findViewById<LinearLayout>(R.id.layoutOrderDetail).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.expandOrderDetail).isSelected = true
                isExpandOrderDetail = true
            }else{
                requireView().findViewById<LinearLayout>(R.id.layoutOrderDetail).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.expandOrderDetail).isSelected = false
                isExpandOrderDetail = false
            }
        }

        requireView().findViewById<ImageView>(R.id.expandDeliveryAddress).setOnClickListener {
            if(!isExpandDeliveryAddress){
                requireView().findViewById<RelativeLayout>(R.id.layoutDeliveryAddress).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.expandDeliveryAddress).isSelected = true
                isExpandDeliveryAddress = true
            }else{
                requireView().findViewById<RelativeLayout>(R.id.layoutDeliveryAddress).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.expandDeliveryAddress).isSelected = false
                isExpandDeliveryAddress = false
            }
        }

        // Only the RecyclerView is hidden. The adapter and its rows stay in place, so reopening
        // shows the same list.
        requireView().findViewById<ImageView>(R.id.expandPaymentHistory).setOnClickListener {
            if(!isExpandPaymentHistory){
                requireView().findViewById<RecyclerView>(R.id.rvPaymentInfo).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.expandPaymentHistory).isSelected = true
                isExpandPaymentHistory = true
            }else{
                requireView().findViewById<RecyclerView>(R.id.rvPaymentInfo).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.expandPaymentHistory).isSelected = false
                isExpandPaymentHistory = false
            }
        }
    }

    /**
     * The message and button labels are fixed English regardless of the language flags. Only OK
     * starts the cancel request.
     */
    private fun showDialogForOrderCancel(){
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage("Are you sure! you want to cancel this order?")
        builder.setPositiveButton("OK") { _, _ ->
            orderCancelAPICall()
        }
        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * LOADING hides parentLayout so no half-filled screen shows. On ERROR, parentLayout stays
     * hidden as LOADING left it and the error text goes to a Snackbar. The LOADING, ERROR and
     * SUCCESS cases are handled; SUCCESS with null data would throw at the !! below.
     */
    private fun orderDetailAPICall(){
        viewModel.getOrderDetail().observe(viewLifecycleOwner) {
            when(it.status){
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                    requireView().findViewById<LinearLayout>(R.id.parentLayout).visibility = View.GONE
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(requireView(), it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    requireView().findViewById<LinearLayout>(R.id.parentLayout).visibility = View.VISIBLE
                    // odData is assigned before setUpView so the status-icon handlers see the same
                    // data the screen was built from.
                    viewModel.odData = it.data!!
                    setUpView(it.data)
                }
            }
        }
    }
    /**
     * Fills every section of the screen from one response. It only shows or sets the views each
     * branch applies to and does not clear views set by an earlier call.
     */
    private fun setUpView(data : OrderDetailResponse){
        // A deliveryService id of 0 means no service: tvNoService replaces the service row, and
        // the total below uses netAmt.
        if (data.deliveryInfo.deliveryService.id != 0) {
            Glide.with(this).load(data.deliveryInfo.deliveryService.imgPath)
                .placeholder(R.drawable.loading).into(requireView().findViewById(R.id.ivDeliService))
            requireView().findViewById<TextView>(R.id.tvDeliServiceName)
                .text = data.deliveryInfo.deliveryService.name.toString()
            requireView().findViewById<TextView>(R.id.tvDeliveryCost)
                .text = decimalSeparator(data.deliveryFee.toLong()) + " Ks"
            requireView().findViewById<TextView>(R.id.tvEstDeliveryRange)
                .text = data.deliveryInfo.deliveryService.fromEstDeliveryDay.toString() + " Days - " +
                    data.deliveryInfo.deliveryService.toEstDeliveryDay + " Days"
            requireView().findViewById<TextView>(R.id.tvDeliServicePhoneNo)
                .text = data.deliveryInfo.deliveryService.phNo.toString()
        }else{
            requireView().findViewById<TextView>(R.id.tvNoService).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.layoutServiceItem).visibility = View.GONE
        }
        // Latest payment made by cash on delivery
        if(data.paymentInfo[data.paymentInfo.size - 1].paymentService.name == "အိမ်အရောက်"){
            isCod = true
        }
        // A deleted order shows the cancel banner and cancel stage and blocks cancelling;
        // otherwise the last payment's status picks the banner.
        when(data.isDeleted){
            true -> {
                requireView().findViewById<ConstraintLayout>(R.id.notiOrderCancel).visibility = View.VISIBLE
                isCannotCancel = true
                isOrderDeleted = true
                // The cancellation text is set only when the canceller differs from the buyer's
                // userId; a self-cancelled order keeps tvCancel's layout text.
                if(data.userId != data.orderCancelBy.toInt()){
                    if (isZawgyi) {
                        requireView().findViewById<TextView>(R.id.tvCancel).text =
                            "\u101a\u1001\u102f\u1031\u1021\u102c\u1039\u1012\u102b\u1000\u102d\u102f \u1031\u101b\u102c\u1004\u1039\u1038\u101e\u1030\u1018\u1000\u1039\u1019\u103d \u1015\u101a\u1039\u1016\u103a\u1000\u1039\u107f\u1015\u102e\u1038 \u103b\u1016\u1005\u1039\u101e\u100a\u1039"
                    } else if (isUnicode) {
                        requireView().findViewById<TextView>(R.id.tvCancel).text =
                            "\u101a\u1001\u102f\u1021\u1031\u102c\u103a\u1012\u102b\u1000\u102d\u102f \u101b\u1031\u102c\u1004\u103a\u1038\u101e\u1030\u1018\u1000\u103a\u1019\u103e \u1015\u101a\u103a\u1016\u103b\u1000\u103a\u1015\u103c\u102e\u1038 \u1016\u103c\u1005\u103a\u101e\u100a\u103a"
                    }else if(isEnglish){
                        requireView().findViewById<TextView>(R.id.tvCancel).text =
                            "The order has now been canceled by the seller"
                    }else{
                        requireView().findViewById<TextView>(R.id.tvCancel).text =
                            "\u101a\u1001\u102f\u1021\u1031\u102c\u103a\u1012\u102b\u1000\u102d\u102f \u101b\u1031\u102c\u1004\u103a\u1038\u101e\u1030\u1018\u1000\u103a\u1019\u103e \u1015\u101a\u103a\u1016\u103b\u1000\u103a\u1015\u103c\u102e\u1038 \u1016\u103c\u1005\u103a\u101e\u100a\u103a"
                    }

                }
                // Replaces the four-step timeline rows with the single cancel icon and label.
                requireView().findViewById<LinearLayout>(R.id.layoutFourIcon).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.layoutFourLabel).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.layoutFourTrangle).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.iconCancel).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvCancelLabel).visibility = View.VISIBLE
                // The cancel note opens by default, and isClickedCancel is set to true so the
                // first tap on iconCancel closes it rather than reopening it.
                if(!data.cancelNote.isNullOrEmpty()){
                    binding.ivCancel.visibility = View.VISIBLE
                    binding.tvRemarkOrderStatus.visibility = View.VISIBLE
                    // Enabled but not focusable in touch mode, so the field can show and scroll
                    // its text without a tap focusing it for typing.
                    requireView().findViewById<EditText>(R.id.tvRemarkOrderStatus).isEnabled = true
                    requireView().findViewById<EditText>(R.id.tvRemarkOrderStatus).isFocusableInTouchMode = false
                    requireView().findViewById<EditText>(R.id.tvRemarkOrderStatus).clearFocus()
                    binding.tvRemarkOrderStatus.setText(data.cancelNote, TextView.BufferType.EDITABLE)
                    isClickedCancel = true
                }
            }
            false -> {
                // The last payment's status decides the banner: 1 shows notiCheck, 2 shows
                // notiSuccess for services other than the compared name, and 3 shows notiFail. Any
                // other id shows no banner.
                val paymentId = data.paymentInfo[data.paymentInfo.size - 1].paymentStatus.id
                when(paymentId){
                    // With payment status 1, cancelling is blocked only once the order is at stage
                    // 2, 3 or 4; for example, payment 1 with order status 1 leaves isCannotCancel
                    // unchanged.
                    1 -> {
                        requireView().findViewById<ConstraintLayout>(R.id.notiCheck).visibility = View.VISIBLE
                        requireView().findViewById<RelativeLayout>(R.id.layoutGetVoucher).visibility = View.VISIBLE
                        if(data.orderStatus.id == 2 || data.orderStatus.id == 3 || data.orderStatus.id == 4){
                            isCannotCancel = true
                        }
                    }
                    // Payment status 2 first blocks cancelling. When the service name equals the
                    // compared literal, the else branch evaluates its expression to false, so the
                    // order becomes cancellable again. The stage check below can still block it:
                    // for example, payment 2 with the matching name and order status 1 ends with
                    // isCannotCancel false.
                    2 -> {
                        isCannotCancel = true
                        requireView().findViewById<RelativeLayout>(R.id.layoutGetVoucher).visibility = View.VISIBLE
                        if(data.paymentInfo[data.paymentInfo.size - 1].paymentService.name != "အိမ်အရောက်"){
                            requireView().findViewById<ConstraintLayout>(R.id.notiSuccess).visibility = View.VISIBLE
                        }else{
                            isCannotCancel = data.paymentInfo[data.paymentInfo.size - 1].paymentService.name != "အိမ်အရောက်" && data.paymentInfo[data.paymentInfo.size - 1].paymentStatus.id == 1
                        }
                        if(data.orderStatus.id == 2 || data.orderStatus.id == 3 || data.orderStatus.id == 4){
                            isCannotCancel = true
                        }
                    }
                    // A failed payment only shows the notiFail banner; isCannotCancel is not
                    // changed here.
                    3 -> {
                        requireView().findViewById<RelativeLayout>(R.id.notiFail).visibility = View.VISIBLE
                    }
                }
            }
        }
        // isPending looks at every payment entry, not only the last. For example, statuses [3, 1]
        // give true. The adapter receives this value.
        val arr = ArrayList<Int>()
        for (i in 0 until data.paymentInfo.size){
            arr.add(data.paymentInfo[i].paymentStatus.id)
        }
        val isPending = arr.contains(1)

        requireView().findViewById<TextView>(R.id.tvVoucherNo)
            .text = "Order " + data.voucherNo
        requireView().findViewById<TextView>(R.id.tvDate)
            .text = convertDate(data.orderDate)

        // A new adapter and layout manager are created on every successful load, replacing the
        // previous list.
        adapter = OrderItemListAdapter(data.orderItem)
        requireView().findViewById<RecyclerView>(R.id.rvOrderItem)
            .layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvOrderItem).adapter = adapter

        // Every stage up to orderStatus.id is selected and its label turned blue. The current
        // stage's note opens by default with its flag set, so the first tap on that icon closes
        // it. An id outside 1 to 4 leaves the timeline as it was.
        when(data.orderStatus.id) {
            1 -> {
                requireView().findViewById<ImageView>(R.id.iconOrdered).isSelected = true
                requireView().findViewById<TextView>(R.id.tvOrdered).setTextColor(ContextCompat.getColor(requireContext(),R.color.colorBlue))
                requireView().findViewById<ImageView>(R.id.iconPackaged).isSelected = false
                requireView().findViewById<ImageView>(R.id.iconSending).isSelected = false
                requireView().findViewById<ImageView>(R.id.iconSent).isSelected = false
            }
            2 -> {
                requireView().findViewById<ImageView>(R.id.iconOrdered).isSelected = true
                requireView().findViewById<ImageView>(R.id.iconPackaged).isSelected = true
                requireView().findViewById<TextView>(R.id.tvOrdered).setTextColor(ContextCompat.getColor(requireContext(),R.color.colorBlue))
                requireView().findViewById<TextView>(R.id.tvPackaged).setTextColor(ContextCompat.getColor(requireContext(),R.color.colorBlue))
                requireView().findViewById<ImageView>(R.id.iconSending).isSelected = false
                requireView().findViewById<ImageView>(R.id.iconSent).isSelected = false
                if(!data.takeNote.isNullOrEmpty()){
                    binding.ivPackaged.visibility = View.VISIBLE
                    binding.tvRemarkOrderStatus.visibility = View.VISIBLE
                    binding.tvRemarkOrderStatus.setText(data.takeNote, TextView.BufferType.EDITABLE)
                    isClickedPacked = true
                }

            }
            3 -> {
                requireView().findViewById<ImageView>(R.id.iconOrdered).isSelected = true
                requireView().findViewById<ImageView>(R.id.iconPackaged).isSelected = true
                requireView().findViewById<ImageView>(R.id.iconSending).isSelected = true
                requireView().findViewById<TextView>(R.id.tvOrdered).setTextColor(ContextCompat.getColor(requireContext(),R.color.colorBlue))
                requireView().findViewById<TextView>(R.id.tvPackaged).setTextColor(ContextCompat.getColor(requireContext(),R.color.colorBlue))
                requireView().findViewById<TextView>(R.id.tvSending).setTextColor(ContextCompat.getColor(requireContext(),R.color.colorBlue))
                requireView().findViewById<ImageView>(R.id.iconSent).isSelected = false
                if(!data.sendingNote.isNullOrEmpty()){
                    binding.ivSending.visibility = View.VISIBLE
                    binding.tvRemarkOrderStatus.visibility = View.VISIBLE
                    binding.tvRemarkOrderStatus.setText(data.sendingNote, TextView.BufferType.EDITABLE)
                    isClickedSending = true
                }
            }
            4 -> {
                requireView().findViewById<ImageView>(R.id.iconOrdered).isSelected = true
                requireView().findViewById<ImageView>(R.id.iconPackaged).isSelected = true
                requireView().findViewById<ImageView>(R.id.iconSending).isSelected = true
                requireView().findViewById<ImageView>(R.id.iconSent).isSelected = true
                requireView().findViewById<TextView>(R.id.tvOrdered).setTextColor(ContextCompat.getColor(requireContext(),R.color.colorBlue))
                requireView().findViewById<TextView>(R.id.tvPackaged).setTextColor(ContextCompat.getColor(requireContext(),R.color.colorBlue))
                requireView().findViewById<TextView>(R.id.tvSending).setTextColor(ContextCompat.getColor(requireContext(),R.color.colorBlue))
                requireView().findViewById<TextView>(R.id.tvSent).setTextColor(ContextCompat.getColor(requireContext(),R.color.colorBlue))
                if(!data.sentNote.isNullOrEmpty()){
                    binding.ivSent.visibility = View.VISIBLE
                    binding.tvRemarkOrderStatus.visibility = View.VISIBLE
                    binding.tvRemarkOrderStatus.setText(data.sentNote, TextView.BufferType.EDITABLE)
                    isClickedSent = true
                }
            }
        }

        // The landmark row appears only for a non-empty landMark and is hidden again on a reload
        // without one.
        if(!data.deliveryInfo.landMark.isNullOrEmpty()){
            requireView().findViewById<LinearLayout>(R.id.layoutLandMartOrd).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvLandMartkOr).text = data.deliveryInfo.landMark
        }else{
            requireView().findViewById<LinearLayout>(R.id.layoutLandMartOrd).visibility = View.GONE
        }
        // Address, township and city are joined with the separator literal in that fixed order.
        requireView().findViewById<TextView>(R.id.tvAddress)
            .text = data.deliveryInfo.address + " ၊ " + data.deliveryInfo.townshipName +
                    " ၊ " + data.deliveryInfo.cityName
        requireView().findViewById<TextView>(R.id.tvPhoneNum)
            .text = data.deliveryInfo.phNo


        // Set read-only the same way as the status remark, so the touch listener in onViewCreated
        // can scroll it without the keyboard opening.
        requireView().findViewById<EditText>(R.id.tvRemarkOrderDetail).isEnabled = true
        requireView().findViewById<EditText>(R.id.tvRemarkOrderDetail).isFocusableInTouchMode = false
        requireView().findViewById<EditText>(R.id.tvRemarkOrderDetail).clearFocus()
        // An empty remark hides the field. This method has no branch that makes it visible again.
        if(!data.deliveryInfo.remark.isNullOrEmpty()){
            requireView().findViewById<EditText>(R.id.tvRemarkOrderDetail).setText(data.deliveryInfo.remark.toString(), TextView.BufferType.EDITABLE)
        }else{
            requireView().findViewById<EditText>(R.id.tvRemarkOrderDetail).visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.tvDeliveryDateOD)
            .text = data.deliveryInfo.deliveryDate.toString()
        // The adapter gets the view model, the any-pending flag and this fragment as its click
        // listener; its callbacks arrive in payAgainClick and loadCashOnDeliPaymentAgain.
        paymentInfoAdapter = PaymentInfoListAdapter(data.paymentInfo, viewModel, isPending, this)
        requireView().findViewById<RecyclerView>(R.id.rvPaymentInfo)
            .layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvPaymentInfo)
            .adapter = paymentInfoAdapter

        // When the service gives no positive start day, the range falls back to 3 to 6. For
        // example, from 0 shows "3 day - 6 day" in English, while from 2 and to 5 shows "2 day - 5
        // day". The end day is used as given once the start day is positive.
        var fromEstDeliveryDay: Int = data.deliveryInfo.deliveryService.fromEstDeliveryDay
        var toEstDeliveryDay: Int = 6
        if (fromEstDeliveryDay > 0) {
            toEstDeliveryDay = data.deliveryInfo.deliveryService.toEstDeliveryDay
        } else {
            fromEstDeliveryDay = 3
        }
        if(isEnglish){
            requireView().findViewById<TextView>(R.id.tvDeliveryDuration)
                .text = fromEstDeliveryDay.toString() + " day - " + toEstDeliveryDay + " day"
        }else if(isUnicode){
            requireView().findViewById<TextView>(R.id.tvDeliveryDuration)
                .text = fromEstDeliveryDay.toString() + " ရက် - " + toEstDeliveryDay + " ရက်"
        }else if(isZawgyi){
            requireView().findViewById<TextView>(R.id.tvDeliveryDuration)
                .text = fromEstDeliveryDay.toString() + " ရက္ - " + toEstDeliveryDay + " ရက္"
        }

        // With a delivery service, the total is computed here as totalAmt plus deliveryFee; for
        // example, 12000 + 2500 gives 14500 before formatting. Without one, the total is the
        // server's netAmt.
        if (data.deliveryInfo.deliveryService.id != 0) {
            requireView().findViewById<TextView>(R.id.tvDeliveryCostOrderDetail)
                .text = decimalSeparator(data.deliveryFee.toLong()) + " Ks"
            val total = data.totalAmt+data.deliveryFee
            requireView().findViewById<TextView>(R.id.tvTotalCostOrderDetail)
                .text = decimalSeparator(total.toLong()) + " Ks"
        }else{
            requireView().findViewById<TextView>(R.id.tvDeliveryCostOrderDetail)
                .text = decimalSeparator(data.deliveryFee.toLong()) + " Ks"
            requireView().findViewById<TextView>(R.id.tvTotalCostOrderDetail)
                .text = decimalSeparator(data.netAmt.toLong()) + " Ks"
        }
    }

    /**
     * Only redraws the existing payment rows from the same list; no request is made.
     */
    override fun payAgainClick() {
        paymentInfoAdapter.notifyDataSetChanged()
    }

    /**
     * Sends the pay-again request through the view model. On SUCCESS the whole order is reloaded,
     * which rebuilds both adapters and the banners from fresh data. ERROR only hides the loading
     * dialog and shows no message.
     */
    override fun loadCashOnDeliPaymentAgain(requestData: PayAgainRequestData) {
        viewModel.paymentAgain(requestData).observe(viewLifecycleOwner) {
            when(it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    orderDetailAPICall()
                }
            }
        }
    }

    /**
     * Cancels viewModel.orderID, the same id passed to the voucher screen. ERROR anchors its
     * Snackbar to parentLayout rather than the root view.
     */
    private fun orderCancelAPICall(){
        viewModel.cancelOrder(viewModel.orderID).observe(viewLifecycleOwner) {
            when(it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(requireView().findViewById(R.id.parentLayout), it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // The success toast follows the language flags and is skipped if none is set.
                    if(isEnglish){
                        showToast(requireContext(),"Successfully order canceled.")
                    }else if(isUnicode){
                        showToast(requireContext(),"အော်ဒါ ဖျက်သိမ်းခြင်း အောင်မြင်ပါသည်")
                    }else if(isZawgyi){
                        showToast(requireContext(),"ေအာ္ဒါ ဖ်က္သိမ္းျခင္း ေအာင္ျမင္ပါသည္")
                    }

                    // Banners and timeline highlights are cleared before the reload because
                    // setUpView only turns on what applies and does not reset what an earlier call
                    // showed.
                    requireView().findViewById<RelativeLayout>(R.id.layoutGetVoucher).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.notiSuccess).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.notiFail).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.notiCheck).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.notiOrderCancel).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.iconOrdered).isSelected = false
                    requireView().findViewById<ImageView>(R.id.iconPackaged).isSelected = false
                    requireView().findViewById<ImageView>(R.id.iconSending).isSelected = false
                    requireView().findViewById<ImageView>(R.id.iconSent).isSelected = false
                    requireView().findViewById<TextView>(R.id.tvOrdered).setTextColor(ContextCompat.getColor(requireContext(),R.color.textGray))
                    requireView().findViewById<TextView>(R.id.tvPackaged).setTextColor(ContextCompat.getColor(requireContext(),R.color.textGray))
                    requireView().findViewById<TextView>(R.id.tvSending).setTextColor(ContextCompat.getColor(requireContext(),R.color.textGray))
                    requireView().findViewById<TextView>(R.id.tvSent).setTextColor(ContextCompat.getColor(requireContext(),R.color.textGray))
                    // The reload lets setUpView draw the cancelled state, through its isDeleted
                    // branch, from what the server now returns.
                    orderDetailAPICall()
                }
            }
        }
    }
}
