/*
 * Shows one product from ProductDetailViewModel and drives its purchase. It fetches the detail for
 * viewModel.productId, or reuses the cached p2PDResponse after a sub-screen, then fills images,
 * price, brand, categories, highlight, size chart and Q&A. In a bottom sheet the user picks
 * variant values in order. Each pick fetches the next variant's values, and once all are picked,
 * their names joined by commas are matched against skuValue to fix the SKU, price and stock. Add
 * to cart and buy now need a login, a SKU and a positive quantity. SKU fields live in the view
 * model, while picks, quantity and stock live here.
 */
package com.jalroza.maymayshopbuyer.ui.productDetailPhaseII

import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentPhase2ProductDetailBinding
import com.jalroza.maymayshopbuyer.databinding.LayoutP2VariantBottomSheetBinding
import com.jalroza.maymayshopbuyer.model.request.AddToCartRequestData
import com.jalroza.maymayshopbuyer.model.response.CartResponseData
import com.jalroza.maymayshopbuyer.model.response.P2ProductDetailResponse
import com.jalroza.maymayshopbuyer.model.viewmodels.CartViewModel
import com.jalroza.maymayshopbuyer.model.viewmodels.ProductDetailViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.ui.cart.CartActivity
import com.jalroza.maymayshopbuyer.ui.login.LoginActivity
import com.jalroza.maymayshopbuyer.ui.productdetail.adapter.ProductImageListAdapter
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.HtmlHelper
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.decimalSeparator
import com.jalroza.maymayshopbuyer.util.showSnackBar
import com.jalroza.maymayshopbuyer.util.showToast
import java.net.URLDecoder
import kotlin.properties.Delegates

/**
 * Each of the four variant listener callbacks below forwards to onVariantValueClick with its
 * variant index, from 0 to 3.
 */
