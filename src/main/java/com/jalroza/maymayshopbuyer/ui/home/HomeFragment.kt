/*
 * Builds the shop's home screen: it asks several activity-scoped view models for promotions, new
 * items, popular items, Buy 1 Get 1 items, categories, brands, banners, rewards and the cart. It
 * observes each returned LiveData of Resource and reacts to LOADING, SUCCESS and ERROR by hiding
 * or showing sections and attaching a fresh adapter to each RecyclerView. The fragment itself is
 * the click callback for every adapter, and each click launches SearchActivity,
 * ProductDetailActivity or BrandActivity with extras such as searchType, categoryID and Name.
 * Readiness flags shared across the list requests decide when the full-screen loading layout gives
 * way to the landing layout. Login state is read in onViewCreated and read again in onStart, which
 * loads the cart badge and rewards only for a logged-in user.
 */
package com.jalroza.maymayshopbuyer.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.moeidbannerlibrary.banner.BannerLayout
import com.example.moeidbannerlibrary.banner.BaseBannerAdapter
import com.jama.carouselview.CarouselView
import com.jama.carouselview.enums.IndicatorAnimationType
import com.jama.carouselview.enums.OffsetType
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.BannerItem
import com.jalroza.maymayshopbuyer.model.response.Brand
import com.jalroza.maymayshopbuyer.model.response.CartResponseData
import com.jalroza.maymayshopbuyer.model.response.CategoryItem
import com.jalroza.maymayshopbuyer.model.response.MainCategory
import com.jalroza.maymayshopbuyer.model.response.NewItems
import com.jalroza.maymayshopbuyer.model.response.PopularItems
import com.jalroza.maymayshopbuyer.model.response.ProductListItem
import com.jalroza.maymayshopbuyer.model.response.PromotionItems
import com.jalroza.maymayshopbuyer.model.response.RewardItem
import com.jalroza.maymayshopbuyer.model.viewmodels.BannerViewModel
import com.jalroza.maymayshopbuyer.model.viewmodels.CartViewModel
import com.jalroza.maymayshopbuyer.model.viewmodels.LandingViewModel
import com.jalroza.maymayshopbuyer.model.viewmodels.ProductSearchViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.ui.brand.BrandActivity
import com.jalroza.maymayshopbuyer.ui.cart.CartActivity
import com.jalroza.maymayshopbuyer.ui.login.LoginActivity
import com.jalroza.maymayshopbuyer.ui.productdetail.ProductDetailActivity
import com.jalroza.maymayshopbuyer.ui.search.SearchActivity
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.getImage
import com.jalroza.maymayshopbuyer.util.showToast
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.properties.Delegates

/**
 * Each listener interface comes from one section's adapter, and every adapter is built with this
 * fragment as its callback, so all item taps come back through the override methods below.
 */
