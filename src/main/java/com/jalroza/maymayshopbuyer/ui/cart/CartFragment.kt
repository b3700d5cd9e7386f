/*
 * Shows the shopping cart and takes the buyer from reviewing items to placing an order. Cart data
 * is loaded through the activity-scoped CartViewModel, either as a normal cart or as a single
 * buy-now product, and setUpView draws it. setUpView splits the products into available and issue
 * lists, fills the delivery details and totals, and builds the payment list. Adapter callbacks
 * change quantities or delete items in viewModel.cartData, and callUpdateProductCartAPI pushes the
 * cart before leaving or before reloading it. Orders are placed only by the cash-on-delivery
 * button, while other payment services navigate to their own payment fragments.
 */
package com.jalroza.maymayshopbuyer.ui.cart

import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.CartResponseData
import com.jalroza.maymayshopbuyer.model.viewmodels.CartViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.ui.cart.adapter.CartIssueItemListAdapter
import com.jalroza.maymayshopbuyer.ui.cart.adapter.CartItemListAdapter
import com.jalroza.maymayshopbuyer.ui.cart.adapter.PaymentListAdapter
import com.jalroza.maymayshopbuyer.ui.orderdetail.OrderDetailActivity
import com.jalroza.maymayshopbuyer.util.AlertBox
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.decimalSeparator
import com.jalroza.maymayshopbuyer.util.showToast
import com.r0adkll.slidr.model.SlidrInterface

/**
 * Acts as the listener for both cart adapters, the payment adapter and AlertBox, so every row tap
 * or quantity change comes back to one of the override methods below.
 */