class ProductDetailP2Fragment : Fragment(),
    ColorVariantListAdapter.Variant1ClickListener,
    Variant2ListAdapter.Variant2ClickListener,
    Variant3ListAdapter.Variant3ClickListener,
    Variant4ListAdapter.Variant4ClickListener {

    // read by ProductDetailP2ScrollListener
    lateinit var binding: FragmentPhase2ProductDetailBinding
    /**
     * Activity-scoped, so the loaded product and the chosen SKU survive trips to the highlight,
     * warranty, Q&A and other destinations and back.
     */
    private val viewModel: ProductDetailViewModel by activityViewModels()
    /**
     * Used only to read the cart for the badge count.
     */
    private val cartViewModel: CartViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var langSharedPref: LanguageSharedPreference
    private lateinit var sharedPref: AppSharedPreference
    /**
     * These use Delegates.notNull, so reading a login flag before onViewCreated assigns it throws
     * IllegalStateException. Either flag being true counts as logged in everywhere below.
     */
    private var IS_LOGIN: Boolean by Delegates.notNull()
    private var IS_FACEBOOK_LOGIN: Boolean by Delegates.notNull()
    /**
     * The language flags choose the text of the toasts. If none is set, those toasts show nothing.
     */
    private var isUnicode: Boolean = false
    private var isZawgyi: Boolean = false
    private var isEnglish: Boolean = false

    /**
     * There are two helpers because attaching a SnapHelper to another RecyclerView detaches it
     * from the first. One serves the image list and the other the size chart.
     */
    private val snapHelper: SnapHelper = PagerSnapHelper()
    private val sizeChartSnapHelper: SnapHelper = PagerSnapHelper()
    /**
     * Non-null only while a sheet is open, since its dismiss listener clears it. Price and SKU
     * updates reach the sheet only through this.
     */
    private var sheetBinding: LayoutP2VariantBottomSheetBinding? = null
    /**
     * The last sheet shown. It is dismissed after a successful add to cart, on buy now, and when
     * the view is destroyed.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    // the values of variant 2..4 for the chosen value of the variant before
    private var variant2List: List<P2ProductDetailResponse.VariantValue> = listOf()
    private var variant3List: List<P2ProductDetailResponse.VariantValue> = listOf()
    private var variant4List: List<P2ProductDetailResponse.VariantValue> = listOf()
    /**
     * Index i holds the value name chosen for variant i, or null. The first variant.size entries,
     * joined with commas, form the SKU value that updateSKUValue looks up.
     */
    private val selectedValueNames = arrayOfNulls<String>(4)
    /**
     * Adapter positions of the chosen values as strings, empty when nothing is chosen. They are
     * handed to the adapters so a reopened sheet marks the same items.
     */
    private val selectedPositions = arrayOf("", "", "", "")

    /**
     * Quantity to order. It starts at 1, the sheet buttons keep it within 1..availableQty, and it
     * becomes 0 when the chosen SKU has no stock.
     */
    private var productCount: Int = 1
    /**
     * Stock of the chosen SKU as last known here. It is 0 while no complete SKU is chosen and is
     * lowered locally after each add to cart.
     */
    private var availableQty: Int = 0
    /**
     * Sum of item quantities in the cart, shown on the cart icon.
     */
    private var totalCountInCart: Int = 0
    /**
     * Local wish list state, flipped only when the server accepts the change.
     */
    private var isFav = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhase2ProductDetailBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        langSharedPref = LanguageSharedPreference(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedPref = AppSharedPreference(requireContext())
        IS_LOGIN = sharedPref.getValueBoolean(getString(R.string.key_is_login), false)
        IS_FACEBOOK_LOGIN = sharedPref.getValueBoolean(getString(R.string.key_is_facebook_register), false)

        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)
        isEnglish = langSharedPref.getValueBoolean("english", false)

        // The cart badge is loaded only for a logged-in user; otherwise it keeps its layout state.
        if (IS_LOGIN || IS_FACEBOOK_LOGIN) {
            loadCartData()
        }

        val detail = binding.layoutDetailPD

        detail.iconBackPD.setOnClickListener {
            requireActivity().onBackPressed()
        }
        detail.layoutBackP2.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // When logged in, this opens the cart and finishes this activity, so leaving the cart does
        // not return to this product. Otherwise it opens login.
        detail.ivCartPD.setOnClickListener {
            if (IS_LOGIN || IS_FACEBOOK_LOGIN) {
                val intent = Intent(context, CartActivity::class.java)
                intent.putExtra("callFor", "cart")
                startActivity(intent)
                requireActivity().finish()
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }

        detail.ivSharePD.setOnClickListener { shareProduct() }
        detail.layoutShareP2.setOnClickListener { shareProduct() }

        // Wish list changes need a login, so a guest is sent to the login screen instead.
        detail.ivWishListPD.setOnClickListener {
            if (IS_LOGIN || IS_FACEBOOK_LOGIN) {
                updateWishListAPICall()
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }

        // The variation row opens the sheet without a login check, but adding or buying from the
        // sheet still checks login.
        detail.layoutSelectVariation.setOnClickListener {
            showVariantBottomSheet()
        }

        // All four add and buy controls on the page only open the sheet. The actual add or buy
        // happens through the sheet's own buttons.
        binding.layoutAddToCart.setOnClickListener { openBottomSheetAfterLogin() }
        binding.BtnAddToCart.setOnClickListener { openBottomSheetAfterLogin() }
        binding.layoutBuyNow.setOnClickListener { openBottomSheetAfterLogin() }
        binding.btnBuyNow.setOnClickListener { openBottomSheetAfterLogin() }

        // Sub-screens are destinations in this nav graph. Coming back recreates this fragment's
        // view and runs onViewCreated again.
        detail.tvViewAllHighLights.setOnClickListener {
            findNavController().navigate(R.id.highlightFragment)
        }
        detail.layoutWarranty.setOnClickListener {
            findNavController().navigate(R.id.warrantyFragment)
        }
        detail.layoutReturnPolicy.setOnClickListener {
            findNavController().navigate(R.id.returnPolicyFragment)
        }
        detail.layoutShippingInfo.setOnClickListener {
            findNavController().navigate(R.id.shippingInfoFragment)
        }
        detail.tvAskQuestion.setOnClickListener {
            findNavController().navigate(R.id.qandAListFragment)
        }
        binding.buyOneLy.setOnClickListener {
            findNavController().navigate(R.id.getOneProductDetailFragment)
        }
        binding.imgRightBuy.setOnClickListener {
            findNavController().navigate(R.id.getOneProductDetailFragment)
        }

        // back from a sub-screen: the product is already loaded
        if (viewModel.p2PDResponse.id != 0 && viewModel.p2PDResponse.id == viewModel.productId) {
            // resetSelection is skipped here, so the SKU stored in the view model stays chosen and
            // setUpView shows it again.
            setUpView(viewModel.p2PDResponse)
            getQAndAAPICall()
        } else {
            // An id of 0 means nothing has been loaded, so a fresh fetch happens in that case as
            // well as for a different product.
            productDetailAPICall(viewModel.productId)
        }
    }

    private fun openBottomSheetAfterLogin() {
        if (IS_LOGIN || IS_FACEBOOK_LOGIN) {
            showVariantBottomSheet()
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    private fun productDetailAPICall(productID: Int) {
        viewModel.getP2ProductDetail(productID).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), it.errorMsg.toString())
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // Cached for the return path in onViewCreated; productId is taken from the
                    // response.
                    viewModel.p2PDResponse = it.data!!
                    viewModel.productId = it.data!!.id
                    // Must run before setUpView, whose variant branch reads viewModel.skuID;
                    // otherwise a SKU from an earlier product could be shown.
                    resetSelection()
                    setUpView(it.data!!)
                    getQAndAAPICall()
                }
            }
        }
    }

    /**
     * Clears every SKU and variant field, both in the view model and here. The cart count and
     * isFav are left alone.
     */
    private fun resetSelection() {
        viewModel.skuValue = ""
        viewModel.skuID = 0
        viewModel.selectedVariantId = 0
        viewModel.selectedValueId = 0
        viewModel.currentVariantId = 0
        variant2List = listOf()
        variant3List = listOf()
        variant4List = listOf()
        for (i in 0 until 4) {
            selectedValueNames[i] = null
            selectedPositions[i] = ""
        }
        productCount = 1
        availableQty = 0
    }

    private fun setUpView(data: P2ProductDetailResponse) {
        val detail = binding.layoutDetailPD

        /*** images ***/
        val imageUrls = ArrayList<String>()
        for (i in data.productImage.indices) {
            imageUrls.add(data.productImage[i].url)
        }
        val imageLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        detail.rvProductImgList.layoutManager = imageLayoutManager
        detail.rvProductImgList.adapter = ProductImageListAdapter(imageUrls)
        snapHelper.attachToRecyclerView(detail.rvProductImgList)
        detail.tvSlideImageCount.text = "1/${imageUrls.size}"
        detail.rvProductImgList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Read on each scroll state change. After a swipe settles, the last visible
                // position drives the counter, so position 2 of five images shows 3/5.
                val pos = imageLayoutManager.findLastVisibleItemPosition()
                detail.tvSlideImageCount.text = "${pos + 1}/${imageUrls.size}"
            }
        })

        /*** name, price, stock ***/
        detail.tvProductName.text = data.name.trim()
        // Product-level prices. Choosing a SKU later replaces them through updateSKUValue.
        setUpPrice(data.promotePercent, data.promotePrice, data.originalPrice)
        detail.tvStockCount.text = "Stock ${data.leftQty}"
        detail.tvSoldCount.text = "${data.soldQty} Sold"

        /*** member points earned ***/
        if (data.memberPointEarn > 0) {
            binding.layoutEarnPoints.visibility = View.VISIBLE
            binding.tvEarnPoint.text = "Earn ${data.memberPointEarn} Points"
        } else {
            binding.layoutEarnPoints.visibility = View.GONE
        }

        /*** buy one get one ***/
        if (data.isGetOne) {
            binding.buyOneLy.visibility = View.VISIBLE
            binding.productTxt.text = data.promotionGetOne.getOneProductName
            // Only the first image of the free product is used, and Glide shows the fallback
            // drawable if loading fails.
            if (data.promotionGetOne.getOneProductImage.isNotEmpty()) {
                Glide.with(this).load(data.promotionGetOne.getOneProductImage[0].url)
                    .error(R.drawable.ic_landing_item_background).fitCenter()
                    .into(binding.imgProductPromote)
            }
        } else {
            binding.buyOneLy.visibility = View.GONE
        }

        /*** wish list ***/
        isFav = data.isFav
        detail.ivWishListPD.isSelected = isFav

        /*** brand ***/
        if (data.brand.id != 0) {
            // A brand id of 0 counts as no brand, which hides the row and its divider. The logo
            // URL is preferred, falling back to url when it is null.
            detail.layoutBrand.visibility = View.VISIBLE
            detail.tvBrandNamePD.text = data.brand.name
            detail.tvBrandDescPD.text = data.brand.description
            Glide.with(this).load(data.brand.logoUrl ?: data.brand.url).into(detail.ivBrandPD)
        } else {
            detail.layoutBrand.visibility = View.GONE
            detail.dividerBrand.visibility = View.GONE
        }

        /*** category ***/
        setUpCategory(data)

        /*** highlight ***/
        setUpHighlight(data)

        /*** size chart ***/
        if (data.sizeChart.isNotEmpty()) {
            // Each size chart image is its own page, and the counter starts at 1 of the chart
            // count.
            detail.layoutSizeChart.visibility = View.VISIBLE
            val sizeChartLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            detail.rvSizeChartList.layoutManager = sizeChartLayoutManager
            detail.rvSizeChartList.adapter = SizeChartImageListAdapter(data.sizeChart)
            sizeChartSnapHelper.attachToRecyclerView(detail.rvSizeChartList)
            detail.tvSlideSCImagesCount.text = "1/${data.sizeChart.size}"
            detail.rvSizeChartList.addOnScrollListener(
                ProductDetailP2ScrollListener(sizeChartLayoutManager, this, data)
            )
        } else {
            detail.layoutSizeChart.visibility = View.GONE
            detail.dividerSizeChart.visibility = View.GONE
        }

        /*** warranty, return policy, shipping info ***/
        if (data.warranty != null) {
            // Only the title shows here, and each row opens its own screen. A null entry hides the
            // row.
            detail.tvWarrantyInfo.text = data.warranty!!.title
        } else {
            detail.layoutWarranty.visibility = View.GONE
        }
        if (data.returnPolicy != null) {
            detail.tvReturnPolicyInfo.text = data.returnPolicy!!.title
        } else {
            detail.layoutReturnPolicy.visibility = View.GONE
        }
        if (data.shippingInfo != null) {
            detail.tvShippingInfo.text = data.shippingInfo!!.title
        } else {
            detail.layoutShippingInfo.visibility = View.GONE
        }

        /*** variants ***/
        if (data.variant.isEmpty() || data.variant[0].name == "Default") {
            // No variants, or a first variant named Default: the selector is hidden, and the
            // variant names joined by commas, such as Default, are looked up directly as the SKU
            // value.
            detail.layoutSelectVariation.visibility = View.GONE
            detail.dividerVariation.visibility = View.GONE
            updateSKUValue(data.variant.joinToString(",") { it.name })
        } else if (viewModel.skuID != 0) {
            // A SKU already chosen in the view model, as after a sub-screen, is applied again from
            // its stored value.
            updateSKUValue(viewModel.skuValue)
        } else {
            // Nothing is chosen yet, so the variant names act as a prompt and the value image list
            // marks nothing.
            detail.tvVariants.text = data.variant.joinToString(" ၊ ") { it.name }
            setUpSelectedSkuColorList("")
        }
    }

    /**
     * A non-zero promotePercent shows the promoted price with a struck-out regular price;
     * otherwise only the regular price shows. Prices are cut to whole numbers before
     * decimalSeparator, so 12500.9 becomes 12500. An open sheet gets the same prices.
     */
    private fun setUpPrice(promotePercent: Int, promotePrice: Double, originalPrice: Double) {
        val detail = binding.layoutDetailPD
        if (promotePercent != 0) {
            detail.tvPromotePercent.visibility = View.VISIBLE
            detail.tvPromotePercent.text = "$promotePercent % Off"
            detail.tvPromotePrice.text = "${decimalSeparator(promotePrice.toLong())} Ks"
            detail.tvOriginalPrice.visibility = View.VISIBLE
            // The strike flag is OR-ed into the existing flags, so other flags are kept and
            // repeated calls change nothing.
            detail.tvOriginalPrice.paintFlags = detail.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            detail.tvOriginalPrice.text = "${decimalSeparator(originalPrice.toLong())} Ks"
        } else {
            detail.tvPromotePercent.visibility = View.GONE
            detail.tvOriginalPrice.visibility = View.GONE
            detail.tvPromotePrice.text = "${decimalSeparator(originalPrice.toLong())} Ks"
        }
        sheetBinding?.let { setUpSheetPrice(it, promotePercent, promotePrice, originalPrice) }
    }

    /**
     * Same rule as setUpPrice, applied to the sheet and without the percent label.
     */
    private fun setUpSheetPrice(
        sheet: LayoutP2VariantBottomSheetBinding,
        promotePercent: Int,
        promotePrice: Double,
        originalPrice: Double
    ) {
        if (promotePercent != 0) {
            sheet.tvPromoPriceVSheet.text = "${decimalSeparator(promotePrice.toLong())} Ks"
            sheet.tvOriginalPriceVSheet.visibility = View.VISIBLE
            sheet.tvOriginalPriceVSheet.paintFlags = sheet.tvOriginalPriceVSheet.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            sheet.tvOriginalPriceVSheet.text = "${decimalSeparator(originalPrice.toLong())} Ks"
        } else {
            sheet.tvOriginalPriceVSheet.visibility = View.GONE
            sheet.tvPromoPriceVSheet.text = "${decimalSeparator(originalPrice.toLong())} Ks"
        }
    }

    /**
     * Shows up to three category levels from the first three entries and hides the missing levels.
     * With no entries, the main level keeps its layout defaults.
     */
    private fun setUpCategory(data: P2ProductDetailResponse) {
        val detail = binding.layoutDetailPD
        val categories = data.productCategory
        if (categories.isNotEmpty()) {
            detail.tvMainCategoryP2PD.text = categories[0].productCategoryName
            Glide.with(this).load(categories[0].url).centerCrop().into(detail.mainCateImg)
        }
        if (categories.size >= 2) {
            detail.tvSubCategoryP2PD.text = categories[1].productCategoryName
            Glide.with(this).load(categories[1].url).centerCrop().into(detail.subCateImg)
        } else {
            detail.tvSubCategoryP2PD.visibility = View.GONE
            detail.subCateImg.visibility = View.GONE
        }
        if (categories.size >= 3) {
            detail.tvSubOneCategoryP2PD.text = categories[2].productCategoryName
            Glide.with(this).load(categories[2].url).centerCrop().into(detail.subCate2Img)
        } else {
            detail.tvSubOneCategoryP2PD.visibility = View.GONE
            detail.subCate2Img.visibility = View.GONE
        }
    }

    /**
     * Picks one of three ways to show the highlight body and stores the text used in
     * viewModel.highlight. It hides the section when nothing readable is left, and a null or empty
     * body hides it at once.
     */
    private fun setUpHighlight(data: P2ProductDetailResponse) {
        val detail = binding.layoutDetailPD
        val description = data.highLightMain?.body
        if (description.isNullOrEmpty()) {
            detail.layoutHighlight.visibility = View.GONE
            detail.dividerHighlight.isVisible = false
            return
        }
        detail.layoutHighlight.visibility = View.VISIBLE
        if (HtmlHelper().isHtml(description)) {
            // Before parsing, double quotes are removed. Real newlines and tabs, and their
            // two-character backslash forms, become line breaks and four non-breaking spaces, so a
            // literal backslash-n in the body also yields a line break.
            val emoji = description.replace("\"", "").replace("\n", "<br/>")
                .replace("\t", "&nbsp;&nbsp;&nbsp;&nbsp;").replace("\\n", "<br />")
                .replace("\\t", "&nbsp;&nbsp;&nbsp;&nbsp;")

            // Uses legacy mode on Android N and later; older versions use the single-argument
            // form, which behaves the same way.
            val converted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(emoji, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(emoji)
            }

            // If the first parse still yields text that isHtml accepts, it is parsed again in
            // compact mode. A blank result, or the word null, hides the section.
            if (HtmlHelper().isHtml(converted.toString())) {
                viewModel.highlight = converted.toString()
                val fromHtml: Spanned = HtmlCompat.fromHtml(converted.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
                detail.tvHighLight.text = fromHtml
                val isEmpty = fromHtml.toString() == "null" || fromHtml.toString().trim().isEmpty()
                detail.layoutHighlight.isVisible = !isEmpty
                detail.dividerHighlight.isVisible = !isEmpty
            } else {
                // Otherwise the first parse is shown, unless it is blank or the word null.
                if (converted.toString().trim() == "null" || converted.toString().trim().isEmpty()) {
                    detail.layoutHighlight.visibility = View.GONE
                    detail.dividerHighlight.isVisible = false
                } else {
                    viewModel.highlight = emoji
                    detail.tvHighLight.text = converted
                }
            }
        } else {
            viewModel.highlight = description
            // Plain text is URL-decoded, so plus signs and %20 become spaces. A percent sign not
            // followed by two hex digits makes URLDecoder throw IllegalArgumentException.
            val decodedText = URLDecoder.decode(description, "UTF-8")
            detail.tvHighLight.text = decodedText
            detail.layoutHighlight.isVisible = decodedText.isNotEmpty()
            detail.dividerHighlight.isVisible = decodedText.isNotEmpty()
        }

        //check view all view visibility
        val width = requireContext().resources.displayMetrics.widthPixels
        // Measured against the screen width with unbounded height, so lineCount is valid before
        // layout. More than 10 lines, for example 12, shows the view-all link.
        detail.tvHighLight.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        detail.tvViewAllHighLights.isVisible = detail.tvHighLight.lineCount > 10
    }

    private fun getQAndAAPICall() {
        // Only SUCCESS changes the view; loading and errors leave the Q&A section as it was. The
        // title counts the entries returned.
        viewModel.getQAndA(viewModel.productId, 0, 0).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    val detail = binding.layoutDetailPD
                    if (it.data != null && it.data!!.isNotEmpty()) {
                        detail.tvQandATitle.text = "Q&A (${it.data!!.size})"
                        detail.tvNoQandA.visibility = View.GONE
                        detail.rvQandAList.visibility = View.VISIBLE
                        detail.rvQandAList.layoutManager = LinearLayoutManager(requireContext())
                        detail.rvQandAList.adapter = QueAndAnsListAdapter(it.data!!, "showLess")
                    } else {
                        detail.tvNoQandA.visibility = View.VISIBLE
                        detail.rvQandAList.visibility = View.GONE
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun loadCartData() {
        // No loading dialog here. An error only shows a snackbar and leaves the badge unchanged.
        cartViewModel.getCartDetail().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.ERROR -> {
                    showSnackBar(binding.root, "server err!! for total product count in cart")
                }
                Resource.Status.SUCCESS -> {
                    calculateTotalCount(it.data!!.productInfo)
                    showCartCount()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Counts units, not lines: cart lines with quantities 2 and 3 give 5.
     */
    private fun calculateTotalCount(productInfo: ArrayList<CartResponseData.ProductInfo>) {
        totalCountInCart = 0
        for (i in 0 until productInfo.size) {
            totalCountInCart += productInfo[i].qty
        }
    }

    private fun showCartCount() {
        val tvCartCount = binding.layoutDetailPD.tvCartCount
        // A zero count hides the badge rather than showing 0.
        if (totalCountInCart == 0) {
            tvCartCount.text = ""
            tvCartCount.visibility = View.GONE
        } else {
            tvCartCount.text = totalCountInCart.toString()
            tvCartCount.visibility = View.VISIBLE
        }
    }

    private fun shareProduct() {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // Shares sharedUrl as plain text through the system chooser.
            putExtra(Intent.EXTRA_TEXT, viewModel.p2PDResponse.sharedUrl)
            type = "text/plain"
        }
        startActivity(Intent.createChooser(shareIntent, "Share"))
    }

    private fun updateWishListAPICall() {
        // Requests the opposite of isFav. The local flag and the cached response flip only on
        // success, so the return path shows the new state.
        viewModel.updateWishList(viewModel.productId, !isFav).observe(viewLifecycleOwner) {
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
                    isFav = !isFav
                    viewModel.p2PDResponse.isFav = isFav
                    binding.layoutDetailPD.ivWishListPD.isSelected = isFav
                }
            }
        }
    }

    /*** variant bottom sheet ***/

    private fun showVariantBottomSheet() {
        // Builds a new sheet from the cached product each time it opens. Up to four variant rows
        // are shown, named after the first four variants; with no real variants, all rows and the
        // title are hidden. The lists, price, stock and count come from the state kept here and in
        // the view model.
        val data = viewModel.p2PDResponse
        val sheet = LayoutP2VariantBottomSheetBinding.inflate(layoutInflater)
        sheetBinding = sheet
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(sheet.root)
        // Clearing sheetBinding on dismiss stops later updates from touching a closed sheet.
        dialog.setOnDismissListener { sheetBinding = null }
        bottomSheetDialog = dialog

        sheet.tvItemName.text = data.name
        if (data.productImage.isNotEmpty()) {
            Glide.with(this).load(data.productImage[0].url).centerCrop().into(sheet.ivItem)
        }

        // Same rule as in setUpView: no variants, or a first variant named Default, counts as
        // none.
        val hasVariant = data.variant.isNotEmpty() && data.variant[0].name != "Default"
        val layouts = listOf(sheet.layoutVariant1, sheet.layoutVariant2, sheet.layoutVariant3, sheet.layoutVariant4)
        val titles = listOf(sheet.tvVariant1, sheet.tvVariant2, sheet.tvVariant3, sheet.tvVariant4)
        for (i in 0 until 4) {
            if (hasVariant && i < data.variant.size) {
                layouts[i].visibility = View.VISIBLE
                titles[i].text = data.variant[i].name
            } else {
                layouts[i].visibility = View.GONE
            }
        }
        if (!hasVariant) {
            sheet.tvTitleVariation.visibility = View.GONE
        }
        for (rv in listOf(sheet.rvVariant1, sheet.rvVariant2, sheet.rvVariant3, sheet.rvVariant4)) {
            rv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
        // selectedPositions and the fetched lists let a reopened sheet show the earlier picks.
        setUpVariantLists(sheet)

        // A chosen SKU shows its own prices; otherwise the product's prices are shown.
        if (viewModel.skuID != 0) {
            val sku = viewModel.selectedSKU
            setUpSheetPrice(sheet, sku.promotePercent, sku.promotePrice, sku.originalPrice)
        } else {
            setUpSheetPrice(sheet, data.promotePercent, data.promotePrice, data.originalPrice)
        }
        sheet.tvAvailableQty.text = "Available Qty : $availableQty"
        // Only written here. addToCart and buyNow use productCount, not text typed into this
        // field.
        sheet.etItemCount.setText(productCount.toString(), TextView.BufferType.EDITABLE)

        // Without a SKU, it asks for a variant. With stock, it adds one up to availableQty; at 3
        // of 3, another press disables the button and shows the no-more toast. With zero stock, it
        // shows the cannot-order toast in the chosen language.
        sheet.btnCountIncreaseP2.setOnClickListener {
            if (viewModel.skuID == 0) {
                showSelectVariantToast()
            } else if (availableQty != 0) {
                if (productCount >= availableQty) {
                    sheet.btnCountIncreaseP2.setImageResource(R.drawable.ic_add_count_disable)
                    showNoMoreProductToast()
                } else {
                    productCount++
                    sheet.btnCountReduceP2.setImageResource(R.drawable.ic_reduce_count)
                    sheet.etItemCount.setText(productCount.toString(), TextView.BufferType.EDITABLE)
                }
            } else {
                if (isEnglish) {
                    showToast(requireActivity(), "Can not order!")
                } else if (isUnicode) {
                    showToast(requireActivity(), "မှာယူ၍ မရနိုင်ပါ")
                } else if (isZawgyi) {
                    showToast(requireActivity(), "မွာယူ၍ မရႏိုင္ပါ")
                }
            }
        }

        // Re-enables the increase icon, lowers the count to no less than 1 and disables this icon
        // at 1. With zero stock, the count is left as is.
        sheet.btnCountReduceP2.setOnClickListener {
            sheet.btnCountIncreaseP2.setImageResource(R.drawable.ic_add_count)
            if (availableQty != 0) {
                if (productCount > 1) {
                    productCount--
                    sheet.etItemCount.setText(productCount.toString(), TextView.BufferType.EDITABLE)
                }
                if (productCount == 1) {
                    sheet.btnCountReduceP2.setImageResource(R.drawable.ic_reduce_count_disable)
                }
            }
        }

        sheet.layoutAddToCartP2.setOnClickListener { addToCart() }
        sheet.BtnAddToCart.setOnClickListener { addToCart() }
        sheet.layoutBuyNow.setOnClickListener { buyNow() }
        sheet.BtnBuyNow.setOnClickListener { buyNow() }

        dialog.show()
    }

    /**
     * Rebuilds all four adapters. Variant 1 comes from the product's own values and variants 2 to
     * 4 from the lists fetched for earlier picks, each marked by its stored position.
     */
    private fun setUpVariantLists(sheet: LayoutP2VariantBottomSheetBinding) {
        sheet.rvVariant1.adapter =
            ColorVariantListAdapter(viewModel.p2PDResponse.variantValues, this, selectedPositions[0])
        sheet.rvVariant2.adapter = Variant2ListAdapter(variant2List, this, selectedPositions[1])
        sheet.rvVariant3.adapter = Variant3ListAdapter(variant3List, this, selectedPositions[2])
        sheet.rvVariant4.adapter = Variant4ListAdapter(variant4List, this, selectedPositions[3])
    }

    // a value of variant [index] was chosen: the later variants are chosen again
    private fun onVariantValueClick(index: Int, vValue: P2ProductDetailResponse.VariantValue, position: Int) {
        // Example with Colour and Size: picking Red at index 0 clears the Size pick and lists,
        // fetches the Size values and shows Red. Picking M next completes the names, so Red,M is
        // looked up as the SKU value.
        val data = viewModel.p2PDResponse
        selectedPositions[index] = position.toString()
        selectedValueNames[index] = vValue.valueName
        for (i in index + 1 until 4) {
            selectedPositions[i] = ""
            selectedValueNames[i] = null
        }
        // Only the lists after the picked variant are emptied, so a pick at index 1 keeps
        // variant2List.
        if (index < 1) variant2List = listOf()
        if (index < 2) variant3List = listOf()
        if (index < 3) variant4List = listOf()
        sheetBinding?.let { setUpVariantLists(it) }

        // The last variant has nothing after it, so no fetch happens.
        if (index + 1 < data.variant.size) {
            // This pick's variant and value, plus the next variant's id, are stored just before
            // getVariantValueP2, which is called without arguments.
            viewModel.selectedVariantId = data.variant[index].variantId
            viewModel.selectedValueId = vValue.valueId
            viewModel.currentVariantId = data.variant[index + 1].variantId
            getVariantValueAPICall(index + 1)
        }

        // Only the first variant.size slots count, and a null among them means the SKU is not
        // complete yet.
        if (selectedValueNames.take(data.variant.size).all { it != null }) {
            updateSKUValue(selectedValueNames.take(data.variant.size).joinToString(","))
        } else {
            // An incomplete pick clears the SKU and stock, and the variant text shows the names
            // picked so far.
            viewModel.skuID = 0
            availableQty = 0
            binding.layoutDetailPD.tvVariants.text = selectedValueNames.filterNotNull().joinToString(",")
            setUpSelectedSkuColorList(selectedValueNames[0] ?: "")
        }
    }

    override fun onVariant1ItemClick(vValue: P2ProductDetailResponse.VariantValue, position: Int) {
        onVariantValueClick(0, vValue, position)
    }

    override fun onVariant2ItemClick(vValue: P2ProductDetailResponse.VariantValue, position: Int) {
        onVariantValueClick(1, vValue, position)
    }

    override fun onVariant3ItemClick(vValue: P2ProductDetailResponse.VariantValue, position: Int) {
        onVariantValueClick(2, vValue, position)
    }

    override fun onVariant4ItemClick(vValue: P2ProductDetailResponse.VariantValue, position: Int) {
        onVariantValueClick(3, vValue, position)
    }

    private fun getVariantValueAPICall(index: Int) {
        // The result fills the list after the picked variant and redraws an open sheet. An error
        // shows a toast and leaves that list as it is.
        viewModel.getVariantValueP2().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), it.errorMsg.toString())
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    when (index) {
                        1 -> variant2List = it.data!!
                        2 -> variant3List = it.data!!
                        3 -> variant4List = it.data!!
                    }
                    sheetBinding?.let { sheet -> setUpVariantLists(sheet) }
                }
            }
        }
    }

    /**
     * Looks up the SKU whose value string equals skuValue exactly, and stores skuValue either way.
     * If found, it stores the SKU, sets its stock and a count of 1 (0 without stock), shows its
     * price and refreshes an open sheet. If not found, it clears the SKU, zeroes stock and count,
     * and shows the no-more toast.
     */
    private fun updateSKUValue(skuValue: String) {
        val data = viewModel.p2PDResponse
        viewModel.skuValue = skuValue
        val sku = data.skuValue.firstOrNull { it.value == viewModel.skuValue }
        if (sku != null) {
            viewModel.selectedSKU = sku
            viewModel.skuID = sku.skuId
            availableQty = sku.qty
            productCount = if (availableQty > 0) 1 else 0
            setUpPrice(sku.promotePercent, sku.promotePrice, sku.originalPrice)
            binding.layoutDetailPD.tvVariants.text = skuValue
            setUpSelectedSkuColorList(selectedValueNames[0] ?: "")
            sheetBinding?.let { sheet ->
                sheet.tvAvailableQty.text = "Available Qty : $availableQty"
                sheet.etItemCount.setText(productCount.toString(), TextView.BufferType.EDITABLE)
                // The count starts at 1, so increasing is possible only with more than one in
                // stock; with exactly 1, the icon starts disabled.
                sheet.btnCountIncreaseP2.setImageResource(
                    if (availableQty > 1) R.drawable.ic_add_count else R.drawable.ic_add_count_disable
                )
                sheet.btnCountReduceP2.setImageResource(R.drawable.ic_reduce_count_disable)
                // A SKU image, when present, replaces the product image in the sheet.
                if (sku.productSkuImages.isNotEmpty()) {
                    Glide.with(this).load(sku.productSkuImages[0].url).centerCrop().into(sheet.ivItem)
                }
            }
            // A matched SKU with no stock still becomes the choice, but the user is told nothing
            // more can be ordered.
            if (availableQty <= 0) {
                showNoMoreProductToast()
            }
        } else {
            viewModel.skuID = 0
            availableQty = 0
            productCount = 0
            sheetBinding?.let { sheet ->
                sheet.tvAvailableQty.text = "Available Qty : 0"
                sheet.etItemCount.setText("0", TextView.BufferType.EDITABLE)
                sheet.btnCountIncreaseP2.setImageResource(R.drawable.ic_add_count_disable)
            }
            showNoMoreProductToast()
        }
    }

    // the images of the first variant's values, the chosen one marked
    private fun setUpSelectedSkuColorList(selectedValue: String) {
        // Shows only the first variant's values that carry an image URL, and hides the list when
        // there are none. The value name passed in tells the adapter which one to mark.
        val detail = binding.layoutDetailPD
        val colorValues = viewModel.p2PDResponse.variantValues.filter { !it.url.isNullOrEmpty() }
        if (colorValues.isEmpty()) {
            detail.rvSelectedSKUColorlist.visibility = View.GONE
        } else {
            detail.rvSelectedSKUColorlist.visibility = View.VISIBLE
            detail.rvSelectedSKUColorlist.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            detail.rvSelectedSKUColorlist.adapter = SelectedSkuColorListAdapter(colorValues, selectedValue)
        }
    }

    /**
     * Checks in order: login, a chosen SKU, then stock and a non-zero count. Only then is the
     * request built.
     */
    private fun addToCart() {
        if (!IS_LOGIN && !IS_FACEBOOK_LOGIN) {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        } else if (viewModel.skuID == 0) {
            showSelectVariantToast()
        } else if (availableQty <= 0 || productCount == 0) {
            showNoMoreProductToast()
        } else {
            val addToCartRequestData = AddToCartRequestData()
            addToCartRequestData.productId = viewModel.productId
            addToCartRequestData.qty = productCount
            addToCartRequestData.skuId = viewModel.skuID
            addToCartAPICall(addToCartRequestData)
        }
    }

    private fun addToCartAPICall(addToCartRequestData: AddToCartRequestData) {
        viewModel.addToCart(addToCartRequestData).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), it.errorMsg.toString())
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // Stock and the cached SKU quantity are lowered locally and the badge is
                    // raised without refetching. With stock 5, adding 2 leaves 3 and adds 2 to the
                    // badge.
                    availableQty -= addToCartRequestData.qty
                    totalCountInCart += addToCartRequestData.qty
                    showCartCount()
                    for (i in 0 until viewModel.p2PDResponse.skuValue.size) {
                        if (viewModel.p2PDResponse.skuValue[i].skuId == addToCartRequestData.skuId) {
                            viewModel.p2PDResponse.skuValue[i].qty -= addToCartRequestData.qty
                        }
                    }
                    // The next sheet starts at 1 again, or at 0 if this add used the last of the
                    // stock.
                    productCount = if (availableQty > 0) 1 else 0
                    bottomSheetDialog?.dismiss()
                }
            }
        }
    }

    /**
     * Same checks as addToCart, but nothing is added here. The product, SKU and count go to
     * CartActivity as extras, and this activity stays open.
     */
    private fun buyNow() {
        if (!IS_LOGIN && !IS_FACEBOOK_LOGIN) {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        } else if (viewModel.skuID == 0) {
            showSelectVariantToast()
        } else if (availableQty <= 0 || productCount == 0) {
            showNoMoreProductToast()
        } else {
            bottomSheetDialog?.dismiss()
            val intent = Intent(context, CartActivity::class.java)
            intent.putExtra("callFor", "cart")
            intent.putExtra("from", "cartBuyNow")
            intent.putExtra("productID", viewModel.productId)
            intent.putExtra("skuID", viewModel.skuID)
            intent.putExtra("productCount", productCount)
            startActivity(intent)
        }
    }

    private fun showSelectVariantToast() {
        // Names every variant so the user sees what to pick. Nothing shows when no language flag
        // is set.
        val names = viewModel.p2PDResponse.variant.joinToString(" ၊ ") { it.name }
        if (isEnglish) {
            showToast(requireContext(), "Select $names")
        } else if (isUnicode) {
            showToast(requireContext(), "$names ရွေးချယ်ပါ")
        } else if (isZawgyi) {
            showToast(requireContext(), "$names \u1031\u1090\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b")
        }
    }

    private fun showNoMoreProductToast() {
        if (isEnglish) {
            showToast(requireContext(), "No more products!")
        } else if (isUnicode) {
            showToast(requireContext(), "ပစ္စည်းအရေအတွက် ထပ်မရှိတော့ပါ")
        } else if (isZawgyi) {
            showToast(requireContext(), "ပစၥည္းအေရအတြက္ ထပ္မရွိေတာ့ပါ")
        }
    }

    override fun onDestroyView() {
        // The sheet's buttons call methods that use binding and viewLifecycleOwner, so the sheet
        // must not outlive the view.
        bottomSheetDialog?.dismiss()
        super.onDestroyView()
    }
}
