/*
 * Runs the in-app KBZPay checkout for either the shopping cart or the reward cart, chosen by the
 * "callFrom" argument. A tap first checks that the payment app is installed, sending the user to
 * its store listing if it is not. It then asks the matching view model to create the order, builds
 * a signed order string from the returned prepay id and hands it to KBZPay.startPay. The
 * transaction id saved on the view model links this to onResume: when the user comes back, a
 * stored id triggers a status check. A successful check posts the order, opens the order detail
 * screen and finishes the host activity.
 */
package com.jalroza.maymayshopbuyer.ui.payment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.torvivel.payment.KBZPay
import com.jalroza.maymayshopbuyer.databinding.FragmentKpayBinding
import com.jalroza.maymayshopbuyer.model.response.CheckKBZPayResponse
import com.jalroza.maymayshopbuyer.model.response.PostOrderResponse
import com.jalroza.maymayshopbuyer.model.viewmodels.CartViewModel
import com.jalroza.maymayshopbuyer.model.viewmodels.RewardCartViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.ui.orderdetail.OrderDetailActivity
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.getSHA256Str
import com.jalroza.maymayshopbuyer.util.goGooglePlay
import com.jalroza.maymayshopbuyer.util.isPackageInstalled
import com.jalroza.maymayshopbuyer.util.showSnackBar
import com.jalroza.maymayshopbuyer.util.showToast
import java.util.Calendar
import java.util.Random
import kotlin.math.abs

class KpayFragment : Fragment() {
    private val cartViewModel: CartViewModel by activityViewModels()
    private val rewardCartViewModel: RewardCartViewModel by activityViewModels()
    private lateinit var binding: FragmentKpayBinding
    /**
     * Every branch in this fragment compares against "cart" or "rewardCart". Any other value
     * leaves the icon unloaded, makes the pay button create nothing and makes onResume do nothing.
     */
    private lateinit var callFrom: String
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Query string handed to KBZPay.startPay; it stays null until buildOrderInfo runs after a
     * successful order creation.
     */
    private var mOrderInfo: String? = null
    /**
     * Signature for mOrderInfo, rebuilt together with it in buildOrderInfo.
     */
    private var mSign: String? = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentKpayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the fragment was opened without a "callFrom" argument. It must be set
        // here because onResume, which runs after this, also branches on it.
        callFrom = arguments?.getString("callFrom")!!
        loadingDialog = LoadingDialog(requireActivity())

