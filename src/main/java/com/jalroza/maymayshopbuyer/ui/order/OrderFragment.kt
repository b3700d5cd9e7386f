/*
 * Shows a buyer's order history as a list that can be filtered, paged and refreshed. All loading
 * goes through OrderHistoryViewModel.getOrderHistoryList, and every request is sent with the same
 * fields: voucher number, order and payment status ids, order and payment dates, page number and
 * page size. Filter changes (spinners, date dialogs, voucher search) reset some of those fields,
 * clear the list and call getDataForFilter to load page 1 again. Scrolling to the bottom calls
 * getDataPaging, which appends the next page. Pull-to-refresh resets every filter and reloads.
 * checkingList always holds the last page received, and the scroll listener uses it to decide
 * whether another page may exist.
 */
package com.jalroza.maymayshopbuyer.ui.order

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.OrderHistoryItem
import com.jalroza.maymayshopbuyer.model.viewmodels.OrderHistoryViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.ui.orderdetail.OrderDetailActivity
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import kotlinx.android.synthetic.main.fragment_order_history.*

class OrderFragment : Fragment(), OrderHistoryAdapter.OrderHistoryItemClickListener,
    View.OnClickListener {
    // Created in onViewCreated; hidden by any successful load and by the filter path's errors.
    private lateinit var loadingDialog: LoadingDialog
    private val orderHistoryViewModel by activityViewModels<OrderHistoryViewModel>()
    // Backing list shared by reference with orderHistoryAdapter, so every change here must be
    // followed by notifyDataSetChanged.
    private lateinit var orderItems: ArrayList<OrderHistoryItem>
    private lateinit var orderHistoryAdapter: OrderHistoryAdapter
    private lateinit var spinnerAdapterForOrder: ArrayAdapter<String>
    private lateinit var spinnerAdapterForPayment: ArrayAdapter<String>
    private lateinit var sharePref: AppSharedPreference
    private lateinit var langSharedPref: LanguageSharedPreference
    private lateinit var manager: LinearLayoutManager
    private lateinit var autoSuggestList: ArrayList<String>
    private lateinit var autoSuggestAdapter: ArrayAdapter<String>

    // Spinner positions used directly as status ids, so 0 means the first entry of each spinner's
    // string array.
    private var paymentStatusId = 0
    private var orderStatusId = 0
    private var orderStatusArray: List<String> = ArrayList()
    private var paymentStatusArray: List<String> = ArrayList()
    // Starts at 1. Every reset sets it back to 1, and only the paging path increments it.
    private var pageNumber = 1
    private var pageSize = 10
    // Latest text in the search box, copied into voucherNo only when the user picks a suggestion
    // or presses Done.
    private var watcherText: String = ""
    // Set from the date dialog in year-month-day form, and cleared to an empty string by both
    // reset methods.
    private var paymentDate:String =""
    private var orderDate:String =""
    private var voucherNo:String =""
    // Set only when the user starts a touch scroll, then cleared once a page request is triggered,
    // so a single drag asks for at most one page.
    private var isScrolling = false
    private var totalItems: Int = 0
    private var currentItems: Int= 0
    private var scrollOutItems: Int = 0
    private var userID = 0
    // Result of the most recent load or page. It is assigned only inside the SUCCESS branches, so
    // it has no value until the first load succeeds.
    private lateinit var checkingList: ArrayList<OrderHistoryItem>
    // Language flags read from LanguageSharedPreference. They pick the spinner arrays and the
    // dialog titles, checked in the order English, Unicode, Zawgyi.
    private var isZawgyi = false
    private var isUnicode = false
    private var isEnglish = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_order_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sharePref= AppSharedPreference(requireContext())
        // The user id is read once here and passed to every request.
        userID=sharePref.getValueInt(getString(R.string.key_user_id))
        langSharedPref=LanguageSharedPreference(requireContext())
        isUnicode=langSharedPref.getValueBoolean("unicode",false)
        isZawgyi=langSharedPref.getValueBoolean("zawgyi",false)
        isEnglish=langSharedPref.getValueBoolean("english",false)
        loadingDialog= LoadingDialog(requireActivity())
        orderItems= ArrayList()

        manager= LinearLayoutManager(context)
        // The first load starts before the adapter exists. orderItems is created just above, and
        // the response is delivered through the observer, which notifies the adapter assigned on
        // the next line.
        getDataForFilter(userID, voucherNo,paymentStatusId, orderStatusId, orderDate, paymentDate,pageNumber, pageSize)
        orderHistoryAdapter= OrderHistoryAdapter(orderItems,this)
        rvOrderList.layoutManager=manager
        rvOrderList.setHasFixedSize(true)
        rvOrderList.adapter=orderHistoryAdapter
        rvOrderList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The value compared here is the one RecyclerView reports when the user starts
                // dragging, so paging follows user scrolls only.
                if (newState==AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
                    isScrolling=true
                }
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                currentItems = manager.childCount
                totalItems = manager.itemCount
                scrollOutItems = manager.findFirstVisibleItemPosition()
                // The last row is visible when the visible count plus the first visible index
                // equals the total. For example, with 10 items, 4 visible and the first visible at
                // index 6, 4 + 6 = 10, so page 2 is requested.
                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    isScrolling = false
                    // Only a full last page means more pages may follow
                    if(checkingList.size==10) {
                        pageNumber += 1
                        getDataPaging(userID, voucherNo,paymentStatusId, orderStatusId, orderDate, paymentDate,pageNumber, pageSize)
                    }
                }
            }
        })

        swipeToRefresh.setColorSchemeResources(R.color.colorPrimary)
        swipeToRefresh.setOnRefreshListener {
            // Clears every filter first, so the reload below and the later paging requests all use
            // the default fields with page 1.
            changeDefault()
            refreshOrderList(userID, voucherNo,paymentStatusId, orderStatusId, orderDate, paymentDate,pageNumber, pageSize)
            // Jumps back to the first row, offset 20 pixels from the top, so the refreshed list
            // starts at its head.
            manager.scrollToPositionWithOffset(0,20)
            // Restores the two date labels to their default text, so they match the cleared
            // orderDate and paymentDate.
            tv_payment_date.text="\u1004\u103d\u1031\u1015\u1031\u1038\u1001\u103b\u1031\u101e\u100a\u1037\u103a\u101b\u1000\u103a"
            tv_order_date.text="\u1021\u1031\u102c\u103a\u1012\u102b\u1010\u1004\u103a\u101e\u100a\u1037\u103a\u101b\u1000\u103a"
            // Puts both spinners back on their first entry, matching the status ids of 0 that
            // changeDefault sets.
            spinnerOrder.setSelection(0)
            spinnerPayment.setSelection(0)
            etAutoSearch.setText("")

        }
        // Shared with every adapter created in afterTextChanged. getAutoSuggestData refills this
        // same list.
        autoSuggestList= ArrayList()
        etAutoSearch.onItemClickListener=
            AdapterView.OnItemClickListener { _, _, _, _ ->
                changeDefault()
                // changeDefault runs first, so a voucher search drops any date and status filters
                // and searches by voucher number alone.
                voucherNo = watcherText
                orderItems.clear()
                orderHistoryAdapter.notifyDataSetChanged()
                getDataForFilter(userID, watcherText,paymentStatusId, orderStatusId, orderDate, paymentDate,pageNumber, pageSize)
            }
        // Only the Done action starts a search. Other actions return false so the system still
        // handles them.
        etAutoSearch.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                changeDefault()
                voucherNo = watcherText
                orderItems.clear()
                orderHistoryAdapter.notifyDataSetChanged()
                // Closes the suggestion popup, which would otherwise stay open over the refreshed
                // list.
                etAutoSearch.dismissDropDown()
                getDataForFilter(userID, watcherText,paymentStatusId, orderStatusId, orderDate, paymentDate,pageNumber, pageSize)
                true
            } else
                false
        }
        etAutoSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                watcherText = text.toString()
            }

            override fun afterTextChanged(p0: Editable?) {
                // Asks for suggestions on every edit. A new adapter is bound to the shared
                // autoSuggestList each time, and the request callback notifies whichever adapter
                // autoSuggestAdapter holds when the result arrives.
                getAutoSuggestData(userID, watcherText,1,10)
                autoSuggestAdapter= ArrayAdapter(requireContext(),android.R.layout.simple_list_item_1,autoSuggestList)
                etAutoSearch.setAdapter(autoSuggestAdapter)

            }
        })
        // Chooses the order-status labels by language. English wins over Unicode, and Unicode over
        // Zawgyi. With no flag set, the Unicode array is used.
        when {
            isEnglish -> orderStatusArray = resources.getStringArray(R.array.orderStatus_eng).toMutableList()
            isUnicode -> orderStatusArray = resources.getStringArray(R.array.orderStatus_uni).toMutableList()
            isZawgyi -> orderStatusArray = resources.getStringArray(R.array.orderStatus_zg).toMutableList()
            else-> orderStatusArray = resources.getStringArray(R.array.orderStatus_uni).toMutableList()
        }
        spinnerAdapterForOrder= ArrayAdapter(requireContext(),R.layout.row_custom_order_spinner_text_view,orderStatusArray)
        spinnerOrder.adapter= spinnerAdapterForOrder
        // Changing the order status keeps the payment status but clears dates and voucher, so the
        // two statuses can be combined.
        spinnerOrder.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, p3: Long) {
            orderStatusId= position
            changeDefaultFilter()
            orderItems.clear()
            orderHistoryAdapter.notifyDataSetChanged()
            getDataForFilter(userID, voucherNo,paymentStatusId, orderStatusId, orderDate, paymentDate,pageNumber, pageSize)

            }
            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        }
        when {
            isEnglish -> paymentStatusArray =resources.getStringArray(R.array.aryPaymentStatus_eng).toMutableList()
            isUnicode -> paymentStatusArray =resources.getStringArray(R.array.aryPaymentStatus_uni).toMutableList()
            isZawgyi -> paymentStatusArray =resources.getStringArray(R.array.aryPaymentStatus_zg).toMutableList()
            else -> paymentStatusArray =resources.getStringArray(R.array.aryPaymentStatus_uni).toMutableList()
        }
        spinnerAdapterForPayment= ArrayAdapter(requireContext(),R.layout.row_custom_order_spinner_text_view,paymentStatusArray)
        spinnerPayment.adapter= spinnerAdapterForPayment

        spinnerPayment.onItemSelectedListener=object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, p3: Long) {
                // Mirrors the order spinner. The payment status is combined with the current order
                // status, and dates and voucher are cleared.
                paymentStatusId= position
                changeDefaultFilter()
                orderItems.clear()
                orderHistoryAdapter.notifyDataSetChanged()
                getDataForFilter(userID, voucherNo,paymentStatusId, orderStatusId, orderDate, paymentDate,pageNumber, pageSize)
            }
            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        }

        payment_date_container.setOnClickListener(this)
        order_date_container.setOnClickListener(this)

    }
    // Used only by pull-to-refresh. It replaces the list like getDataForFilter but shows no
    // loading layout, relying on the swipe indicator instead. On error it empties the list and
    // shows tvError.
    private fun refreshOrderList(userID: Int, voucherNo : String, paymentStatusId: Int, orderStatusId: Int, orderDate: String, paymentDate: String, pageNumber: Int, pageSize: Int){
        orderHistoryViewModel.getOrderHistoryList(userID, voucherNo ,paymentStatusId, orderStatusId, orderDate, paymentDate,pageNumber, pageSize).observe(viewLifecycleOwner, {
            it.let {
                when(it.status){
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        tvError.visibility = View.GONE
                        // A null payload becomes an empty list, so a successful empty response
                        // clears the screen and leaves checkingList at size 0, which stops paging.
                        val updatedList = it.data as ArrayList<OrderHistoryItem>? ?: ArrayList()
                        orderItems.clear()
                        orderItems.addAll(updatedList)
                        checkingList= updatedList
                        orderHistoryAdapter.notifyDataSetChanged()
                        swipeToRefresh.isRefreshing = false

                    }
                    Resource.Status.ERROR -> {
                        swipeToRefresh.isRefreshing = false
                        orderItems.clear()
                        orderHistoryAdapter.notifyDataSetChanged()
                        tvError.visibility = View.VISIBLE
                    }
                    Resource.Status.LOADING -> {
                        tvError.visibility = View.GONE
                    }
                }
            }
        })
    }
    // Full reload for a new filter. loadingLayout stays visible until SUCCESS or ERROR arrives.
    // SUCCESS replaces the list, and ERROR empties it and shows tvError.
    private fun getDataForFilter(userID: Int, voucherNo : String, paymentStatusId: Int, orderStatusId: Int, orderDate: String, paymentDate: String, pageNumber: Int, pageSize: Int){
        loadingLayout.visibility = View.VISIBLE
        orderHistoryViewModel.getOrderHistoryList(userID, voucherNo ,paymentStatusId, orderStatusId, orderDate, paymentDate,pageNumber, pageSize).observe(viewLifecycleOwner, {
            it.let {
                when(it.status){
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        tvError.visibility = View.GONE
                        val updatedList = it.data as ArrayList<OrderHistoryItem>? ?: ArrayList()
                        orderItems.clear()
                        orderItems.addAll(updatedList)
                        checkingList= updatedList
                        orderHistoryAdapter.notifyDataSetChanged()
                        swipeToRefresh.isRefreshing = false
                        loadingLayout.visibility = View.GONE
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        swipeToRefresh.isRefreshing = false
                        orderItems.clear()
                        orderHistoryAdapter.notifyDataSetChanged()
                        loadingLayout.visibility = View.GONE
                        tvError.visibility = View.VISIBLE
                    }
                    Resource.Status.LOADING -> {
                        tvError.visibility = View.GONE
                    }
                }
            }
        })
    }
    // Loads the next page and appends it to orderItems rather than replacing it. On ERROR it only
    // hides pgBar, so the rows already shown stay and pageNumber stays advanced.
    private fun getDataPaging(userID: Int, voucherNo : String, paymentStatusId: Int, orderStatusId: Int, orderDate: String, paymentDate: String, pageNumber: Int, pageSize: Int){
        pgBar.visibility = View.VISIBLE
        orderHistoryViewModel.getOrderHistoryList(userID, voucherNo ,paymentStatusId, orderStatusId, orderDate, paymentDate,pageNumber, pageSize).observe(viewLifecycleOwner, {
            it.let {
                when(it.status){
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        tvError.visibility = View.GONE
                        val updatedList = it.data as ArrayList<OrderHistoryItem>? ?: ArrayList()
                        orderItems.addAll(updatedList)
                        // Records only this page, so the next scroll check looks at this page's
                        // size, not the whole list.
                        checkingList= updatedList
                        orderHistoryAdapter.notifyDataSetChanged()
                        pgBar.visibility = View.GONE

                    }
                    Resource.Status.ERROR -> {
                        pgBar.visibility = View.GONE
                    }
                    Resource.Status.LOADING -> {
                        tvError.visibility = View.GONE
                    }
                }
            }
        })
    }
    // Fetches voucher-number suggestions for the typed text. Failed or null results leave the
    // previous suggestions in place.
    private fun getAutoSuggestData(userID: Int,voucherNumber:String,pageNo:Int,pageSize: Int){
        orderHistoryViewModel.getAutoSuggestVoucherNo(userID, voucherNumber,pageNo,pageSize).observe(viewLifecycleOwner, {
            it.let {
                if (it.status == Resource.Status.SUCCESS) {
                    val resource = it.data as Array<String>?
                    resource?.let {
                        autoSuggestList.clear()
                        resource.run {
                            // Caps the suggestions at 10 even if the server returns more. For
                            // example, 15 results show the first 10.
                            if (resource.size > 10) {
                                autoSuggestList.addAll(resource.take(10))
                            }else
                                autoSuggestList.addAll(resource)
                        }
                        autoSuggestAdapter.notifyDataSetChanged()
                    }
                }
            }
        })

    }

    // Opens the order detail screen, passing the clicked order's id under the "orderID" extra.
    override fun onOrderHistoryItemClick(orderID: Int) {
        requireContext().startActivity(Intent(requireContext(),OrderDetailActivity::class.java).apply {
            putExtra("orderID",orderID)
        })
    }
    // dateType must be "order" or "payment". Any other value shows the dialog, but OK only closes
    // it. If no language flag is set, the title keeps the layout's default text.
    private fun callDialog(dateType:String,context:Context){
        val alertDialog= AlertDialog.Builder(context)
        val view= layoutInflater.inflate(R.layout.layout_choose_date,null)
        val datePicker=view.findViewById<DatePicker>(R.id.datePicker)
        val btnOK=view.findViewById<Button>(R.id.btnOk)
        val imgClose= view.findViewById<ImageView>(R.id.imgClose)
        val tvTitle=view.findViewById<TextView>(R.id.tvTitle)
        if (dateType=="order"){
            when{
                isEnglish -> {
                    tvTitle.text=getString(R.string.orderDate_eng)
                }
                isUnicode -> {
                    tvTitle.text=getString(R.string.orderDate_uni)
                }
                isZawgyi -> {
                    tvTitle.text=getString(R.string.orderDate_zg)
                }
            }
        }else if (dateType=="payment"){
            when{
                isEnglish -> {
                    tvTitle.text=getString(R.string.paymentDate_eng)
                }
                isUnicode -> {
                    tvTitle.text=getString(R.string.paymentDate_uni)
                }
                isZawgyi -> {
                    tvTitle.text=getString(R.string.paymentDate_zg)
                }
            }
        }

        // Stops the picker's child views from taking focus, so the date is chosen with the picker
        // controls rather than typed.
        datePicker.descendantFocusability= DatePicker.FOCUS_BLOCK_DESCENDANTS

        alertDialog.setView(view)
        val dialog=alertDialog.create()
        dialog.show()
        btnOK.setOnClickListener {
            val year=datePicker.year
            // DatePicker months are zero-based, hence the +1. For example, a picker month of 0
            // becomes 1. Month and day are not zero-padded.
            val month=datePicker.month +1
            val date=datePicker.dayOfMonth
            if (dateType=="order"){
                tv_order_date.text= "$year-$month-$date"
                // Runs before the new date is stored, so picking one date clears the other date,
                // both status ids and the voucher. Only one date filter is then active.
                changeDefault()
                orderDate="$year-$month-$date"
                orderItems.clear()
                orderHistoryAdapter.notifyDataSetChanged()
                getDataForFilter(userID, voucherNo ,paymentStatusId, orderStatusId, orderDate, paymentDate, pageNumber, pageSize)
            }else if (dateType=="payment"){
                tv_payment_date.text= "$year-$month-$date"
                changeDefault()
                paymentDate="$year-$month-$date"
                orderItems.clear()
                orderHistoryAdapter.notifyDataSetChanged()
                getDataForFilter(userID, voucherNo ,paymentStatusId, orderStatusId, orderDate, paymentDate, pageNumber, pageSize)
            }
            dialog.dismiss()
        }
        // Closing with the X icon changes no filter and starts no load.
        imgClose.setOnClickListener { dialog.cancel() }
    }
    // Full reset used by refresh, search and the date dialog. It clears both status ids as well as
    // dates, voucher and page.
    private fun changeDefault(){
        orderDate=""
        paymentDate=""
        orderStatusId=0
        paymentStatusId=0
        voucherNo=""
        pageNumber=1
    }
    // Partial reset for the status spinners. The status ids are left alone, so a spinner change
    // can combine with the other spinner's value.
    private fun changeDefaultFilter(){
        orderDate=""
        paymentDate=""
        voucherNo=""
        pageNumber=1
    }

    // Both date containers share this handler. It opens the date dialog in the mode that matches
    // the tapped view.
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.order_date_container->{
                callDialog("order",requireContext())
            }
            R.id.payment_date_container->{
                callDialog("payment",requireContext())
            }
        }
    }

}