class HomeFragment : Fragment(),
    MainCategoryListAdapter.ItemClickListener,
    PromotionItemAdapter.ItemClickListener,
    NewItemAdapter.ItemClickListener,
    BuyOneAdapter.ItemClickListener,
    EachCategoryAdapter.ItemClickListener,
    RewardItemAdapter.ItemClickListener,
    PopularItemAdapter.ItemClickListener,
    BrandListAdapter.OnClickListener {

    //region Variable Declaration

    private var IS_LOGIN by Delegates.notNull<Boolean>()
    /**
     * Delegates.notNull throws IllegalStateException if this is read before its first assignment.
     * Both login flags are set in onViewCreated and set again in onStart, before the cart click or
     * the cart load reads them.
     */
    private var IS_FACEBOOK_LOGIN by Delegates.notNull<Boolean>()
    /**
     * Created in onViewCreated. onStart reads it without a check, which works because the fragment
     * lifecycle runs onViewCreated before onStart.
     */
    private lateinit var sharedPref: AppSharedPreference
    /**
     * activityViewModels returns the instance scoped to the host activity, so this fragment and
     * other screens of that activity share one cart state.
     */
    private val cartViewModel: CartViewModel by activityViewModels()
    /**
     * Bound in onCreateView so that loadCartData can update the cart badge without looking the
     * view up again.
     */
    private lateinit var countTextView: TextView

    /**
     * Besides running the landing requests, this view model holds brandList. getBrand writes it
     * and onBrandClick reads it back to redraw the brand grid without a new request.
     */
    private val landingViewModel: LandingViewModel by activityViewModels()
    private val bannerViewModel: BannerViewModel by activityViewModels()
    private val searchViewModel: ProductSearchViewModel by activityViewModels()

    /**
     * Rebuilt in getRequireCategoryList. It holds only the categories whose productListBuyers is
     * non-empty, in server order, and its index decides which numbered section each category
     * fills.
     */
    private lateinit var requireCategoryList: ArrayList<MainCategory>
    private lateinit var categoryAdapter: MainCategoryListAdapter
    private lateinit var eachCategoryAdapter: EachCategoryAdapter
    private lateinit var promotionAdapter: PromotionItemAdapter
    private lateinit var newAdapter: NewItemAdapter
    private lateinit var rewardAdapter: RewardItemAdapter
    private lateinit var popularAdapter: PopularItemAdapter
    private lateinit var bannerListOne: ArrayList<BannerItem>
    private lateinit var bannerListTwo: ArrayList<BannerItem>
    private lateinit var brandAdapter: BrandListAdapter

    /**
     * Passed to every new BrandListAdapter. onBrandClick sets it before rebuilding, so the new
     * grid is created with the tapped brand's id.
     */
    private var selectBrandID = 0
    /**
     * Total item quantity in the cart, recalculated from zero on each cart response by
     * calculateTotalCount.
     */
    private var totalCountInCart = 0

    /**
     * Codes sent as the searchType extra and interpreted by SearchActivity. Some screens send
     * literal codes instead: 0 from the search bar, 9 from Buy 1 Get 1, and 10 from
     * onCategoryItemClick.
     */
    private var textSearchType = 1
    private var categorySearchType = 2
    private var tagSearchType = 3
    private var latestSearchType = 4
    private var promoSearchType = 5
    private var popularSearchType = 7
    private var mainCategorySearchType = 10

    /**
     * Each list request sets its own flag on SUCCESS and then checks the others. Responses can
     * arrive in any order, so only the last of them hides loadingLayout and reveals layoutLanding.
     */
    private var isReadyDataForGetAllCategory: Boolean = false
    private var isReadyDataForPromotedItemList: Boolean = false
    private var isReadyDataForNewItemList: Boolean = false
    private var isReadyDataForPopularItemList: Boolean = false
    private var isReadyDataForRewardItemList: Boolean = false

    /**
     * Rewards are requested as page 1 with up to 10 entries, and they are not paged further on
     * this screen.
     */
    private val rewardPageNumber = 1
    private val rewardPageSize = 10

    /**
     * Banner group ids passed to getBannerList. Type one feeds the BannerLayout slider and type
     * two feeds the CarouselView.
     */
    private val bannerTypeOne = 1
    private val bannerTypeTwo = 2

    //endregion

    //region On Create View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing true would add it twice.
        val rootView = inflater.inflate(R.layout.fragment_home, container, false)
        // Found on the freshly inflated root, because requireView() does not yet return this view
        // while onCreateView is still running.
        countTextView = rootView.findViewById(R.id.tvProductCount)
        return rootView
    }

    //endregion

    //region On View Created

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every requireView() call below depends on the view set up in onCreateView.
        super.onViewCreated(view, savedInstanceState)

        //region Initializing Shared Preference

        sharedPref = AppSharedPreference(requireContext())
        // Either flag counts as signed in. The cart click and onStart both test login with
        // IS_LOGIN or IS_FACEBOOK_LOGIN.
        IS_LOGIN = sharedPref.getValueBoolean(getString(R.string.key_is_login), false)
        IS_FACEBOOK_LOGIN =
            sharedPref.getValueBoolean(getString(R.string.key_is_facebook_register), false)

        //endregion

        //region Setting OnClick Listener

        requireView().findViewById<ImageView>(R.id.ivCartLanding).setOnClickListener {
            // A guest who taps the cart icon is sent to LoginActivity. A signed-in user opens
            // CartActivity with callFor set to "cart".
            if (!IS_LOGIN && !IS_FACEBOOK_LOGIN)
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            else {
                val intent = Intent(context, CartActivity::class.java)
                intent.putExtra("callFor", "cart")
                startActivity(intent)
            }
        }

        //endregion

        //region Call APIs

        getPromotionItemList()
        // Each request method attaches an observer tied to viewLifecycleOwner, so callbacks stop
        // once this view is destroyed. The calls do not wait for each other, and their results can
        // arrive in any order.
        getNewItemList()
        getDiscountBannerOne()
        getDiscountBannerTwo()
        getAllCategoryList()
        getBuyOneItem()
        getPopularItemList()

        //endregion

        getRequireCategoryList()
        // Neither request touches the readiness flags. The category sections and the brand grid
        // appear on their own once their data arrives.
        getBrand()
      
        //region View More Clicks

        requireView().findViewById<LinearLayout>(R.id.viewMoreBrand).setOnClickListener {
            // brandType "all" asks BrandActivity for the full brand list. onBrandClick sends
            // "detail" with a brandID instead.
            val intent = BrandActivity.newIntent(requireContext())
            intent.putExtra("brandType", "all")
            startActivity(intent)
        }

        // Opens the full Buy 1 Get 1 list as searchType 9 with no category (id 0) and a fixed
        // title.
        requireView().findViewById<FrameLayout>(R.id.viewMoreBuy_one).setOnClickListener {
            val intent = SearchActivity.newIntent(requireContext())
            intent.putExtra("searchType", 9)
            intent.putExtra("categoryID", 0)
            intent.putExtra("Name", "Buy 1 Get 1")
            startActivity(intent)
        }

        // The search icon and the search text just below both open an empty search: searchType 0,
        // category 0 and a blank Name.
        requireView().findViewById<ImageView>(R.id.iv_search).setOnClickListener {
            val intent = SearchActivity.newIntent(requireContext())
            intent.putExtra("searchType", 0)
            intent.putExtra("categoryID", 0)
            intent.putExtra("Name", "")
            startActivity(intent)
        }

        requireView().findViewById<TextView>(R.id.iv_search_text).setOnClickListener {
            val intent = SearchActivity.newIntent(requireContext())
            intent.putExtra("searchType", 0)
            intent.putExtra("categoryID", 0)
            intent.putExtra("Name", "")
            startActivity(intent)
        }

        // The three "view more" links add from="home" to the intent. The banner taps below open
        // the same searches without that extra.
        requireView().findViewById<TextView>(R.id.tv_view_more_promo).setOnClickListener {
            val intent = SearchActivity.newIntent(requireContext())
            intent.putExtra("searchType", promoSearchType)
            intent.putExtra("categoryID", 0)
            intent.putExtra("Name", resources.getString(R.string.promotionItems_uni).toString())
            intent.putExtra("from", "home")
            startActivity(intent)
        }

        requireView().findViewById<LinearLayout>(R.id.tv_view_more_new).setOnClickListener {
            val intent = SearchActivity.newIntent(requireContext())
            intent.putExtra("searchType", latestSearchType)
            intent.putExtra("categoryID", 0)
            intent.putExtra("Name", resources.getString(R.string.newItem_uni).toString())
            intent.putExtra("from", "home")
            startActivity(intent)
        }

        requireView().findViewById<TextView>(R.id.tv_view_more_popular).setOnClickListener {
            val intent = SearchActivity.newIntent(requireContext())
            intent.putExtra("searchType", popularSearchType)
            intent.putExtra("categoryID", 0)
            intent.putExtra("Name", resources.getString(R.string.popularItem_uni).toString())
            intent.putExtra("from", "home")
            startActivity(intent)
        }

        //endregion

    }

    /**
     * Requests page 1 with 6 items. SUCCESS marks a readiness flag and may reveal the landing
     * layout; it then fills the Buy 1 Get 1 row, or hides that block and its divider when the list
     * is empty. ERROR hides the block and the spinner. LOADING changes nothing.
     */
    private fun getBuyOneItem(){
        landingViewModel.getBuyOneItemList(1,6).observe(viewLifecycleOwner){
            when(it.status){
                Resource.Status.LOADING->{

                }
                Resource.Status.SUCCESS->{
                    isReadyDataForNewItemList = true
                    if (isReadyDataForGetAllCategory && isReadyDataForPromotedItemList) {
                        requireView().findViewById<LinearLayout>(R.id.loadingLayout).visibility =
                            View.GONE
                        requireView().findViewById<ConstraintLayout>(R.id.layoutLanding).visibility =
                            View.VISIBLE
                    }
                    // data is force-unwrapped, so a SUCCESS that carries null data throws a
                    // NullPointerException here.
                    if (it.data!!.isNotEmpty()) {
                        val bList = it.data
                        // More than 5 items means a full page of 6 came back. For example, 6 items
                        // show the "view more" frame, while 4 items hide it.
                        requireView().findViewById<FrameLayout>(R.id.viewMoreBuy_one).visibility = if (bList!!.size > 5) View.VISIBLE else View.GONE
                        requireView().findViewById<ConstraintLayout>(R.id.layout_buy_one).visibility = View.VISIBLE
                        requireView().findViewById<View>(R.id.view_buy_one).visibility = View.VISIBLE

                        // The cast needs the response list to be an actual ArrayList. Another List
                        // implementation would throw a ClassCastException.
                        val buyOneAdapter = BuyOneAdapter(it.data as ArrayList<NewItems>, this)
                        requireView().findViewById<RecyclerView>(R.id.rvBuyOneItems).setHasFixedSize(true)
                        requireView().findViewById<RecyclerView>(R.id.rvBuyOneItems).adapter = buyOneAdapter

                    } else {
                        requireView().findViewById<ConstraintLayout>(R.id.layout_buy_one).visibility = View.GONE
                        requireView().findViewById<View>(R.id.view_buy_one).visibility = View.GONE
                    }
                }
                Resource.Status.ERROR->{
                    requireView().findViewById<ConstraintLayout>(R.id.layout_buy_one).visibility = View.GONE
                    requireView().findViewById<View>(R.id.view_buy_one).visibility = View.GONE
                    // On failure both the section and the full-screen spinner are hidden, so a
                    // failed request does not leave the spinner on screen.
                    requireView().findViewById<LinearLayout>(R.id.loadingLayout).visibility = View.GONE
                }
            }
        }
    }

    /**
     * LOADING hides the brand section. SUCCESS caches the list on the view model before drawing
     * it, so that onBrandClick can redraw from the cache. ERROR and other states leave the screen
     * unchanged.
     */
    private fun getBrand() {
        landingViewModel.getBrand().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    requireView().findViewById<ConstraintLayout>(R.id.layoutViewByBrands).visibility = View.GONE
                }
                Resource.Status.SUCCESS -> {
                    landingViewModel.brandList = it.data!!
                    setUpBrand(it.data)
                }
                else -> {}
            }
        }
    }

    /**
     * A null or empty list changes nothing, so the section keeps the GONE state set during
     * LOADING. Otherwise each call builds a new adapter with the current selectBrandID.
     */
    private fun setUpBrand(brandList: ArrayList<Brand>?) {

        if (brandList.isNullOrEmpty().not()) {

            requireView().findViewById<ConstraintLayout>(R.id.layoutViewByBrands).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.view_brand).visibility = View.VISIBLE

            brandAdapter = BrandListAdapter(brandList!!, selectBrandID, this, "home")
            requireView().findViewById<RecyclerView>(R.id.rvBrandList).apply {
                // Three columns: for example, 7 brands fill 3 rows, and the last row holds one
                // brand.
                layoutManager = GridLayoutManager(this@HomeFragment.context, 3)
            }
            requireView().findViewById<RecyclerView>(R.id.rvBrandList).adapter = brandAdapter
        }
    }

    /**
     * Only banners with isWeb == 0 are shown. bannerListOne keeps those banners in the same order
     * as imageList, so a clicked slide position maps back to its banner. For example, [A(isWeb 0),
     * B(1), C(0)] gives images [A, C], and position 1 resolves to C.
     */
    private fun getDiscountBannerOne() {
        bannerListOne = arrayListOf()

        bannerViewModel.getBannerList(bannerTypeOne).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    if (it.data.isNullOrEmpty().not()) {
                        requireView().findViewById<BannerLayout>(R.id.Banner).visibility =
                            View.VISIBLE
                        // Kotlin's filter builds its result in an ArrayList, so this cast holds
                        // for any non-null data.
                        val bannerList = it.data?.filter { it1 -> it1.isWeb == 0 } as ArrayList<BannerItem>
                        val imageList = arrayListOf<String>()
                        // Cleared before refilling, so a repeated emission replaces the old
                        // banners instead of appending to them.
                        bannerListOne.clear()

                        bannerList.forEach { it2 ->
                            imageList.add(it2.url)
                        }

                        bannerListOne.addAll(bannerList)

                        // The adapter receives only URLs. The click listener uses the position to
                        // look up the full BannerItem in bannerListOne.
                        val bannerAdapter = BaseBannerAdapter(requireContext(), imageList)
                        bannerAdapter.setOnBannerItemClickListener { position ->

                            when (bannerListOne[position].bannerLinkId) {
                                1 -> {
                                    val intent = SearchActivity.newIntent(requireContext())
                                    intent.putExtra("searchType", promoSearchType)
                                    intent.putExtra("categoryID", 0)
                                    intent.putExtra("Name", resources.getString(R.string.promotionItems_uni).toString())
                                    startActivity(intent)
                                }

                                2 -> {
                                    val intent = SearchActivity.newIntent(requireContext())
                                    intent.putExtra("searchType", latestSearchType)
                                    intent.putExtra("categoryID", 0)
                                    intent.putExtra("Name", resources.getString(R.string.newItem_uni).toString())
                                    startActivity(intent)
                                }

                                3 -> {
                                    val intent = SearchActivity.newIntent(requireContext())
                                    intent.putExtra("searchType", latestSearchType)
                                    intent.putExtra("categoryID", 0)
                                    intent.putExtra("Name", resources.getString(R.string.newItem_uni).toString())
                                    startActivity(intent)
                                }
                            }
                        }

                        requireView().findViewById<BannerLayout>(R.id.Banner)
                            .setAdapter(bannerAdapter)
                    }
                    else {
                        requireView().findViewById<BannerLayout>(R.id.Banner).visibility =
                            View.GONE
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Keeps the banners with isWeb == 0 in bannerListTwo, then sets up the carousel. Its page
     * listener loads each page's image and click target by position from that list.
     */
    private fun getDiscountBannerTwo() {
        bannerListTwo = arrayListOf()

        bannerViewModel.getBannerList(bannerTypeTwo).observe(viewLifecycleOwner) {

            when (it.status) {
                Resource.Status.SUCCESS -> {
                    if (it.data.isNullOrEmpty().not()) {
                        requireView().findViewById<CarouselView>(R.id.discountCarouselTwo)
                            .visibility = View.VISIBLE
                        val bannerList =
                            it.data?.filter { it1 -> it1.isWeb == 0 } as ArrayList<BannerItem>

                        // Cleared before addAll, so a repeated emission replaces the old banners
                        // instead of appending to them.
                        bannerListTwo.clear()
                        bannerListTwo.addAll(bannerList)

                        requireView().findViewById<CarouselView>(R.id.discountCarouselTwo).apply {
                            // The page count has to match bannerListTwo, because the listener
                            // indexes that list by page position.
                            size = bannerListTwo.size
                            resource = R.layout.row_banner_item_two_view
                            autoPlay = true
                            indicatorAnimationType = IndicatorAnimationType.THIN_WORM
                            carouselOffset = OffsetType.CENTER

                            // Runs once per page with that page's inflated
                            // row_banner_item_two_view. A missing URL falls back to the local
                            // ic_landing_item_background drawable found through getImage.
                            setCarouselViewListener { view, position ->

                                if (!bannerListTwo[position].url.isNullOrEmpty()) {
                                    Glide.with(context).load(bannerListTwo[position].url)
                                        .into(view.findViewById<ImageView>(R.id.iv_banner_item))
                                } else {
                                    Glide.with(context)
                                        .load(getImage("ic_landing_item_background", context))
                                        .into(view.findViewById<ImageView>(R.id.iv_banner_item))
                                }
                                view.findViewById<ImageView>(R.id.iv_banner_item)
                                    .setOnClickListener {
                                        // Link ids 1 and 2 open the promotion and latest-items
                                        // searches. Any other id makes the tap do nothing.
                                        when (bannerListTwo[position].bannerLinkId) {
                                            1 -> {
                                                val intent = SearchActivity.newIntent(requireContext())
                                                intent.putExtra("searchType", promoSearchType)
                                                intent.putExtra("categoryID", 0)
                                                intent.putExtra("Name", resources.getString(R.string.promotionItems_uni).toString())
                                                startActivity(intent)
                                            }

                                            2 -> {
                                                val intent =
                                                    SearchActivity.newIntent(requireContext())
                                                intent.putExtra("searchType", latestSearchType)
                                                intent.putExtra("categoryID", 0)
                                                intent.putExtra("Name", resources.getString(R.string.newItem_uni).toString())
                                                startActivity(intent)
                                            }
                                        }
                                    }
                            }

                            // Called after every property is set, so the carousel is built with
                            // the size, layout and listener given above.
                            show()
                        }
                    }
                    else {
                        requireView().findViewById<CarouselView>(R.id.discountCarouselTwo)
                            .visibility = View.VISIBLE
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * LOADING hides the landing layout and the main category strip. SUCCESS marks this source as
     * ready, reveals the screen if promotions, new items and popular items are also done, then
     * fills the horizontal category row. ERROR only hides the spinner.
     */
    private fun getAllCategoryList() {
        landingViewModel.getCategoryList_2().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    requireView().findViewById<ConstraintLayout>(R.id.layoutLanding).visibility =
                        View.GONE
                    requireView().findViewById<LinearLayout>(R.id.layoutMainCategory).visibility =
                        View.GONE
                }
                Resource.Status.SUCCESS -> {
                    isReadyDataForGetAllCategory = true
                    // For example, if promotions, new items and popular items have already
                    // succeeded, this response is the last one and reveals the screen. If it
                    // arrives first, it only sets its flag.
                    if (isReadyDataForPromotedItemList && isReadyDataForNewItemList && isReadyDataForPopularItemList) {
                        requireView().findViewById<LinearLayout>(R.id.loadingLayout).visibility =
                            View.GONE
                        requireView().findViewById<ConstraintLayout>(R.id.layoutLanding).visibility =
                            View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.layoutMainCategory).visibility =
                            View.VISIBLE
                    }

                    // An empty category list leaves rvCategory with whatever visibility the layout
                    // file gives it. No empty state is set here.
                    if (it.data.isNullOrEmpty().not()) {
                        requireView().findViewById<RecyclerView>(R.id.rvCategory).visibility =
                            View.VISIBLE

                        categoryAdapter = MainCategoryListAdapter(it.data as ArrayList<CategoryItem>, this)

                        requireView().findViewById<RecyclerView>(R.id.rvCategory).apply {
                            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                        }
                        requireView().findViewById<RecyclerView>(R.id.rvCategory).setHasFixedSize(true)
                        requireView().findViewById<RecyclerView>(R.id.rvCategory).adapter =
                            categoryAdapter
                    }
                }
                Resource.Status.ERROR -> {
                    requireView().findViewById<LinearLayout>(R.id.loadingLayout).visibility =
                        View.GONE
                }
                else -> {

                }
            }
        }
    }

    /**
     * Requests page 1 with 6 items. The promotion block is hidden while loading or when the list
     * is empty, and shown with a horizontal row otherwise. The "view more" link appears only when
     * more than 5 items come back.
     */
    private fun getPromotionItemList() {
        landingViewModel.getPromotionItemList(1,6).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    requireView().findViewById<ConstraintLayout>(R.id.layout_promotion).visibility =
                        View.GONE
                }
                Resource.Status.SUCCESS -> {
                    isReadyDataForPromotedItemList = true
                    if (isReadyDataForGetAllCategory && isReadyDataForNewItemList && isReadyDataForPopularItemList ) {
                        requireView().findViewById<LinearLayout>(R.id.loadingLayout).visibility =
                            View.GONE
                        requireView().findViewById<ConstraintLayout>(R.id.layoutLanding).visibility =
                            View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.layoutMainCategory).visibility =
                            View.VISIBLE
                    }

                    if (it.data.isNullOrEmpty().not()) {
                        requireView().findViewById<ConstraintLayout>(R.id.layout_promotion).visibility = View.VISIBLE
                        // With a page size of 6, only a full page shows the link. For example, 3
                        // items leave it hidden.
                        requireView().findViewById<TextView>(R.id.tv_view_more_promo).visibility =
                            if (it.data!!.size > 5) View.VISIBLE else View.GONE

                        promotionAdapter = PromotionItemAdapter(it.data as ArrayList<PromotionItems>, this)
                        requireView().findViewById<RecyclerView>(R.id.rvPromoItems).apply {
                            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                        }
                        requireView().findViewById<RecyclerView>(R.id.rvPromoItems).setHasFixedSize(true)
                        requireView().findViewById<RecyclerView>(R.id.rvPromoItems).adapter = promotionAdapter
                    }

                    else {
                        requireView().findViewById<ConstraintLayout>(R.id.layout_promotion).visibility = View.GONE
                    }
                }
                Resource.Status.ERROR -> {
                    requireView().findViewById<LinearLayout>(R.id.loadingLayout).visibility =
                        View.GONE
                }
                else -> {

                }
            }
        }
    }

    /**
     * Same flow as promotions, but new items go into a 2-column grid. For example, 6 items fill 3
     * rows.
     */
    private fun getNewItemList() {
        landingViewModel.getNewItemList(1,6).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    requireView().findViewById<ConstraintLayout>(R.id.layout_new).visibility =
                        View.GONE
                }
                Resource.Status.SUCCESS -> {
                    isReadyDataForNewItemList = true
                    if (isReadyDataForGetAllCategory && isReadyDataForPromotedItemList && isReadyDataForPopularItemList) {
                        requireView().findViewById<LinearLayout>(R.id.loadingLayout).visibility =
                            View.GONE
                        requireView().findViewById<ConstraintLayout>(R.id.layoutLanding).visibility =
                            View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.layoutMainCategory).visibility =
                            View.VISIBLE
                    }

                    // No else branch: an empty list leaves layout_new in the GONE state set during
                    // LOADING.
                    if (it.data.isNullOrEmpty().not()) {
                        requireView().findViewById<ConstraintLayout>(R.id.layout_new).visibility =
                            View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.tv_view_more_new).visibility =
                            if (it.data!!.size > 5) View.VISIBLE else View.GONE

                        newAdapter = NewItemAdapter(it.data as ArrayList<NewItems>, this)
                        requireView().findViewById<RecyclerView>(R.id.rvNewBabyItems).apply {
                            layoutManager = GridLayoutManager(activity, 2)
                        }
                        requireView().findViewById<RecyclerView>(R.id.rvNewBabyItems)
                            .setHasFixedSize(true)
                        requireView().findViewById<RecyclerView>(R.id.rvNewBabyItems).adapter =
                            newAdapter
                    }
                }
                Resource.Status.ERROR -> {
                    requireView().findViewById<LinearLayout>(R.id.loadingLayout).visibility =
                        View.GONE
                }
                else -> {

                }
            }
        }
    }

    /**
     * Asks for the first reward page and fills a 2-column grid. The cast requires SUCCESS to carry
     * a non-null ArrayList; null data makes the cast throw. ERROR and LOADING are ignored.
     */
    private fun getRewardList() {

        landingViewModel.getRewardList(rewardPageNumber, rewardPageSize)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        isReadyDataForRewardItemList = true
                        // Uses the same reveal check as the other list requests, based on the
                        // category, promotion and new-item flags.
                        if (isReadyDataForGetAllCategory && isReadyDataForPromotedItemList && isReadyDataForNewItemList) {
                            requireView().findViewById<LinearLayout>(R.id.loadingLayout).visibility = View.GONE
                            requireView().findViewById<ConstraintLayout>(R.id.layoutLanding).visibility = View.VISIBLE
                        }

                        rewardAdapter = RewardItemAdapter(it.data as ArrayList<RewardItem>, this)

                        requireView().findViewById<RecyclerView>(R.id.rvRewardItems).apply {
                            layoutManager = GridLayoutManager(activity, 2)
                        }
                        requireView().findViewById<RecyclerView>(R.id.rvRewardItems)
                            .setHasFixedSize(true)
                        requireView().findViewById<RecyclerView>(R.id.rvRewardItems).adapter = rewardAdapter
                    }
                    Resource.Status.ERROR -> {

                    }
                    else -> {

                    }
                }
            }
    }

    /**
     * Page 1 with 6 popular items in a horizontal row. LOADING hides the block, an empty list
     * leaves it hidden, and ERROR is ignored.
     */
    private fun getPopularItemList() {
        landingViewModel.getPopularItemList(1,6).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    requireView().findViewById<ConstraintLayout>(R.id.layout_popular).visibility =
                        View.GONE
                }
                Resource.Status.SUCCESS -> {
                    isReadyDataForPopularItemList = true
                    if (isReadyDataForGetAllCategory && isReadyDataForPromotedItemList && isReadyDataForNewItemList) {
                        requireView().findViewById<LinearLayout>(R.id.loadingLayout).visibility =
                            View.GONE
                        requireView().findViewById<ConstraintLayout>(R.id.layoutLanding).visibility =
                            View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.layoutMainCategory).visibility =
                            View.VISIBLE
                    }

                    if (it.data.isNullOrEmpty().not()) {
                        requireView().findViewById<ConstraintLayout>(R.id.layout_popular).visibility = View.VISIBLE
                        requireView().findViewById<View>(R.id.view_popular).visibility = View.VISIBLE
                        // The link shows only when more than 5 items come back, which with a page
                        // size of 6 means a full page.
                        requireView().findViewById<TextView>(R.id.tv_view_more_popular).visibility = if (it.data!!.size > 5) View.VISIBLE else View.GONE

                        popularAdapter = PopularItemAdapter(it.data as ArrayList<PopularItems>, this)
                        requireView().findViewById<RecyclerView>(R.id.rvPopularItems).apply {
                            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                        }
                        requireView().findViewById<RecyclerView>(R.id.rvPopularItems).setHasFixedSize(true)
                        requireView().findViewById<RecyclerView>(R.id.rvPopularItems).adapter = popularAdapter
                    }
                }
                Resource.Status.ERROR -> {}
                else -> {}
            }
        }
    }

    /**
     * Fills the first category section: its trimmed title, its icon (or the local fallback image),
     * up to 6 products in a horizontal row, and a "view more" target for that category. For
     * example, 8 products show the link and 6 cards; 4 products hide the link and show all 4.
     */
    private fun getCategoryOneList(itemData: MainCategory) {
        requireView().findViewById<TextView>(R.id.tvCategory1).text = itemData.name.trim()
        requireView().findViewById<LinearLayout>(R.id.view_more_category_1).visibility =
            if (itemData.productListBuyers.size > 5) View.VISIBLE else View.GONE

        // take(6) returns a new list. When there are fewer than 6 products, the original list is
        // used as it is.
        val itemList =
            if (itemData.productListBuyers.size < 6) itemData.productListBuyers else itemData.productListBuyers.take(
                6
            )

        if (!itemData.url.isNullOrEmpty()) {
            Glide.with(requireContext()).load(itemData.url)
                .into(requireView().findViewById<CircleImageView>(R.id.imageCategory1))
        } else {
            Glide.with(requireContext())
                .load(getImage("ic_landing_item_background", requireContext()))
                .into(requireView().findViewById<CircleImageView>(R.id.imageCategory1))
        }

        // Callers pass only categories with products, so in practice this takes the visible
        // branch. The else branch hides the section and its divider.
        if (!itemData.productListBuyers.isNullOrEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_category_1).visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.view_four).visibility = View.VISIBLE
            // The cast needs itemList to be an ArrayList; a different List type throws a
            // ClassCastException.
            eachCategoryAdapter = EachCategoryAdapter(itemList as ArrayList<ProductListItem>, this)
            requireView().findViewById<RecyclerView>(R.id.rvCategory1).apply {
                layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            }
            requireView().findViewById<RecyclerView>(R.id.rvCategory1).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.rvCategory1).adapter = eachCategoryAdapter
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.layout_category_1).visibility = View.GONE
            requireView().findViewById<View>(R.id.view_four).visibility = View.GONE
        }

        // Setting a listener replaces the previous one, so after a reload the link opens the
        // latest category this section was given.
        requireView().findViewById<TextView>(R.id.tv_view_more_category_1).setOnClickListener {
            val intent = SearchActivity.newIntent(requireContext())
            intent.putExtra("searchType", categorySearchType)
            intent.putExtra("categoryID", itemData.id)
            intent.putExtra("Name", itemData.name.trim())
            intent.putExtra("from", "home")
            requireContext().startActivity(intent)
        }
    }

    /**
     * Same steps as getCategoryOneList, using the second section's views and view_five as its
     * divider.
     */
    private fun getCategoryTwoList(itemData: MainCategory) {
        requireView().findViewById<TextView>(R.id.tvCategory2).text = itemData.name.trim()
        requireView().findViewById<LinearLayout>(R.id.view_more_category_2).visibility =
            if (itemData.productListBuyers.size > 5) View.VISIBLE else View.GONE

        val itemList =
            if (itemData.productListBuyers.size < 6) itemData.productListBuyers else itemData.productListBuyers.take(
                6
            )

        if (!itemData.url.isNullOrEmpty()) {
            Glide.with(requireContext()).load(itemData.url)
                .into(requireView().findViewById<CircleImageView>(R.id.imageCategory2))
        } else {
            Glide.with(requireContext())
                .load(getImage("ic_landing_item_background", requireContext()))
                .into(requireView().findViewById<CircleImageView>(R.id.imageCategory2))
        }

        if (!itemData.productListBuyers.isNullOrEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_category_2).visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.view_five).visibility = View.VISIBLE
            eachCategoryAdapter = EachCategoryAdapter(itemList as ArrayList<ProductListItem>, this)
            requireView().findViewById<RecyclerView>(R.id.rvCategory2).apply {
                layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            }
            requireView().findViewById<RecyclerView>(R.id.rvCategory2).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.rvCategory2).adapter = eachCategoryAdapter
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.layout_category_2).visibility = View.GONE
            requireView().findViewById<View>(R.id.view_five).visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.tv_view_more_category_2).setOnClickListener {
            val intent = SearchActivity.newIntent(requireContext())
            intent.putExtra("searchType", categorySearchType)
            intent.putExtra("categoryID", itemData.id)
            intent.putExtra("Name", itemData.name.trim())
            intent.putExtra("from", "home")
            requireContext().startActivity(intent)
        }
    }

    /**
     * Same steps as getCategoryOneList, using the third section's views and view_six as its
     * divider.
     */
    private fun getCategoryThreeList(itemData: MainCategory) {
        requireView().findViewById<TextView>(R.id.tvCategory3).text = itemData.name.trim()
        requireView().findViewById<LinearLayout>(R.id.view_more_category_3).visibility =
            if (itemData.productListBuyers.size > 5) View.VISIBLE else View.GONE

        val itemList =
            if (itemData.productListBuyers.size < 6) itemData.productListBuyers else itemData.productListBuyers.take(
                6
            )

        if (!itemData.url.isNullOrEmpty()) {
            Glide.with(requireContext()).load(itemData.url)
                .into(requireView().findViewById<CircleImageView>(R.id.imageCategory3))
        } else {
            Glide.with(requireContext())
                .load(getImage("ic_landing_item_background", requireContext()))
                .into(requireView().findViewById<CircleImageView>(R.id.imageCategory3))
        }

        if (!itemData.productListBuyers.isNullOrEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_category_3).visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.view_six).visibility = View.VISIBLE
            eachCategoryAdapter = EachCategoryAdapter(itemList as ArrayList<ProductListItem>, this)
            requireView().findViewById<RecyclerView>(R.id.rvCategory3).apply {
                layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            }
            requireView().findViewById<RecyclerView>(R.id.rvCategory3).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.rvCategory3).adapter = eachCategoryAdapter
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.layout_category_3).visibility = View.GONE
            requireView().findViewById<View>(R.id.view_six).visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.tv_view_more_category_3).setOnClickListener {
            val intent = SearchActivity.newIntent(requireContext())
            intent.putExtra("searchType", categorySearchType)
            intent.putExtra("categoryID", itemData.id)
            intent.putExtra("Name", itemData.name.trim())
            intent.putExtra("from", "home")
            requireContext().startActivity(intent)
        }
    }

    private fun getCategoryFourList(itemData: MainCategory) {
        requireView().findViewById<TextView>(R.id.tvCategory4).text = itemData.name.trim()

        val itemList =
            if (itemData.productListBuyers.size < 10) itemData.productListBuyers else itemData.productListBuyers.take(
                10
            )

        if (!itemData.url.isNullOrEmpty()) {
            Glide.with(requireContext()).load(itemData.url)
                .into(requireView().findViewById<CircleImageView>(R.id.imageCategory4))
        } else {
            Glide.with(requireContext())
                .load(getImage("ic_landing_item_background", requireContext()))
                .into(requireView().findViewById<CircleImageView>(R.id.imageCategory4))
        }

        if (!itemData.productListBuyers.isNullOrEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_category_4).visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.view_seven).visibility = View.VISIBLE
            eachCategoryAdapter = EachCategoryAdapter(itemList as ArrayList<ProductListItem>, this)
            requireView().findViewById<RecyclerView>(R.id.rvCategory4).apply {
                layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            }
            requireView().findViewById<RecyclerView>(R.id.rvCategory4).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.rvCategory4).adapter = eachCategoryAdapter
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.layout_category_4).visibility = View.GONE
            requireView().findViewById<View>(R.id.view_seven).visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.tv_view_more_category_4).setOnClickListener {
            val intent = SearchActivity.newIntent(requireContext())
            intent.putExtra("searchType", categorySearchType)
            intent.putExtra("categoryID", itemData.id)
            intent.putExtra("Name", itemData.name.trim())
            intent.putExtra("from", "home")
            requireContext().startActivity(intent)
        }
    }

    private fun getCategoryFiveList(itemData: MainCategory) {
        requireView().findViewById<TextView>(R.id.tvCategory5).text = itemData.name.trim()

        val itemList =
            if (itemData.productListBuyers.size < 10) itemData.productListBuyers else itemData.productListBuyers.take(
                10
            )

        if (!itemData.url.isNullOrEmpty()) {
            Glide.with(requireContext()).load(itemData.url)
                .into(requireView().findViewById<CircleImageView>(R.id.imageCategory5))
        } else {
            Glide.with(requireContext())
                .load(getImage("ic_landing_item_background", requireContext()))
                .into(requireView().findViewById<CircleImageView>(R.id.imageCategory5))
        }

        if (!itemData.productListBuyers.isNullOrEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_category_5).visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.view_eight).visibility = View.VISIBLE
            eachCategoryAdapter = EachCategoryAdapter(itemList as ArrayList<ProductListItem>, this)
            requireView().findViewById<RecyclerView>(R.id.rvCategory5).apply {
                layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            }
            requireView().findViewById<RecyclerView>(R.id.rvCategory5).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.rvCategory5).adapter = eachCategoryAdapter
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.layout_category_5).visibility = View.GONE
            requireView().findViewById<View>(R.id.view_eight).visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.tv_view_more_category_5).setOnClickListener {
            val intent = SearchActivity.newIntent(requireContext())
            intent.putExtra("searchType", categorySearchType)
            intent.putExtra("categoryID", itemData.id)
            intent.putExtra("Name", itemData.name.trim())
            intent.putExtra("from", "home")
            requireContext().startActivity(intent)
        }
    }

    private fun getCategorySixList(itemData: MainCategory) {
        requireView().findViewById<TextView>(R.id.tvCategory6).text = itemData.name.trim()
        val itemList =
            if (itemData.productListBuyers.size < 10) itemData.productListBuyers else itemData.productListBuyers.take(
                10
            )

        if (!itemData.url.isNullOrEmpty()) {
            Glide.with(requireContext()).load(itemData.url)
                .into(requireView().findViewById<CircleImageView>(R.id.imageCategory6))
        } else {
            Glide.with(requireContext())
                .load(getImage("ic_landing_item_background", requireContext()))
                .into(requireView().findViewById<CircleImageView>(R.id.imageCategory6))
        }

        if (!itemData.productListBuyers.isNullOrEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.layout_category_6).visibility =
                View.VISIBLE
            requireView().findViewById<View>(R.id.view_reward).visibility = View.VISIBLE
            eachCategoryAdapter = EachCategoryAdapter(itemList as ArrayList<ProductListItem>, this)
            requireView().findViewById<RecyclerView>(R.id.rvCategory6).apply {
                layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            }
            requireView().findViewById<RecyclerView>(R.id.rvCategory6).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.rvCategory6).adapter = eachCategoryAdapter
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.layout_category_6).visibility = View.GONE
            requireView().findViewById<View>(R.id.view_reward).visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.tv_view_more_category_6).setOnClickListener {
            val intent = SearchActivity.newIntent(requireContext())
            intent.putExtra("searchType", categorySearchType)
            intent.putExtra("categoryID", itemData.id)
            intent.putExtra("Name", itemData.name.trim())
            intent.putExtra("from", "home")
            requireContext().startActivity(intent)
        }
    }

    /**
     * Fetches up to 50 main categories, keeps those that have products, and gives the first three
     * to the numbered section builders. For example, [X(no products), Y, Z(no products), W, V]
     * becomes [Y, W, V], which fill sections 1, 2 and 3.
     */
    private fun getRequireCategoryList() {
        // A new empty list is made each time the request starts, before the observer appends the
        // filtered categories.
        requireCategoryList = arrayListOf()
        landingViewModel.getRequireCategoryListLanding(1, 50).observe(viewLifecycleOwner) {
            when (it.status) {
                // All six category layouts are hidden while loading. Only the ones that receive
                // data are shown again.
                Resource.Status.LOADING -> {
                    requireView().findViewById<ConstraintLayout>(R.id.layout_category_1).visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.layout_category_2).visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.layout_category_3).visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.layout_category_4).visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.layout_category_5).visibility =
                        View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.layout_category_6).visibility =
                        View.GONE
                }
                Resource.Status.SUCCESS -> {

                    if (it.data?.mainCategory.isNullOrEmpty().not()) {
                        it.data?.mainCategory?.forEach { categoryItem ->
                            if (categoryItem.productListBuyers.isNullOrEmpty().not()) {
                                requireCategoryList.add(categoryItem)
                            }
                        }

                        // Only the first three non-empty categories get a section
                        for ((listCounter, _) in requireCategoryList.withIndex()) {
                            // Indices 3 and above match no branch, so layouts 4 to 6 keep the GONE
                            // state set during LOADING.
                            when (listCounter) {
                                0 -> {
                                    getCategoryOneList(requireCategoryList[listCounter])
                                }
                                1 -> {
                                    getCategoryTwoList(requireCategoryList[listCounter])
                                }
                                2 -> {
                                    getCategoryThreeList(requireCategoryList[listCounter])
                                }
                            }
                        }
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Opens a search for the tapped main category with the literal searchType 10, the same value
     * as mainCategorySearchType. No "from" extra is added.
     */
    override fun onCategoryItemClick(position: Int, categoryID: Int, name: String) {
        val intent = SearchActivity.newIntent(requireContext())
        intent.putExtra("searchType", 10)
        intent.putExtra("categoryID", categoryID)
        intent.putExtra("Name", name)
        requireContext().startActivity(intent)
    }

    //endregion

    //region Implementation Methods

    override fun onPromoItemClick(position: Int, productID: Int) {
        // Opens the product page for the tapped promotion with from="productDetail". The new,
        // category and Buy 1 Get 1 taps send the same extras.
        val intent = ProductDetailActivity.newIntent(requireContext())
        intent.putExtra("from", "productDetail")
        intent.putExtra("productID", productID)
        requireContext().startActivity(intent)
    }

    override fun onNewItemClick(position: Int, productID: Int) {
        val intent = ProductDetailActivity.newIntent(requireContext())
        intent.putExtra("from", "productDetail")
        intent.putExtra("productID", productID)
        requireContext().startActivity(intent)
    }

    override fun onEachCategoryItemClick(position: Int, productID: Int) {
        val intent = ProductDetailActivity.newIntent(requireContext())
        intent.putExtra("from", "productDetail")
        intent.putExtra("productID", productID)
        requireContext().startActivity(intent)
    }

    /**
     * Reward taps only show a toast. context?.let skips the toast if the fragment is already
     * detached.
     */
    override fun onRewardItemClick(position: Int) {
        context?.let { showToast(it, "Coming soon!") }
    }

    //endregion

    //region Load cart Data

    private fun loadCartData() {
        // Observes with the activity as lifecycle owner, so this observer lives as long as the
        // activity rather than the fragment's view. A successful response recalculates the total
        // and shows the badge only when the total is non-zero.
        cartViewModel.getCartDetail().observe(requireActivity()) { resourceCartList ->
            if (resourceCartList.status == Resource.Status.SUCCESS) {
                // data is force-unwrapped, so a SUCCESS with null data throws here.
                calculateTotalCount(resourceCartList.data!!.productInfo)
                if (totalCountInCart != 0) {
                    countTextView.text = totalCountInCart.toString()
                    countTextView.visibility = View.VISIBLE
                } else {
                    countTextView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Sums quantities rather than counting cart lines. For example, two lines with qty 2 and 3
     * give 5, and an empty cart gives 0, which hides the badge.
     */
    private fun calculateTotalCount(cartList: ArrayList<CartResponseData.ProductInfo>) {
        totalCountInCart = 0
        for (position in 0 until cartList.size) {
            totalCountInCart += cartList[position].qty
        }
    }

    //endregion

    override fun onStart() {
        // Login flags are read again because the user may have signed in on another screen and
        // come back. The cart badge and rewards load only when either flag is true.
        super.onStart()

        IS_LOGIN = sharedPref.getValueBoolean(getString(R.string.key_is_login), false)
        IS_FACEBOOK_LOGIN =
            sharedPref.getValueBoolean(getString(R.string.key_is_facebook_register), false)

        if (IS_LOGIN || IS_FACEBOOK_LOGIN) {
            loadCartData()
            getRewardList()
        }
    }

    /**
     * onResume runs after onStart, so for a signed-in user getRewardList is called from both
     * methods each time the fragment comes to the front.
     */
    override fun onResume() {
        super.onResume()

        getRewardList()
    }

    /**
     * Opens the product page for the tapped popular item with only productID. Unlike the other
     * product taps, it sends no "from" extra.
     */
    override fun onPopularItemClick(position: Int, productID: Int) {
        val intent = ProductDetailActivity.newIntent(requireContext())
        intent.putExtra("productID", productID)
        requireContext().startActivity(intent)
    }

    /**
     * Saves the tapped brand and redraws the grid from the cached brandList with that selection,
     * then opens BrandActivity in "detail" mode for the brand.
     */
    override fun onBrandClick(brandID: Int) {

        selectBrandID = brandID
        setUpBrand(landingViewModel.brandList)

        val intent = BrandActivity.newIntent(requireContext())
        intent.putExtra("brandType", "detail")
        intent.putExtra("brandID", brandID)
        startActivity(intent)

    }

    /**
     * Opens the product page for the tapped Buy 1 Get 1 item, with the same extras as the other
     * product taps.
     */
    override fun onBuyOneItemClick(position: Int, productID: Int) {
        val intent = ProductDetailActivity.newIntent(requireContext())
        intent.putExtra("from", "productDetail")
        intent.putExtra("productID", productID)
        requireContext().startActivity(intent)
    }
}