        binding.apply {
            tvPayCancel.setOnClickListener {
                findNavController().navigateUp()
            }
            iconBackKPay.setOnClickListener {
                findNavController().navigateUp()
            }

            //loading payment brand icon
            if (callFrom == "cart"){
                Glide.with(requireContext())
                    .load(cartViewModel.paymentService.url)
                    .into(ivPaymentBrand)
            }
            else if(callFrom == "rewardCart"){
                Glide.with(requireContext())
                    .load(rewardCartViewModel.paymentService.url)
                    .into(ivPaymentBrand)
            }

            tvPaywithKbz.setOnClickListener {
                //check if the KBZPay app is installed
                val pm = requireContext().packageManager
                // An order is created only when the payment app can receive it; otherwise the user
                // goes to its store listing and no order is made.
                if (isPackageInstalled("com.torvivel.kpaycustomer", pm)){
                    //create order API call
                    createOrderAPICall()
                }
                else{
                    goGooglePlay(requireContext(), "com.torvivel.kpaycustomer")
                }
            }
        }

    }

    /**
     * Picks the view model by callFrom, returns silently when that cart has no products, and
     * observes the create-order result. On success it builds the signed order info and stores the
     * transaction id for onResume. It then launches payment with the sign type from the server's
     * precreate response.
     */
    private fun createOrderAPICall() {
        if(callFrom == "cart"){
            //check cart first.
            if (cartViewModel.cartData.productInfo.isEmpty()) return
            //CREATE ORDER api call
            cartViewModel.createOrderByKBZPay().observe(viewLifecycleOwner) { response ->
                when (response.status) {
                    Resource.Status.LOADING -> {
                        // The button stays disabled while the request is in flight, so repeated
                        // taps do not start extra orders; SUCCESS and ERROR both re-enable it.
                        binding.tvPaywithKbz.isEnabled = false
                        loadingDialog.showDialog()
                    }
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        binding.tvPaywithKbz.isEnabled = true
                        // Must run before startPay, because it fills mOrderInfo and mSign, which
                        // startPay reads.
                        buildOrderInfo(response.data as PostOrderResponse)
                        // Saved before leaving for the payment app; onResume reads it when the
                        // user returns.
                        cartViewModel.transactionID = (response.data as PostOrderResponse).transactionId
                        //start payment
                        KBZPay.startPay(
                            requireActivity(),
                            mOrderInfo,
                            mSign,
                            (response.data as PostOrderResponse).precreate.response.sign_type
                        )
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        binding.tvPaywithKbz.isEnabled = true
                        binding.root.showSnackBar(response.errorMsg.toString())
                    }
                    else -> {}
                }
            }
        }
        else if(callFrom == "rewardCart"){
            //check if cart is empty or not
            if (rewardCartViewModel.rewardCartDeail.productInfo.isEmpty()) return
            //CREATE ORDER API call
            rewardCartViewModel.redeemOrderByKPay(false).observe(viewLifecycleOwner) { response ->
                when (response.status) {
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        buildOrderInfo(response.data as PostOrderResponse)
                        // Same hand-off as the cart path: onResume checks the id set here on
                        // rewardCartViewModel.
                        rewardCartViewModel.transactionID =
                            (response.data as PostOrderResponse).transactionId
                        //start payment
                        KBZPay.startPay(
                            requireActivity(),
                            mOrderInfo,
                            mSign,
                            (response.data as PostOrderResponse).precreate.response.sign_type
                        )
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        binding.root.showSnackBar(response.errorMsg.toString())
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Builds the order string from the fixed app and merchant fields, a fresh nonce, the server's
     * prepay id and the current time in seconds, with keys in alphabetical order. The signature is
     * getSHA256Str applied to that exact string with a "&key=" field appended, so changing field
     * order or values here also changes the signature. Example: nonce "42", prepay id "P1" and
     * time 12345 end the string with "&nonce_str=42&prepay_id=P1&timestamp=12345".
     */
    private fun buildOrderInfo(orderInfo: PostOrderResponse) {
        val prePayID = orderInfo.precreate.response.prepay_id
        val nonceStr = createRandomStr()
        val timeStamp = createTimestamp()

        mOrderInfo = "appid=YOUR_KBZPAY_APP_ID" +
                "&merch_code=YOUR_MERCHANT_CODE" +
                "&nonce_str=$nonceStr" +
                "&prepay_id=$prePayID" +
                "&timestamp=$timeStamp"
        mSign = mOrderInfo?.let { getSHA256Str(it + "&key=YOUR_KBZPAY_APP_KEY") }
    }

    /**
     * Converts epoch milliseconds to whole seconds: 12,345,678 ms becomes 12345.678, and toInt
     * drops the fraction, giving "12345".
     */
    private fun createTimestamp(): String {
        val cal = Calendar.getInstance()
        val time = cal.timeInMillis
        val mytime = time / 1000.0
        val gmTime = mytime.toInt().toString()
        return gmTime
    }

    /**
     * Returns a random long without its sign as decimal text, so -42 becomes "42". A new value is
     * drawn for every order info built.
     */
    private fun createRandomStr(): String {
        val num = Random().nextLong()
        val `val` = abs(num)
        return `val`.toString()
    }

    /**
     * Runs on first show and again each time the user returns from the payment app. Nothing
     * happens until createOrderAPICall has stored a transaction id, so the first resume skips the
     * check.
     */
    override fun onResume() {
        super.onResume()
        //Check KBZPay Transaction
        if (callFrom == "cart"){
            // isNullOrEmpty covers both the initial state and a server response that carried no
            // id.
            if (!cartViewModel.transactionID.isNullOrEmpty()) {
                cartViewModel.checkKPayStatus(cartViewModel.transactionID)
                    .observe(viewLifecycleOwner){ response->
                        when(response.status){
                            Resource.Status.SUCCESS->{
                                //post order and open order detail activity
                                postOrderActivity((response.data!! as CheckKBZPayResponse).orderId)
                                val i = Intent(requireContext(), OrderDetailActivity::class.java)
                                i.putExtra("orderID", (response.data!! as CheckKBZPayResponse).orderId)
                                startActivity(i)
                                // Finishing the host activity means Back from the order detail
                                // screen does not land on this checkout.
                                requireActivity().finish()
                            }
                            Resource.Status.ERROR->{
                                // An ERROR leaves transactionID set, so the status is checked
                                // again on the next resume.
                                requireContext().showToast("Something wrong with your transaction!")
                            }
                            else -> {}
                        }
                    }
            }
        }
        else if(callFrom == "rewardCart"){
            //CALLING API CHECK KPayStatus
            if (!rewardCartViewModel.transactionID.isNullOrEmpty()) {
                cartViewModel.checkKPayStatus(rewardCartViewModel.transactionID)
                    .observe(viewLifecycleOwner){ response->
                        when(response.status){
                            // Unlike the cart branch, this one shows the loading dialog while the
                            // check runs and hides it on both outcomes.
                            Resource.Status.LOADING->{
                                loadingDialog.showDialog()
                            }
                            Resource.Status.SUCCESS->{
                                loadingDialog.hideDialog()
                                //post order and open order detail activity
                                postOrderActivity((response.data!! as CheckKBZPayResponse).orderId)
                                val i = Intent(requireContext(), OrderDetailActivity::class.java)
                                i.putExtra("orderID", (response.data!! as CheckKBZPayResponse).orderId)
                                startActivity(i)
                                requireActivity().finish()
                            }
                            Resource.Status.ERROR->{
                                loadingDialog.hideDialog()
                                requireContext().showToast("Something wrong with your transaction!")
                            }
                            else -> {}
                        }
                    }
            }
        }
    }

    /**
     * Observes postOrder for the given order id. Every status branch is empty, so nothing on
     * screen reacts to its outcome.
     */
    private fun postOrderActivity(orderID : Int) {
        cartViewModel.postOrder(orderID).observe(viewLifecycleOwner){ response->
            when(response.status){
                Resource.Status.LOADING->{
                }
                Resource.Status.SUCCESS->{
                }
                Resource.Status.ERROR->{
                }
                else -> {}
            }
        }
    }
}
