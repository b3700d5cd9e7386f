/*
 * Shows the buyer's notifications as a paged list fetched through the shared
 * NotificationViewModel, and opens a matching screen when one is tapped. onViewCreated reads the
 * language flags, builds the adapter over itemList and loads page 1. Pull-to-refresh clears the
 * list and starts again at page 1, and reaching the bottom loads the next page only if the last
 * page held ten items. A tap asks the view model to lower the notification count, starts an
 * activity chosen by redirectAction and leaves a "position/message" string in message. onResume
 * then marks that item seen, lowers every count and clears the string.
 */
package com.jalroza.maymayshopbuyer.ui.notification

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentNotificationBinding
import com.jalroza.maymayshopbuyer.model.response.NotificationResponse
import com.jalroza.maymayshopbuyer.model.viewmodels.NotificationViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.ui.orderdetail.OrderDetailActivity
import com.jalroza.maymayshopbuyer.ui.productdetail.ProductDetailActivity
import com.jalroza.maymayshopbuyer.ui.search.SearchActivity
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.getDefaultThemeNoActionBar
import com.jalroza.maymayshopbuyer.util.isNetworkConnected
import com.jalroza.maymayshopbuyer.util.showToast

/**
 * Receives item taps from NotificationsAdapter through ItemClickListener, which routes them to
 * onNotificationItemClick.
 */
class NotificationFragment : Fragment(), NotificationsAdapter.ItemClickListener {


    /**
     * Set when the user starts dragging the list and cleared once the bottom is reached, so one
     * drag triggers at most one page request.
     */
    private var isScrolling = false
    /**
     * Scroll bookkeeping refreshed on every onScrolled call from the layout manager: visible child
     * count, first visible position and total adapter item count.
     */
    private var currentItems = 0
    private var scrollOutItems = 0
    private var totalItems = 0

    /**
     * Every page is appended to this list, which is handed to the adapter; each change to it is
     * followed by notifyDataSetChanged.
     */
    private lateinit var itemList: MutableList<NotificationResponse>
    /**
     * Holds only the most recent page, and its size decides whether another page is requested; it
     * is first assigned when a page arrives.
     */
    private lateinit var checkingList: List<NotificationResponse>
    private lateinit var adapter: NotificationsAdapter
    private lateinit var manager: LinearLayoutManager
    private lateinit var binding: FragmentNotificationBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var sharedPreference: AppSharedPreference
    private lateinit var langSharedPref: LanguageSharedPreference


    /**
     * Scoped to the hosting activity, so the view model outlives this fragment's view.
     */
    private val viewModel: NotificationViewModel by activityViewModels()
    /**
     * One-based page index; reset to 1 on view creation and on refresh, and raised by one per
     * bottom-of-list load.
     */
    private var pageNumber = 1
    /**
     * Language flags read from LanguageSharedPreference; English is checked first, then Unicode,
     * then Zawgyi, whenever a localized string is chosen.
     */
    private var isUnicode = false
    private var isZawgyi = false
    private var isEnglish = false

    companion object {
        fun newInstance() = NotificationFragment()
        /**
         * Kept in the companion so it outlives the fragment while a launched activity is in front;
         * written in decreaseNotification and consumed in onResume.
         */
        private var message : String = ""
        const val TAG = "NotificationFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationBinding.inflate(inflater, container, false)
        // Inflate the layout for this fragment
        loadingDialog = LoadingDialog(requireActivity())
        // AppSharedPreference is created here but not read anywhere in this class.
        sharedPreference = AppSharedPreference(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        itemList = ArrayList()

        manager = LinearLayoutManager(context)
        langSharedPref = LanguageSharedPreference(requireContext())
        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)
        isEnglish = langSharedPref.getValueBoolean("english", false)

        // Reset so a recreated view starts from the first page even if the fragment instance kept
        // a higher page number.
        pageNumber = 1
        // The observer callbacks use adapter, which is assigned just below; LiveData only delivers
        // to a started lifecycle, which happens after this method returns.
        loadData(pageNumber)
        // Any language other than English is passed to the adapter as 2, so Unicode and Zawgyi
        // share one type.
        val languageType = if(isEnglish) 1 else 2
        adapter = NotificationsAdapter(itemList, this, languageType)

        requireView().findViewById<RecyclerView>(R.id.notiRecyclerView).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.notiRecyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.notiRecyclerView).adapter = adapter