class CartFragment : Fragment(), CartItemListAdapter.ItemClickListener,
    CartIssueItemListAdapter.IssueItemClickListener,
    AlertBox.AlertButtonListener, PaymentListAdapter.ItemChooseListener {
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var cartItemListAdapter: CartItemListAdapter
    private lateinit var cartIssueItemAdapter: CartIssueItemListAdapter
    private lateinit var cartPaymentAdapter: PaymentListAdapter
    /**
     * Running item count: each quantity step adds or subtracts 1, and each confirmed delete
     * subtracts that line's qty. It starts at 0 for every fragment instance.
     */
    var totalCountInCart = 0
    /**
     * Scoped to the host activity, so cartData, the item lists and the chosen payment service
     * outlive this fragment while other fragments are shown, such as the address and payment
     * screens.
     */
    private val viewModel: CartViewModel by activityViewModels()
    private lateinit var langSharedPref: LanguageSharedPreference
    /**
     * Only one language flag is expected to be true. Every branch tests English first, then
     * Unicode, then Zawgyi, so the first true flag wins.
     */
    private var isEnglish: Boolean = false
    private var isUnicode: Boolean = false
    private var isZawgyi: Boolean = false
    private var isBuyNow: Boolean = false

    /**
     * Fragment-side copy of the available items. In issue mode setUpView assigns this same list
     * object to viewModel.cartItemList, so clearing one clears the other.
     */
    private var cartItemList: MutableList<CartResponseData.ProductInfo> = ArrayList()
    /**
     * Items that match an entry in productIssues. Like cartItemList, this same object is handed to
     * the ViewModel in setUpView.
     */
    private var cartIssueItemList: MutableList<CartResponseData.ProductInfo> = ArrayList()
    private var totalAmount: Int = 0
    private var slider: SlidrInterface? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {


        return inflater.inflate(R.layout.fragment_cart, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel outlives this view, so lists left from an earlier visit are cleared before
        // setUpView rebuilds them.
        viewModel.cartIssueItemList.clear()
        viewModel.cartItemList.clear()
        // A non-zero productID puts the screen in buy-now mode. In that mode the clear-cart action
        // is hidden and the back icon leaves without syncing the cart.
        if (viewModel.productID != 0) {
            isBuyNow = true
            val view = requireView().findViewById<TextView>(R.id.tvClearCart)
            view.visibility = if (isBuyNow) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        loadingDialog = LoadingDialog(requireActivity())
        langSharedPref = LanguageSharedPreference(requireContext())

        // A system back press first pushes the edited quantities with updateProductCart. The
        // activity finishes only when that call succeeds; on error the loader is hidden and the
        // cart stays open.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            callUpdateProductCartAPI(true)
        }

        // In buy-now mode the cart is not synced before leaving. In normal mode the cart is pushed
        // first and the activity finishes after the update succeeds.
        requireView().findViewById<ImageView>(R.id.iconBackShoppingCart)
            .setOnClickListener {

                if (isBuyNow) {
                    requireActivity().finish()
                } else {
                    callUpdateProductCartAPI(true)

                }
            }

        // Flags are read before any API call, because the loaders and setUpView choose their texts
        // from them.
        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)
        isEnglish = langSharedPref.getValueBoolean("english", false)


        // Both loaders store the response in viewModel.cartData and then call setUpView. Only the
        // endpoint differs.
        if (viewModel.productID != 0) {
            cartDetailForBuyNow()
        } else {
            cartDetailAPICall()

        }

        // The cart is pushed before leaving for address selection, so quantity changes made here
        // are not lost. The update's success handler then reloads the cart data.
        requireView().findViewById<ImageView>(R.id.icEditAddressSC)
            .setOnClickListener {
                callUpdateProductCartAPI(false)
                findNavController().navigate(R.id.selectDeliveryAddressFragment)

            }
        viewModel.cartData.productInfo
        requireView().findViewById<TextView>(R.id.tvClearCart)
            .setOnClickListener {
                showClearAllConfirmDialog()
            }

        // An order is placed only when the cash-on-delivery checkbox is ticked. Other payment
        // services go through onItemChoose and navigate away instead.
        requireView().findViewById<Button>(R.id.btnBuy).setOnClickListener {

            if (requireView().findViewById<CheckBox>(R.id.rd_cod).isChecked) {
                // An empty product list shows a fixed Myanmar-script toast and does not call the
                // API.
                if (viewModel.cartData.productInfo.isNotEmpty()) {

                    // isHasIssueItemList is set by setUpView whenever productIssues is non-empty.
                    // While it is true, ordering is blocked until the issue items are fixed or
                    // removed.
                    if (!viewModel.isHasIssueItemList) {
                        createOrderAPICall()
                    } else {
                        showToast(requireContext(), "Please update your cart!")
                    }
                } else {
                    showToast(
                        requireActivity(),
                        "\u1005\u103b\u1031\u1038\u1001\u103c\u1004\u103a\u1038\u1011\u1032\u1010\u103d\u1004\u103a \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1011\u102c\u1038\u101e\u1031\u102c \u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1019\u101b\u103e\u102d\u101e\u1031\u1038\u1015\u102b\u104b"
                    )
                }
            } else {
                // Without a payment choice the toast follows the language flag. If no flag is set,
                // no toast is shown.
                if (isEnglish) {
                    showToast(requireContext(), "Please choose payment service")
                } else if (isUnicode) {
                    showToast(
                        requireContext(),
                        "Payment service \u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1015\u102b"
                    )
                } else if (isZawgyi) {
                    showToast(
                        requireContext(),
                        "Payment service \u1031\u1090\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b"
                    )
                }
            }
        }
    }


    /**
     * Loads the cart for the single buy-now product. It uses the same status handling as
     * cartDetailAPICall, so the content stays hidden while loading and reappears on success.
     */
    private fun cartDetailForBuyNow() {

        viewModel.getCartDetailForBuyNow().observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                    // The content is hidden while loading, so stale values from an earlier
                    // response are not shown under the loader.
                    requireView().findViewById<LinearLayout>(R.id.fragmentShoppingCart).visibility =
                        View.GONE


                }

                Resource.Status.ERROR -> {

                    loadingDialog.hideDialog()
                    showToast(requireActivity(), res.errorMsg.toString())

                }

                Resource.Status.SUCCESS -> {

                    loadingDialog.hideDialog()
                    requireView().findViewById<LinearLayout>(R.id.fragmentShoppingCart).visibility =
                        View.VISIBLE

                    // A SUCCESS result is assumed to carry data. A null body throws at this line.
                    viewModel.cartData = res.data!!

                    if (!isBuyNow) {
                        val view = requireView().findViewById<TextView>(R.id.tvClearCart)
                        view.visibility =
                            if (viewModel.cartData.productInfo.isNotEmpty()) View.VISIBLE else View.GONE
                    }

                    // setUpView reads both the data argument and viewModel.cartData. Here they are
                    // the same object because of the assignment just above.
                    setUpView(res.data)
                    requireView().findViewById<LinearLayout>(R.id.fragmentShoppingCart).visibility =
                        View.VISIBLE


                }

                else -> {}
            }

        }
    }

    /**
     * Asks for confirmation, then deletes every cart line with one deleteCartItem call per product
     * and SKU. After that, the cart is reloaded through callUpdateProductCartAPI(false).
     */
    private fun showClearAllConfirmDialog() {

        val builder = AlertDialog.Builder(requireContext())

        builder.setMessage("Clear all items form cart? ")
        if (isEnglish) {
            builder.setTitle("Are you sure ?")
        } else if (isUnicode) {
            builder.setTitle("\u101e\u1031\u1001\u103b\u102c\u1015\u102b\u101e\u101c\u102c\u1038 ?")
        } else if (isZawgyi) {
            builder.setTitle("\u1031\u101e\u1001\u103a\u102c\u1015\u102b\u101e\u101c\u102c\u1038 ?")
        }

        builder.setIcon(R.drawable.ic_info)
        builder.setCancelable(false)
        builder.setCancelable(false)


        var strOk = ""
        var strCancel = ""

        if (isEnglish) {
            strOk = getString(R.string.ok_eng)
            strCancel = getString(R.string.cancel_eng)
        } else if (isUnicode) {
            strOk = getString(R.string.ok_uni)
            strCancel = getString(R.string.cancel_uni)
        } else if (isZawgyi) {
            strOk = getString(R.string.ok_zg)
            strCancel = getString(R.string.cancel_zg)
        } else {
            strOk = getString(R.string.ok_eng)
            strCancel = getString(R.string.cancel_eng)
        }
        // productList is a reference to viewModel.cartData.productInfo, not a copy, so clearing
        // productInfo later also empties it.
        builder.setPositiveButton(strOk) { _, _ ->
            val productList = viewModel.cartData.productInfo

            loadingDialog.showDialog()

            // Each delete gets its own LiveData observer. The loop index is captured, so each
            // callback knows which request it belongs to.
            for (index in productList.indices) {

                val productID = viewModel.cartData.productInfo[index].productId
                val skuID = viewModel.cartData.productInfo[index].skuId

                viewModel.deleteCartItem(productID, skuID)
                    .observe(viewLifecycleOwner) { res ->
                        when (res.status) {


                            Resource.Status.LOADING -> {
                            }

                            Resource.Status.ERROR -> {
                                loadingDialog.hideDialog()


                            }

                            Resource.Status.SUCCESS -> {
                                // A SUCCESS for the last index hides the loader and clears the
                                // local product list. Example: with 3 items, only the callback for
                                // index 2 does this.
                                if (index == productList.size - 1) {
                                    loadingDialog.hideDialog()
                                    viewModel.cartData.productInfo.clear()
                                }
                                // Once the local list is empty, the cart is pushed and then
                                // refetched, which redraws the empty-cart state.
                                if (viewModel.cartData.productInfo.isEmpty()) {
                                    callUpdateProductCartAPI(false)

                                }


                            }

                            else -> {

                            }
                        }

                    }
            }


        }

        builder.setNegativeButton(strCancel) { dialog, _ ->
            dialog.dismiss() // Dismiss the dialog if "Cancel" is clicked
        }

        val dialog = builder.create()

        dialog.show()
    }

    /**
     * Places the order, plays a sound, posts the order id and shows a completion dialog. Both ways
     * out of that dialog open OrderDetailActivity.
     */
    private fun createOrderAPICall() {
        viewModel.createOrder(true, false).observe(viewLifecycleOwner) { res ->

            when (res.status) {
                Resource.Status.LOADING -> {
                    // The buy button stays disabled while the request is pending, so a second tap
                    // cannot place a second order.
                    requireView().findViewById<Button>(R.id.btnBuy).isEnabled = false
                    loadingDialog.showDialog()


                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    // Only an error enables the button again. After success it stays disabled,
                    // because the screen is about to be replaced.
                    requireView().findViewById<Button>(R.id.btnBuy).isEnabled = true
                    showToast(requireContext(), "Please update your Cart and try again!")


                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    requireView().findViewById<Button>(R.id.btnBuy).isEnabled = false

                    //sound

                    MediaPlayer.create(activity, R.raw.chime).start()

                    // A SUCCESS result is assumed to carry a body with orderId.
                    val orderID = res.data!!.orderId

                    // postOrder is started right away and is not awaited. The completion dialog
                    // below is shown whatever its result is.
                    processPOSTOrderAPI(orderID)



                    val dialogLayout = LayoutInflater.from(context)
                        .inflate(R.layout.dialog_for_order_complete, null)
                    val dialog = AlertDialog.Builder(requireContext())
                        .setView(dialogLayout)
                        .create()
                    val lp = WindowManager.LayoutParams()
                    lp.copyFrom(dialog.window?.attributes)
                    lp.width = 600
                    lp.height = 800
                    dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_margin)
                    dialog.window?.attributes = lp
                    dialog.show()

                    // The OK row and the close icon do the same thing: open the order details with
                    // the "orderID" extra and finish the cart's activity, so back does not return
                    // to a placed cart.
                    dialogLayout.findViewById<RelativeLayout>(R.id.tvOkDialogPaymentComplete)
                        .setOnClickListener {
                            dialog.dismiss()
                            val i = Intent(requireContext(), OrderDetailActivity::class.java)
                            i.putExtra("orderID", orderID)
                            startActivity(i)
                            requireActivity().finish()
                        }




                    dialogLayout.findViewById<ImageView>(R.id.dialogClose)
                        .setOnClickListener {
                            dialog.dismiss()
                            val i = Intent(requireContext(), OrderDetailActivity::class.java)
                            i.putExtra("orderID", orderID)
                            startActivity(i)
                            requireActivity().finish()
                        }
                }

                else -> {

                }
            }

        }
    }

    /**
     * Sends postOrder for the new order id and observes it on the view lifecycle. No status
     * changes what is shown on the screen.
     */
    private fun processPOSTOrderAPI(orderID: Int) {
        viewModel.postOrder(orderID).observe(viewLifecycleOwner) { res ->

            when (res.status) {
                Resource.Status.LOADING -> {


                }

                Resource.Status.ERROR -> {


                }

                Resource.Status.SUCCESS -> {


                }

                else -> {

                }
            }


        }
    }

    /**
     * Loads the normal cart. It is also the reload path used by callUpdateProductCartAPI(false)
     * after a successful push.
     */
    private fun cartDetailAPICall() {

        viewModel.getCartDetail().observe(viewLifecycleOwner) { res ->
            when (res.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                    requireView().findViewById<LinearLayout>(R.id.fragmentShoppingCart).visibility =
                        View.GONE


                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(requireActivity(), res.errorMsg.toString())

                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    requireView().findViewById<LinearLayout>(R.id.fragmentShoppingCart).visibility =
                        View.VISIBLE

                    // A SUCCESS result is assumed to carry data. That data replaces the shared
                    // cartData that every handler below reads and changes.
                    viewModel.cartData = res.data!!

                    // The clear-cart action only appears when there is something to clear.
                    val view = requireView().findViewById<TextView>(R.id.tvClearCart)
                    view.visibility =
                        if (viewModel.cartData.productInfo.isNotEmpty()) View.VISIBLE else View.GONE


                    setUpView(res.data)
                    requireView().findViewById<LinearLayout>(R.id.fragmentShoppingCart).visibility =
                        View.VISIBLE

                }

                else -> {}
            }

        }
    }

    /**
     * Draws the whole cart from data. In issue mode it also fills cartItemList and
     * cartIssueItemList and shares them with the ViewModel. Those lists must be empty on entry,
     * which onViewCreated and callUpdateProductCartAPI ensure by clearing them.
     */
    private fun setUpView(data: CartResponseData) {

        // An empty product list shows the no-product message and hides the cart layout. The
        // delivery and payment sections below are still filled.
        if (viewModel.cartData.productInfo.size == 0) {
            val view = requireView().findViewById<TextView>(R.id.tvNoProductInCart)
            view.visibility = View.VISIBLE

            val layout = requireView().findViewById<LinearLayout>(R.id.layoutShoppingCart)
            layout.visibility = View.GONE

        } else {
            val layout = requireView().findViewById<LinearLayout>(R.id.layoutShoppingCart)
            layout.visibility = View.VISIBLE

        }
        // areaInfo is split on a separator character. areaInfo keeps the trimmed first part and
        // notAll the trimmed second part, or "" when there is no separator. Example: "A<sep> B"
        // gives areaInfo "A" and notAll "B".
        val areaInfo = data.deliveryInfo.areaInfo.split("\u104a")[0].trim()
        val notAll = data.deliveryInfo.areaInfo.split("\u104a").getOrElse(1) { "" }.trim()

        // A missing area means no delivery address has been set, so a prompt is shown instead of
        // an address. Its text follows the language flags.
        if (data.deliveryInfo.areaInfo.isNullOrEmpty()) {
            if (isEnglish) {
                requireView().findViewById<TextView>(R.id.tvDeliveryAddressSC).text =
                    "Please Add delivery address."
            } else if (isUnicode) {
                requireView().findViewById<TextView>(R.id.tvDeliveryAddressSC).text =
                    "Delivery \u1015\u102d\u102f\u1037\u101b\u1014\u103a \u101c\u102d\u1015\u103a\u1005\u102c \u1011\u100a\u1037\u103a\u101e\u103d\u1004\u103a\u1038\u1015\u102b\u104b"

            } else if (isZawgyi) {
                requireView().findViewById<TextView>(R.id.tvDeliveryAddressSC).text =
                    "Delivery \u1015\u102d\u102f\u1094\u101b\u1014\u1039 \u101c\u102d\u1015\u1039\u1005\u102c \u1011\u100a\u1037\u1039\u101e\u103c\u1004\u1039\u1038\u1015\u102b\u104b"

            }

        } else if (areaInfo == "All Township (\u1019\u103c\u102d\u102f\u1014\u101a\u103a\u1021\u102c\u1038\u101c\u102f\u1036\u1038)") {
            // For the fixed all-townships label only the text after the separator is added to the
            // address. Every other area is added in full.
            requireView().findViewById<TextView>(R.id.tvDeliveryAddressSC).text =
                data.deliveryInfo.address + " , " + notAll
        } else {
            requireView().findViewById<TextView>(R.id.tvDeliveryAddressSC).text =
                data.deliveryInfo.address + " , " + data.deliveryInfo.areaInfo
        }

        // An empty phone number hides the phone row instead of showing a blank line.
        if (data.deliveryInfo.phoNo.isNullOrEmpty()) {
            val view = requireView().findViewById<TextView>(R.id.tvPhoneNumSC)
            view.visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tvPhoneNumSC).text =
                data.deliveryInfo.phoNo.toString()
        }

        val remark = data.deliveryInfo.remark
        // The remark box is made visible and filled only when there is a remark. Otherwise its
        // layout visibility is left as it is.
        if (!remark.isNullOrEmpty()) {
            val text = requireView().findViewById<EditText>(R.id.etRemarkSC)
            text.visibility = View.VISIBLE


            requireView().findViewById<EditText>(R.id.etRemarkSC)
                .setText(remark.toString(), TextView.BufferType.EDITABLE)
        }

        // The range text depends on the language flag. In English the word is plural when
        // fromEstDeliveryDay is above 1. Example: from 2 and to 4 give "2 days - 4 days".
        if (isEnglish) {
            // Only fromEstDeliveryDay decides singular or plural, so the to-value always takes the
            // same word form.
            if (data.deliveryInfo.fromEstDeliveryDay > 1) {
                requireView().findViewById<TextView>(R.id.et_delivery_duration).text =
                    "${data.deliveryInfo.fromEstDeliveryDay} days" + " - ${data.deliveryInfo.toEstDeliveryDay} days"
            } else {
                requireView().findViewById<TextView>(R.id.et_delivery_duration).text =
                    "${data.deliveryInfo.fromEstDeliveryDay} day" + " ${data.deliveryInfo.toEstDeliveryDay} day"
            }
        } else if (isUnicode) {
            requireView().findViewById<TextView>(R.id.et_delivery_duration).text =
                "${data.deliveryInfo.fromEstDeliveryDay} \u101b\u1000\u103a" + " - ${data.deliveryInfo.toEstDeliveryDay} \u101b\u1000\u103a"
        } else if (isZawgyi) {
            requireView().findViewById<TextView>(R.id.et_delivery_duration).text =
                "${data.deliveryInfo.fromEstDeliveryDay} \u101b\u1000\u1039" + " - ${data.deliveryInfo.toEstDeliveryDay} \u101b\u1000\u1039"
        }
        // toLong truncates the Double before it is formatted, so 2500.75 is passed to
        // decimalSeparator as 2500.
        requireView().findViewById<TextView>(R.id.et_delivery_fee).text =
            decimalSeparator(data.deliveryFee.toLong()) + " Ks"

        requireView().findViewById<TextView>(R.id.etNetAmount).text =
            decimalSeparator(data.netAmt.toLong()) + " Ks"

        // Both names point at lists inside viewModel.cartData, not at copies.
        val productList = viewModel.cartData.productInfo
        val productIssue = viewModel.cartData.productIssues


        // Issue mode: the products are split into issue items and available items, and the adapter
        // gets cartItemList. Without issues the adapter is bound straight to productInfo and
        // cartItemList stays empty.
        if (!productIssue.isNullOrEmpty()) {
            viewModel.isHasIssueItemList = true
            // A product joins the issue list when its productId and its skuId both match an issue
            // entry. It is added once for each matching issue entry, and it is the same object as
            // in productInfo, so qty changes made through either list are seen in both.
            for (item in productList) {

                for (i in productIssue) {
                    if (item.productId == i.productId
                        && item.skuId == i.skuId
                    ) cartIssueItemList.add(item)
                }
            }

            // A fresh ProductInfo is built from each product's fields and looked up with contains,
            // which uses ProductInfo's equals. Products already in either list are skipped, so the
            // available list gets no duplicates.
            for (index in productList.indices) {
                if (!(cartIssueItemList.contains(
                        CartResponseData.ProductInfo(
                            productList[index].availableQty,
                            productList[index].name,
                            productList[index].price,
                            productList[index].productId,
                            productList[index].productUrl,
                            productList[index].promotePrice,
                            productList[index].qty,
                            productList[index].skuId,
                            productList[index].variation
                        )
                    )) && !(cartItemList.contains(
                        CartResponseData.ProductInfo(
                            productList[index].availableQty,
                            productList[index].name,
                            productList[index].price,
                            productList[index].productId,
                            productList[index].productUrl,
                            productList[index].promotePrice,
                            productList[index].qty,
                            productList[index].skuId,
                            productList[index].variation
                        )
                    ))
                ) cartItemList.add(productList[index])
            }
            // From here on, the ViewModel and the fragment share the same two list objects. The
            // adapter callbacks index into the ViewModel's lists.
            viewModel.cartItemList = cartItemList
            viewModel.cartIssueItemList = cartIssueItemList
            requireView().findViewById<TextView>(R.id.tvCartItemsCount).text =
                "Available (${cartItemList.size})"

            requireView().findViewById<TextView>(R.id.tvIssueCartItemsCount).text =
                "Unavailable (${cartIssueItemList.size})"

            // Quantity buttons are hidden or shown by the adapter according to isBuyNow.
            cartItemListAdapter = CartItemListAdapter(cartItemList, this, isBuyNow)
            requireView().findViewById<RecyclerView>(R.id.rvSelectedProductListSC).layoutManager =
                LinearLayoutManager(context)
            val view = requireView().findViewById<RecyclerView>(R.id.rvSelectedProductListSC)
            view.adapter = cartItemListAdapter

        } else {
            viewModel.isHasIssueItemList = false
            // Positions reported by this adapter are indices into productInfo. For that reason the
            // callbacks fall back to productInfo whenever viewModel.cartItemList is empty.
            cartItemListAdapter = CartItemListAdapter(viewModel.cartData.productInfo, this,isBuyNow)
            requireView().findViewById<RecyclerView>(R.id.rvSelectedProductListSC).layoutManager =
                LinearLayoutManager(context)
            val view = requireView().findViewById<RecyclerView>(R.id.rvSelectedProductListSC)
            view.adapter = cartItemListAdapter

        }
        // When there are no issues, cartItemList is empty, so the "Available" header and the
        // divider are hidden and the plain list is shown without section labels.
        requireView().findViewById<TextView>(R.id.tvCartItemsCount).visibility =
            if (cartItemList.isEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvIssueCartItemsCount).visibility =
            if (productIssue.isNullOrEmpty()) View.GONE else View.VISIBLE

        requireView().findViewById<View>(R.id.dividerItemList).visibility =
            if (cartItemList.isEmpty()) View.GONE else View.VISIBLE

        // The issue list is bound only when there is something to show. Callbacks that use
        // cartIssueItemAdapter are only reached through this adapter, so it has been set by then.
        if (cartIssueItemList.isNotEmpty()) {

            cartIssueItemAdapter = CartIssueItemListAdapter(cartIssueItemList, productIssue, this)
            requireView().findViewById<RecyclerView>(R.id.rvSelectedProductIssueListSC).layoutManager =
                LinearLayoutManager(context)
            val view2 = requireView().findViewById<RecyclerView>(R.id.rvSelectedProductIssueListSC)
            view2.adapter = cartIssueItemAdapter
        }


        // Service id 7 (cash on delivery) is shown in its own layout instead of the payment list
        requireView().findViewById<LinearLayout>(R.id.layoutCOD).visibility = View.GONE
        // The loop walks backwards, so removeAt does not shift entries it has not visited yet.
        // Example: ids [7, 3, 7] become [7, 3] at i = 2, stay unchanged at i = 1 and become [3] at
        // i = 0.
        for (i in data.newPaymentService.indices.reversed()) {

            if (data.newPaymentService[i].id == 7) {
                requireView().findViewById<LinearLayout>(R.id.layoutCOD).visibility = View.VISIBLE
                data.newPaymentService.removeAt(i)
            }
        }

        // This list is viewModel.cartData.newPaymentService after removal, so positions passed to
        // onItemChoose match this adapter.
        cartPaymentAdapter =
            PaymentListAdapter(data.newPaymentService, this)
        requireView().findViewById<RecyclerView>(R.id.rvPaymentType).layoutManager =
            GridLayoutManager(context, 4)
        val view3 = requireView().findViewById<RecyclerView>(R.id.rvPaymentType)
        view3.adapter = cartPaymentAdapter


    }

    /**
     * The matching productInfo entry is found by productId and skuId and its qty is set. The issue
     * row itself is updated next, and then the total is recalculated.
     */
    override fun onIssueItemIncreaseClick(position: Int, qty: Int) {

        if (viewModel.cartIssueItemList.isNotEmpty()) {

            // Every matching product is updated, not just the first, in case productInfo holds the
            // same product and SKU twice.
            for ((index, item) in viewModel.cartData.productInfo.withIndex()) {
                if (item.productId == viewModel.cartIssueItemList[position].productId
                    && item.skuId == viewModel.cartIssueItemList[position].skuId
                ) {

                    viewModel.cartData.productInfo[index].qty = qty
                }
            }
        }
        // The new qty is written to the issue row even when the list check above fails. The
        // position comes from the issue adapter, which is bound to this same list.
        viewModel.cartIssueItemList[position].qty = qty


        cartIssueItemAdapter.notifyDataSetChanged()
        setNetAmount()
        totalCountInCart++
    }

    /**
     * Recalculates the net amount and stores totalAmt as that net amount minus
     * cartData.deliveryFee. The result is shown in etNetAmount.
     */
    private fun setNetAmount() {
        // calculateNetAmt also writes cartData.netAmt, so calling it here updates both totals
        // before the label is set.
        viewModel.cartData.totalAmt =
            calculateNetAmt() - viewModel.cartData.deliveryFee
        requireView().findViewById<TextView>(R.id.etNetAmount).text =
            decimalSeparator(calculateNetAmt().toLong()) + " Ks"
    }

    /**
     * Adds up the line totals and the delivery amount. Example: price 1000 × 2 with no promotion,
     * plus promotePrice 800 × 1, plus deliveryAmt 500, gives 3300.0.
     */
    private fun calculateNetAmt(): Double {
        var netTotal = 0.0

        for (item in viewModel.cartData.productInfo) {
            // A promotePrice of 0.0 means no promotion, so the regular price is used for that
            // line.
            if (item.promotePrice != 0.0) {

                netTotal += (item.promotePrice * item.qty)
            } else {
                netTotal += (item.price * item.qty)
            }
        }
        // This adds deliveryInfo.deliveryAmt, while setNetAmount subtracts cartData.deliveryFee.
        // These are two different fields.
        val netAmt = netTotal + viewModel.cartData.deliveryInfo.deliveryAmt
        viewModel.cartData.netAmt = netAmt
        return netAmt
    }

    /**
     * Lowers an issue item's qty in both lists. Once the qty reaches the available stock, the item
     * is dropped from the issue list and the cart is pushed and reloaded.
     */
    override fun onIssueItemDecreaseClick(position: Int, qty: Int) {

        if (viewModel.cartIssueItemList.isNotEmpty()) {

            for ((index, item) in viewModel.cartData.productInfo.withIndex()) {
                if (item.productId == viewModel.cartIssueItemList[position].productId
                    && item.skuId == viewModel.cartIssueItemList[position].skuId
                ) {

                    viewModel.cartData.productInfo[index].qty = qty
                }
            }
        }
        // Writes the qty on the fragment's list, which in issue mode is the same object as
        // viewModel.cartIssueItemList.
        this.cartIssueItemList[position].qty = qty


        cartIssueItemAdapter.notifyDataSetChanged()

        // Example: with availableQty 3, lowering the qty from 4 to 3 removes the row and starts a
        // push and reload. The reload then clears and rebuilds both lists.
        if (qty == cartIssueItemList[position].availableQty) {
            viewModel.cartIssueItemList.removeAt(position)
            callUpdateProductCartAPI(false)
        }
        setNetAmount()
        totalCountInCart--
    }

    /**
     * The item's ids are read now. displayDialog uses them for the delete request and uses the
     * position to update the local lists after success.
     */
    override fun onIssueItemDeleteClick(position: Int) {

        displayDialog(
            position,
            cartIssueItemList[position].productId,
            cartIssueItemList[position].skuId,
            true
        )

    }

    /**
     * Confirms and removes one cart line. isIssueItemRemove picks which list the position indexes
     * into, and the same flag decides how the local lists are changed after the delete succeeds.
     */
    private fun displayDialog(
        position: Int,
        productId: Int,
        skuId: Int,
        isIssueItemRemove: Boolean
    ) {

        val builder = AlertDialog.Builder(requireContext())
        if (isEnglish) {
            builder.setTitle("Are you sure ?")
            builder.setMessage("Remove from cart.")
        } else if (isUnicode) {
            builder.setTitle("\u101e\u1031\u1001\u103b\u102c\u1015\u102b\u101e\u101c\u102c\u1038 ?")
            builder.setMessage("\u1024\u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1021\u102c\u1038\u1016\u103b\u1000\u103a\u1019\u100a\u103a")
        } else if (isZawgyi) {
            builder.setTitle("\u1031\u101e\u1001\u103a\u102c\u1015\u102b\u101e\u101c\u102c\u1038 ?")
            builder.setMessage("\u1024\u1015\u1005\u1065\u100a\u1039\u1038\u1021\u102c\u1038\u1016\u103a\u1000\u1039\u1019\u100a\u1039")

        }
        builder.setIcon(R.drawable.ic_info)
        builder.setCancelable(false)

        var strOk = ""

        if (isEnglish) {
            strOk = getString(R.string.ok_eng)
        } else if (isUnicode) {
            strOk = getString(R.string.ok_uni)
        } else if (isZawgyi) {
            strOk = getString(R.string.ok_zg)
        } else {
            strOk = getString(R.string.ok_eng)
        }
        // The count is lowered before the request starts, so it changes even if the delete later
        // fails.
        builder.setPositiveButton(strOk) { dialogi: DialogInterface, p1: Int ->

            if (isIssueItemRemove) {
                // Issue-mode lookup: the product is found by the productId and skuId of the issue
                // row at this position.
                for ((index, item) in viewModel.cartData.productInfo.withIndex()) {
                    if (item.productId == viewModel.cartIssueItemList[position].productId
                        && item.skuId == viewModel.cartIssueItemList[position].skuId
                    ) {

                        totalCountInCart -= viewModel.cartData.productInfo[index].qty
                    }
                }

            } else {
                // An empty viewModel.cartItemList means the plain list is shown, so the position
                // indexes productInfo directly.
                if (viewModel.cartItemList.isNotEmpty()) {
                    for ((index, item) in viewModel.cartData.productInfo.withIndex()) {
                        if (item.productId == viewModel.cartItemList[position].productId
                            && item.skuId == viewModel.cartItemList[position].skuId
                        ) {

                            totalCountInCart -= viewModel.cartData.productInfo[index].qty

                        }
                    }
                } else totalCountInCart -= viewModel.cartData.productInfo[position].qty


            }


            // The dialog is dismissed right after this request starts. Loading and result are
            // shown through the loader and toasts.
            viewModel.deleteCartItem(productId, skuId)
                .observe(viewLifecycleOwner) { res ->
                    when (res.status) {


                        Resource.Status.LOADING -> {

                            loadingDialog.showDialog()
                        }

                        Resource.Status.ERROR -> {
                            loadingDialog.hideDialog()
                            showToast(requireContext(), "Connection error!")


                        }

                        Resource.Status.SUCCESS -> {
                            loadingDialog.hideDialog()

                            if (isIssueItemRemove) {

                                // Only the first match is removed from productInfo and from the
                                // issue list.
                                for ((index, item) in viewModel.cartData.productInfo.withIndex()) {

                                    if (item.productId == viewModel.cartIssueItemList[position].productId
                                        && item.skuId == viewModel.cartIssueItemList[position].skuId
                                    ) {


                                        viewModel.cartData.productInfo.removeAt(index)
                                        viewModel.cartIssueItemList.removeAt(position)
                                        if (viewModel.cartIssueItemList.isEmpty()) {
                                            viewModel.isHasIssueItemList = false
                                        }
                                        // The loop stops right after removeAt, because going on
                                        // with the withIndex iterator over a changed list would
                                        // not be valid.
                                        break
                                    }
                                }
                            } else {
                                // For available items the iterator's remove is used, so every
                                // matching entry can be removed while looping. The row is then
                                // removed from cartItemList by position.
                                if (viewModel.cartItemList.isNotEmpty()) {
                                    val iterator = viewModel.cartData.productInfo.iterator()
                                    while (iterator.hasNext()) {
                                        val item = iterator.next()
                                        if (item.productId == viewModel.cartItemList[position].productId
                                            && item.skuId == viewModel.cartItemList[position].skuId
                                        ) {

                                            iterator.remove()
                                        }
                                    }
                                    viewModel.cartItemList.removeAt(position)

                                } else
                                    viewModel
                                        .cartData.productInfo.removeAt(position)
                            }

                            // Only the adapter whose list changed is refreshed. The header counts
                            // and visibility below are recalculated from the ViewModel lists.
                            if (isIssueItemRemove) {
                                cartIssueItemAdapter
                                    .notifyDataSetChanged()
                            } else cartItemListAdapter
                                .notifyDataSetChanged()
                            // Totals are recalculated from the remaining productInfo, so the net
                            // amount drops by the removed line.
                            setNetAmount()

                            requireView().findViewById<TextView>(R.id.tvCartItemsCount).text =
                                "Available (${viewModel.cartItemList.size})"

                            requireView().findViewById<TextView>(R.id.tvIssueCartItemsCount)
                                .text =
                                "Unavailable (${viewModel.cartIssueItemList.size})"

                            requireView().findViewById<View>(R.id.dividerItemList).visibility =
                                if (viewModel.cartItemList.isEmpty()) View.GONE else View.VISIBLE

                            requireView().findViewById<TextView>(R.id.tvCartItemsCount)
                                .visibility =
                                if (viewModel.cartItemList.isEmpty()) View.GONE else View.VISIBLE

                            requireView().findViewById<TextView>(R.id.tvIssueCartItemsCount)
                                .visibility =
                                if (viewModel.cartIssueItemList.isEmpty()) View.GONE else View.VISIBLE

                        }

                        else -> {

                        }
                    }

                }
            dialogi.dismiss()

        }
        var strCancel = ""
        if (isEnglish) {
            strCancel = getString(R.string.cancel_eng)
        } else if (isUnicode) {
            strCancel = getString(R.string.cancel_uni)
        } else if (isZawgyi) {
            strCancel = getString(R.string.cancel_zg)
        } else {
            strCancel = getString(R.string.cancel_eng)
        }
        builder.setNegativeButton(strCancel) { dialogi: DialogInterface, _: Int ->

            dialogi.dismiss()
        }
        val dialog = builder.create()
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        val negativeButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)

        if (positiveButton != null && negativeButton != null) {
            positiveButton.setBackgroundResource(R.drawable.rounded_border_white)
            positiveButton.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_color_black
                )
            )
            negativeButton.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_color_black
                )
            )
            negativeButton.setBackgroundResource(R.drawable.rounded_border_white)
        }


        dialog.show()


    }

    /**
     * Pushes the ViewModel's cart to the server. On success, isBackPress true finishes the
     * activity, and false resets the local cart state and refetches it.
     */
    private fun callUpdateProductCartAPI(isBackPress: Boolean) {
        viewModel.updateProductCart().observe(viewLifecycleOwner) { res ->

            when (res.status) {
                Resource.Status.LOADING -> {

                    loadingDialog.showDialog()

                }

                // On error the cart is neither closed nor reloaded; only the loader is hidden.
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }

                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (isBackPress)
                        requireActivity().finish()
                    else {
                        // cartData is reset and the shared lists are cleared before refetching,
                        // because setUpView adds to those lists and would otherwise duplicate
                        // rows.
                        viewModel.cartData = CartResponseData()
                        viewModel.cartIssueItemList.clear()
                        viewModel.cartItemList.clear()
                        viewModel.isHasIssueItemList = false
                        cartDetailAPICall()

                    }
                }

                else -> {

                }
            }


        }

    }

    /**
     * Saves the chosen payment service, pushes the cart and then navigates according to the
     * service's gateway list. The bundle tells the next screen it was opened from the cart.
     */
    override fun onItemChoose(position: Int) {
        val bundle = bundleOf("callFrom" to "cart")
        // position indexes newPaymentService after setUpView has removed id 7, which is the list
        // the payment adapter shows.
        viewModel.paymentService = viewModel.cartData.newPaymentService[position]
        // The update runs alongside the navigation below. Its success handler resets and refetches
        // the cart.
        callUpdateProductCartAPI(false)
        val service = viewModel.paymentService
        // The flag is read as it is at the moment of the tap, before the update's response can
        // reset it.
        if (!viewModel.isHasIssueItemList) {

            // Two gateways open a chooser dialog. Otherwise the first gateway is taken, and
            // service id 5 goes to bankPaymentFragment while all other ids go to paymentFragment.
            if (service.paymentServiceGateWay.size == 2) {
                showPServiceDialog(service, bundle)
            } else {
                viewModel.paymentServiceGateWay = service.paymentServiceGateWay[0]
                if (service.id == 5) {
                    findNavController().navigate(R.id.bankPaymentFragment, bundle)
                } else {
                    findNavController().navigate(R.id.paymentFragment, bundle)
                }
            }
        } else {


            showToast(requireContext(), "Please update your cart.")


        }

    }

    /**
     * Lets the buyer pick one of a service's two gateways. The caller only opens this when
     * paymentServiceGateWay has exactly 2 entries, because indices 0 and 1 are read directly.
     */
    private fun showPServiceDialog(
        service: CartResponseData.NewPaymentService,
        b: Bundle
    ) {
        val dialogLayout = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_for_payment_service, null)
        // Glide is bound to this fragment, so image loads stop with it.
        Glide.with(this)
            .load(service.paymentServiceGateWay[0].url)
            .into(dialogLayout.findViewById<ImageView>(R.id.ivPayManualOrGateway1))
        Glide.with(this)
            .load(service.paymentServiceGateWay[1].url)
            .into(dialogLayout.findViewById<ImageView>(R.id.ivPayManualOrGateway2))
        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogLayout)
            .create()

        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window?.attributes)
        lp.width = 800
        lp.height = 300
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_margin)
        dialog.window?.attributes = lp
        dialog.show()
        // The tapped gateway is stored in the ViewModel before navigating, so the payment screen
        // can read it.
        dialogLayout.findViewById<ImageView>(R.id.ivPayManualOrGateway1)
            .setOnClickListener {
                viewModel.paymentServiceGateWay = service.paymentServiceGateWay[0]
                dialog.dismiss()
                // For a real gateway the service id picks the action: 1 shows a toast, 2 opens its
                // gateway fragment and any other id only closes the dialog. A manual gateway
                // always goes to paymentFragment.
                if (service.paymentServiceGateWay[0].isPaymentGateWay) {

                    when (service.id) {
                        1 -> {
                            showToast(requireContext(), "coming soon")

                        }

                        2 -> {
                            findNavController().navigate(R.id.KPayFragment, b)

                        }

                    }
                } else



                    findNavController().navigate(R.id.paymentFragment, b)

            }

        // Same handling as the first image, using gateway index 1.
        dialogLayout.findViewById<ImageView>(R.id.ivPayManualOrGateway2)
            .setOnClickListener {
                viewModel.paymentServiceGateWay = service.paymentServiceGateWay[1]
                dialog.dismiss()
                if (service.paymentServiceGateWay[1].isPaymentGateWay) {
                    when (service.id) {
                        1 -> {
                            showToast(requireContext(), "coming soon")
                        }

                        2 -> {
                            findNavController().navigate(R.id.KPayFragment, b)

                        }

                    }

                } else
                    findNavController().navigate(R.id.paymentFragment, b)

            }
    }

    /**
     * In issue mode the position indexes viewModel.cartItemList and the matching productInfo
     * entries are updated too. Otherwise the position indexes productInfo directly. The total is
     * recalculated after either path.
     */
    override fun onIncreaseClick(position: Int, qty: Int) {


        if (viewModel.cartItemList.isNotEmpty()) {

            for ((index, item) in viewModel.cartData.productInfo.withIndex()) {
                if (item.productId == viewModel.cartItemList[position].productId
                    && item.skuId == viewModel.cartItemList[position].skuId
                ) {

                    viewModel.cartData.productInfo[index].qty = qty
                }
            }
            viewModel.cartItemList[position].qty = qty
        } else
            viewModel.cartData.productInfo[position].qty = qty


        cartItemListAdapter.notifyDataSetChanged()
        setNetAmount()
        totalCountInCart++
    }

    /**
     * Mirrors onIncreaseClick: the same list choice by position, then a total recalculation, and
     * the count is lowered by one.
     */
    override fun onDecreaseClick(position: Int, qty: Int) {

        if (viewModel.cartItemList.isNotEmpty()) {

            for ((index, item) in viewModel.cartData.productInfo.withIndex()) {
                if (item.productId == viewModel.cartItemList[position].productId
                    && item.skuId == viewModel.cartItemList[position].skuId
                ) {

                    viewModel.cartData.productInfo[index].qty = qty
                }
            }
            viewModel.cartItemList[position].qty = qty
        } else
            viewModel.cartData.productInfo[position].qty = qty

        cartItemListAdapter.notifyDataSetChanged()
        setNetAmount()
        totalCountInCart--
    }


    /**
     * The choice between lists depends on the fragment's cartItemList, which in issue mode is the
     * same object as viewModel.cartItemList. In the plain list it is empty, so productInfo
     * supplies the ids.
     */
    override fun onDeleteClick(position: Int) {


        if (cartItemList.isNotEmpty()) {

            displayDialog(
                position,
                viewModel.cartItemList[position].productId,
                viewModel.cartItemList[position].skuId,
                false
            )
        } else displayDialog(
            position,
            viewModel.cartData.productInfo[position].productId,
            viewModel.cartData.productInfo[position].skuId,
            false
        )

    }

    override fun onPositiveClick() {

    }

    /**
     * The loader is hidden on pause, so it does not stay on screen after navigating away while a
     * request is still pending.
     */
    override fun onPause() {

        super.onPause()
        loadingDialog.hideDialog()

    }
}