        binding.listRefresh.setColorSchemeResources(R.color.colorPrimary)
        // Plays a short sound, empties the list and notifies the adapter before reloading page 1,
        // so old items are not kept alongside the new first page.
        binding.listRefresh.setOnRefreshListener {
            val mp = MediaPlayer.create(requireContext(), R.raw.flick)
            mp.start()
            itemList.clear()
            adapter.notifyDataSetChanged()
            pageNumber = 1
            loadData(pageNumber)
        }
        requireView().findViewById<RecyclerView>(R.id.notiRecyclerView).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // AbsListView's touch-scroll constant is 1, the same value as RecyclerView's
                // dragging state, so this fires when a finger drag begins.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
                    isScrolling = true
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                currentItems = manager.childCount
                totalItems = manager.itemCount
                scrollOutItems = manager.findFirstVisibleItemPosition()
                // True when the last item is on screen. Example: 8 visible children starting at
                // position 12 with 20 items gives 8 + 12 = 20, so a load is triggered.
                if (isScrolling && currentItems + scrollOutItems == totalItems) {
                    isScrolling = false
                    // A full page of ten items suggests more may exist; a shorter page is taken as
                    // the end of the results.
                    if (checkingList.size == 10) {
                        pageNumber++
                        loadData(pageNumber)
                    } else showToast(requireContext(), "Out of Results")
                }
            }
        })
    }

    private fun loadData(pageNumber: Int) {
        // Without a connection, no request is made and only the default toast from showToast
        // appears.
        if (requireContext().isNetworkConnected()) {
               getNotification(pageNumber)
        } else showToast(requireContext())
    }

    private fun getNotification(pageNumber: Int) {
        // Hidden before each request; the LOADING branch shows it again for pages after the first.
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        val getNotifications = viewModel.getNotifications(pageNumber)
        // Observes the LiveData returned for this page for the lifetime of the fragment's view, so
        // callbacks stop once the view is destroyed.
        getNotifications.observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    // Page 1 shows the modal loading dialog unless the pull-to-refresh spinner is
                    // already showing; later pages use the inline progress bar.
                    if (pageNumber == 1) {
                        if (!binding.listRefresh.isRefreshing)
                            loadingDialog.showDialog()
                    } else binding.progressBar.visibility = View.VISIBLE
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // A null payload is treated as an empty page, so checkingList becomes size 0
                    // and scrolling no longer requests more pages.
                    @Suppress("UNCHECKED_CAST")
                    val notiList = if (resource.data == null) ArrayList()
                    else resource.data as MutableList<NotificationResponse>

                    // Appends rather than replaces, because each call brings one page; refresh is
                    // what clears the list.
                    itemList.addAll(notiList)
                    checkingList = notiList
                    adapter.notifyDataSetChanged()
                    requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                    binding.listRefresh.isRefreshing = false
                }

                // Any failure, including one on a later page, clears both spinners and shows the
                // "no notifications" text in the selected language; if no language flag is set, no
                // toast appears.
                Resource.Status.ERROR -> {
                    val errorMessage = resource.errorMsg
                    loadingDialog.hideDialog()
                    binding.listRefresh.isRefreshing = false
                    binding.progressBar.visibility = View.GONE
                    when (isEnglish) {
                        true -> {
                            showToast(
                                requireContext(),
                                getString(R.string.noNoti_eng)
                            )
                        }
                        else -> {
                            when (isUnicode) {
                                true -> showToast(
                                    requireContext(),
                                    getString(R.string.noNoti_uni)
                                )
                                else -> {
                                    when (isZawgyi) {
                                        true -> showToast(
                                            requireContext(),
                                            getString(R.string.noNoti_zg)
                                        )
                                    }
                                }
                            }
                        }
                    }
                    getDefaultThemeNoActionBar(requireContext())
                }
            }
        })
    }

    /**
     * position is the adapter position, which indexes itemList directly because the adapter is
     * built on that same list.
     */
    override fun onNotificationItemClick(position: Int) {
        if(requireContext().isNetworkConnected()){
             decreaseNotification(position)
        } else showToast(requireContext())
    }

    private fun decreaseNotification(position:Int){
        val selectedItem = itemList[position]
        // Asks the server to lower the count for this notification's id; navigation only happens
        // after that call succeeds.
        val decreaseErrandNoti = viewModel.decreaseNotificationCount(selectedItem.id)
        decreaseErrandNoti.observe(viewLifecycleOwner){resource->
            when(resource.status){

                // Nothing is shown while the count request is in progress.
                Resource.Status.LOADING->{

                }
                Resource.Status.SUCCESS->{
                    loadingDialog.hideDialog()
                    // A success with no body ends the callback without recording a message or
                    // navigating.
                    val apiResponse = resource.data?:return@observe
                    // Encodes the tapped position and the server message. Example: position 3 with
                    // message "Success" gives "3/Success", which onResume splits back into index 3
                    // and "Success".
                    message = "$position/${apiResponse.message}"
                    // The server's redirectAction string picks the destination; each branch builds
                    // its own intent extras.
                    when (selectedItem.redirectAction) {
                        "GetOrderDetail" -> {
                            val intent = Intent(context, OrderDetailActivity::class.java)
                            // referenceAttribute must be present and numeric here, since !! and
                            // toInt() are applied to it.
                            val id = selectedItem.referenceAttribute!!.toInt()
                            intent.putExtra("orderID", id)
                            activity?.startActivity(intent)
                        }
                        "Product Detail" -> {
                            Log.i(
                                "TAGAGAAGAG",
                                "decreaseNotification: ${selectedItem.referenceAttribute}"
                            )
                            val intent = ProductDetailActivity.newIntent(requireContext())
                            intent.putExtra("from", "productDetail")
                            val productID = selectedItem.referenceAttribute!!.toInt()
                            intent.putExtra("productID", productID)
                            activity?.startActivity(intent)
                        }
                        "New arrival product" -> {
                            val intent = Intent(context, SearchActivity::class.java)
                            // searchType 4 with categoryID 0 opens the search screen for new
                            // arrivals, titled with the new-item string in the active language.
                            intent.putExtra("searchType", 4)
                            intent.putExtra("categoryID", 0)
                            intent.putExtra("from", "home")
                            if (isEnglish) intent.putExtra(
                                "Name",
                                resources.getString(R.string.newItem_eng)
                            )
                            else if (isUnicode) intent.putExtra(
                                "Name",
                                resources.getString(R.string.newItem_uni)
                            )
                            else if (isZawgyi) intent.putExtra(
                                "Name",
                                resources.getString(R.string.newItem_zg)
                            )
                            activity?.startActivity(intent)
                        }
                        "Best selling product" -> {
                            val intent = SearchActivity.newIntent(requireContext())
                            // searchType 7 is used for best sellers; the title is chosen in the
                            // same English, Unicode, Zawgyi order.
                            intent.putExtra("searchType", 7)
                            intent.putExtra("categoryID", 0)
                            intent.putExtra("from", "home")
                            if (isEnglish) intent.putExtra(
                                "Name",
                                resources.getString(R.string.popularItem_eng).toString()
                            )
                            else if (isUnicode) intent.putExtra(
                                "Name",
                                resources.getString(R.string.popularItem_uni).toString()
                            )
                            else if (isZawgyi) intent.putExtra(
                                "Name",
                                resources.getString(R.string.popularItem_zg).toString()
                            )
                            activity?.startActivity(intent)
                        }
                        "Discount product", "Promotion Products" -> {
                            val intent = Intent(context, SearchActivity::class.java)
                            intent.putExtra("searchType", 5)
                            intent.putExtra("categoryID", 0)
                            intent.putExtra("from", "home")
                            if (isEnglish) intent.putExtra(
                                "Name",
                                resources.getString(R.string.promotionItems_eng)
                            )
                            else if (isUnicode) intent.putExtra(
                                "Name",
                                resources.getString(R.string.promotionItems_uni)
                            )
                            else if (isZawgyi) intent.putExtra(
                                "Name",
                                resources.getString(R.string.promotionItems_zg)
                            )
                            activity?.startActivity(intent)
                        }
                        "Buy 1 Get 1 Products" -> {
                            val intent = Intent(context, SearchActivity::class.java)
                            // searchType 9 without a "from" extra; all three language checks put
                            // in the same English buy-one-get-one string.
                            intent.putExtra("searchType", 9)
                            intent.putExtra("categoryID", 0)
                            if (isEnglish) intent.putExtra(
                                "Name",
                                resources.getString(R.string.buy_one_get_one_eng).toString()
                            )
                            else if (isUnicode) intent.putExtra(
                                "Name",
                                resources.getString(R.string.buy_one_get_one_eng).toString()
                            )
                            else if (isZawgyi) intent.putExtra(
                                "Name",
                                resources.getString(R.string.buy_one_get_one_eng).toString()
                            )
                            activity?.startActivity(intent)
                        }
                        else -> {
                            val intent = Intent(context, SearchActivity::class.java)
                            intent.putExtra("searchType", 9)
                            intent.putExtra("categoryID", 0)
                            if (isEnglish) intent.putExtra(
                                "Name",
                                resources.getString(R.string.buy_one_get_one_eng).toString()
                            )
                            else if (isUnicode) intent.putExtra(
                                "Name",
                                resources.getString(R.string.buy_one_get_one_eng).toString()
                            )
                            else if (isZawgyi) intent.putExtra(
                                "Name",
                                resources.getString(R.string.buy_one_get_one_eng).toString()
                            )
                            activity?.startActivity(intent)
                        }
                    }


                }

                Resource.Status.ERROR->{
                    loadingDialog.hideDialog()
                    // Shows the server's error text; errorMsg is turned into a string by the
                    // template, so a null message appears as "null".
                    Snackbar.make(binding.root, "${resource.errorMsg}", Snackbar.LENGTH_SHORT).show()
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // An empty message means nothing was tapped since the last resume, so the list is left as
        // it is.
        if (message.isNotEmpty()) {
            val responseFromFragmentB = message.split("/")

            // Only a "Success" server message updates the list; the part before the first "/" is
            // read as the tapped position.
            if (responseFromFragmentB.last()== "Success") {
               // getOrNull skips the update quietly if the list shrank, for example after a
               // refresh, and no longer has that index.
               itemList.getOrNull(responseFromFragmentB.first().toInt())?.isSeen = true
                // Every item's count is lowered by one, not only the tapped item's, and the whole
                // list is then redrawn.
                for(item in itemList){
                    item.count -= 1
                }
                adapter.notifyDataSetChanged()

            }

            // Clear the message to avoid re-processing it if the fragment is resumed again
            message = ""

        }
    }
}
