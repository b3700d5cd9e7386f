/*
 * Shows one product's detail screen and drives the purchase flow for it. productDetailAPICall
 * resets the shared ProductDetailViewModel and fetches the product. On success, setUpView fills
 * prices, description, video, image slider, categories, tags and the variant spinners, and
 * related-by-tag and related-by-category lists are then requested. Choosing a spinner value
 * fetches the next variant's values, and updateSKUValue joins the chosen names into a
 * comma-separated key matched against the product's SKU list to set stock, price and skuID. The
 * quantity buttons and add-to-cart read that state; add-to-cart plays a fly animation, then posts
 * the request and adjusts local stock and the cart badge.
 */
package com.jalroza.maymayshopbuyer.ui.productdetail

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.snackbar.Snackbar
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.data.BaseRepository
import com.jalroza.maymayshopbuyer.interfaces.ProductClickListener
import com.jalroza.maymayshopbuyer.model.request.AddToCartRequestData
import com.jalroza.maymayshopbuyer.model.response.CartResponseData
import com.jalroza.maymayshopbuyer.model.response.ProductDetailResponse
import com.jalroza.maymayshopbuyer.model.response.SkuValue
import com.jalroza.maymayshopbuyer.model.response.Tags
import com.jalroza.maymayshopbuyer.model.viewmodels.CartViewModel
import com.jalroza.maymayshopbuyer.model.viewmodels.ProductDetailViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.ui.cart.CartActivity
import com.jalroza.maymayshopbuyer.ui.login.LoginActivity
import com.jalroza.maymayshopbuyer.ui.productdetail.adapter.ProductImageListAdapter
import com.jalroza.maymayshopbuyer.ui.productdetail.adapter.RVMatchProductListAdapter
import com.jalroza.maymayshopbuyer.ui.productdetail.adapter.RVProductCategoryListAdapter
import com.jalroza.maymayshopbuyer.ui.productdetail.adapter.RVRelatedProductListAdapter
import com.jalroza.maymayshopbuyer.ui.productdetail.adapter.RVTagsListAdapter
import com.jalroza.maymayshopbuyer.ui.search.SearchActivity
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.CircleAnimationUtil
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.decimalSeparator
import com.jalroza.maymayshopbuyer.util.showToast
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView
import com.r0adkll.slidr.model.SlidrInterface
import java.util.regex.Pattern
import kotlin.properties.Delegates

/**
 * Acts as the ProductClickListener handed to the match and related product adapters, so tapping
 * one of those products reloads this same screen through onItemClick instead of opening another
 * one.
 */
class ProductDetailFragment : Fragment(), ProductClickListener{

    private lateinit var loadingDialog : LoadingDialog
    private lateinit var langSharedPref : LanguageSharedPreference
    /**
     * Entries for the first variant spinner. setUpView may put the first variant's name at
     * position 0 as a header, then appends every value in variantValues. The spinner 1 listener
     * ignores position 0 and getVariantValueAPICall indexes variantValues with position minus one,
     * so that one-entry offset has to be kept.
     */
    private val name1List: MutableList<String> = mutableListOf()
    /**
     * Entries for spinner 2: the second variant's name until the first spinner's values arrive,
     * after which processAPICall clears it and fills it with the fetched value names.
     * spinner2Adapter reads this same list object, so every change must be followed by
     * notifyDataSetChanged.
     */
    private val name2List: MutableList<String> = mutableListOf()
    /**
     * Entries for spinners 3 and 4, filled the same way from the "s2" and "s3" fetches in
     * processAPICall.
     */
    private var name3List: MutableList<String> = mutableListOf()
    private var name4List: MutableList<String> = mutableListOf()
    /**
     * Makes the horizontal image list settle on exactly one image per swipe; setUpView attaches it
     * to the image RecyclerView.
     */
    private val snapHelper: SnapHelper = PagerSnapHelper()
    private lateinit var imageAdapter: ProductImageListAdapter
    /**
     * Number of indicator dots, equal to the number of product images. dots holds one ImageView
     * per image, and the scroll listener in doForSlider indexes it by the first visible image
     * position.
     */
    private var dotscount = 0
    private var dots: Array<ImageView?>? = null
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var matchProductAdapter: RVMatchProductListAdapter
    private lateinit var relatedProductAdapter: RVRelatedProductListAdapter
    /**
     * Both view models are scoped to the host activity, so the productId read in onViewCreated and
     * the SKU and variant state written here live on the activity-wide instances.
     */
    private val viewModel: ProductDetailViewModel by activityViewModels()
    private val cartViewModel: CartViewModel by activityViewModels()
    private lateinit var sharedPref: AppSharedPreference
    /**
     * Set from AppSharedPreference in onViewCreated. Delegates.notNull throws
     * IllegalStateException on any read before that assignment; onStart and onResume run after
     * onViewCreated, so their reads find a value.
     */
    private var IS_LOGIN: Boolean by Delegates.notNull()
    private var IS_FACEBOOK_LOGIN: Boolean by Delegates.notNull()
    /**
     * Quantity to add. updateSKUValue resets it to 1 or 0 depending on stock, the plus button caps
     * it at availableQty, the minus button keeps it at 1 or more, and it becomes the qty of the
     * add-to-cart request.
     */
    private var productCount : Int = 1
    private lateinit var spinner1Adapter: ArrayAdapter<String>
    private lateinit var spinner2Adapter: ArrayAdapter<String>
    private lateinit var spinner3Adapter: ArrayAdapter<String>
    private lateinit var spinner4Adapter: ArrayAdapter<String>
    private var categoryAdapter : RVProductCategoryListAdapter? = null
    private var tagAddapter : RVTagsListAdapter ?= null
    /**
     * Lock for the add-to-cart button. It is set when an add starts or when the matched SKU has no
     * stock, so further taps do nothing. It is cleared by either add-to-cart response, by a
     * successful variant fetch, or by matching an in-stock SKU, and each of these also restores
     * the enabled background.
     */
    private var isClicked = false
    /**
     * Stock of the currently matched SKU. It is copied from SkuValue.qty in updateSKUValue and
     * lowered locally after each successful add; at 0 the quantity buttons refuse to add.
     */
    private var availableQty : Int = 0
    /**
     * Units of this product added during this visit. It is reset to 0 for each loaded product and
     * raised by productCount after each successful add.
     */
    private var productCountInCart : Int = 0
    /**
     * Sum of qty over every cart line, computed by calculateTotalCount and shown on the cart
     * badge. Successful adds raise it locally without refetching the cart.
     */
    private var totalCountInCart : Int = 0
    /**
     * Tag ids of the current product, passed as the tagIDList extra by the more-matching-products
     * link.
     */
    private var tagIdList : ArrayList<Int> = arrayListOf()
    private var productCost : Int = 0
    /**
     * Record whether the select-a-variant prompt has already been shown by the plus button (PD) or
     * by the add-to-cart button (ATK). The first prompt can name two variants; once either flag is
     * true, later prompts name only the first variant. This class only ever sets them to true.
     */
    private var isSdkSelectedForPD = false
    private var isSdkSelectedForATK = false
    /**
     * Language choice from LanguageSharedPreference. Every user message is picked by an if/else-if
     * chain in the order English, Unicode, Zawgyi; if none of the three is true, no toast is shown
     * and no Name extra is added to the search intents.
     */
    private var isUnicode : Boolean = false
    private var isZawgyi : Boolean = false
    private var isEnglish : Boolean = false
    private var slider: SlidrInterface? = null



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // LoadingDialog needs the activity, and it is created here before any request can show it;
        // view lookups wait until onViewCreated.
        loadingDialog = LoadingDialog(requireActivity())
        langSharedPref = LanguageSharedPreference(requireContext())

        return inflater.inflate(R.layout.fragment_product_detail, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Login and language flags are read once per view creation; onStart, onResume and the
        // click handlers all use these stored values.
        sharedPref = AppSharedPreference(requireContext())
        IS_LOGIN=  sharedPref.getValueBoolean(getString(R.string.key_is_login), false)
        IS_FACEBOOK_LOGIN = sharedPref.getValueBoolean(getString(R.string.key_is_facebook_register), false)

        isUnicode= langSharedPref.getValueBoolean("unicode", false)
        isZawgyi= langSharedPref.getValueBoolean("zawgyi", false)
        isEnglish= langSharedPref.getValueBoolean("english", false)

        // The cart badge is fetched only when the user is logged in, by either login flag.
        if (IS_LOGIN || IS_FACEBOOK_LOGIN) {
            loadCartData()
        }
        requireView().findViewById<ImageView>(R.id.iconBack).setOnClickListener {
            requireActivity().onBackPressed()
        }

        // viewModel.productId is evaluated as the argument before productDetailAPICall resets it
        // to 0, so the id already on the shared view model is the one requested.
        productDetailAPICall(viewModel.productId)

        // Spinners 2 to 4 start with listeners that recompute the SKU from all four current
        // selections. An empty spinner's selectedItem is null, and the cast to Any? turns it into
        // the text "null", which enters the key only when the variant count reaches that spinner.
        // doS2SelectedListener, doS3SelectedListener and doS4SelectedListener later replace these
        // listeners.
        requireView().findViewById<Spinner>(R.id.spinner2SKU).onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                p2: Int,
                p3: Long
            ) {
                // Matching is skipped until a product with SKUs has loaded; after each reset
                // productDetailData is a default-constructed ProductDetailResponse.
                if(viewModel.productDetailData.skuValue != null){
                    if(viewModel.productDetailData.skuValue.isNotEmpty()){

                        updateSKUValue(requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItem.toString(),requireView().findViewById<Spinner>(R.id.spinner2SKU).selectedItem.toString(), (requireView().findViewById<Spinner>(R.id.spinner3SKU).selectedItem as Any?).toString(), (requireView().findViewById<Spinner>(R.id.spinner4SKU).selectedItem as Any?).toString())
                    }
                }


            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }
        requireView().findViewById<Spinner>(R.id.spinner3SKU).onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                p2: Int,
                p3: Long
            ) {
                if(viewModel.productDetailData.skuValue != null){
                    if(viewModel.productDetailData.skuValue.isNotEmpty()){

                        updateSKUValue(requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItem.toString(),requireView().findViewById<Spinner>(R.id.spinner2SKU).selectedItem.toString(), (requireView().findViewById<Spinner>(R.id.spinner3SKU).selectedItem as Any?).toString(), (requireView().findViewById<Spinner>(R.id.spinner4SKU).selectedItem as Any?).toString())
                    }
                }


            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }

        requireView().findViewById<Spinner>(R.id.spinner4SKU).onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                p2: Int,
                p3: Long
            ) {
                if(viewModel.productDetailData.skuValue != null){
                    if(viewModel.productDetailData.skuValue.isNotEmpty()){

                        updateSKUValue(requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItem.toString(),requireView().findViewById<Spinner>(R.id.spinner2SKU).selectedItem.toString(), (requireView().findViewById<Spinner>(R.id.spinner3SKU).selectedItem as Any?).toString(), (requireView().findViewById<Spinner>(R.id.spinner4SKU).selectedItem as Any?).toString())
                    }
                }


            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }

        // Opens search with searchType 3, the main category id, the current product name and the
        // tag id list. The Name extra is the localized title for the results.
        requireView().findViewById<TextView>(R.id.tvMoreMatchProduct).setOnClickListener {
            val intent= SearchActivity.newIntent(requireContext())
            intent.putExtra("searchType",3)
            intent.putExtra("categoryID",viewModel.mainCategoryID)
            intent.putExtra("from","productDetail")
            if(isEnglish){
                intent.putExtra("Name",resources.getString(R.string.relatedProductByTag_eng))
            } else if(isUnicode){
                intent.putExtra("Name",resources.getString(R.string.relatedProductByTag_uni))
            } else if(isZawgyi){
                intent.putExtra("Name",resources.getString(R.string.relatedProductByTag_zg))
            }
            intent.putExtra("pName",viewModel.productDetailData.name)
            intent.putExtra("tagIDList",tagIdList)
            startActivity(intent)
        }
        // Same as the link above but with searchType 2 and no tag or product-name extras.
        // mainCategoryID is the value productByRelatedCategoryAPICall stored for the loaded
        // product.
        requireView().findViewById<TextView>(R.id.tvMoreRelatedProduct).setOnClickListener {
            val intent= SearchActivity.newIntent(requireContext())
            intent.putExtra("searchType",2)
            intent.putExtra("categoryID",viewModel.mainCategoryID)
            intent.putExtra("from","productDetail")
            if(isEnglish){
                intent.putExtra("Name",resources.getString(R.string.relatedProductByCategory_eng))
            } else if(isUnicode){
                intent.putExtra("Name",resources.getString(R.string.relatedProductByCategory_uni))
            } else if(isZawgyi){
                intent.putExtra("Name",resources.getString(R.string.relatedProductByCategory_zg))
            }

            requireContext().startActivity(intent)
        }
        // Shares a plain-text product link built from viewModel.productId through the system
        // chooser. That id is the one stored from the last successful detail response.
        requireView().findViewById<ImageView>(R.id.ivShare)
            .setOnClickListener{
                val shareBody ="https://shop.example/productdetails?productId=${viewModel.productId}"
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, shareBody)
                    type = "text/plain"
                }
                startActivity(Intent.createChooser(shareIntent, "Share"))


            }
        // Plus button. The checks run in order. First, a variant must be picked: spinner 1 must be
        // off its header at position 0, unless the first variant is "Default". Then stock must be
        // non-zero. Finally the count rises by one, up to availableQty. Example: with availableQty
        // 3 and productCount 3, the limit message appears and the icon greys out instead of
        // incrementing.
        requireView().findViewById<ImageView>(R.id.btnAddProductCount)
            .setOnClickListener {
                // First prompt: it names one variant for a single-variant product and the first
                // two otherwise, then sets isSdkSelectedForPD so later taps fall to the next
                // branch.
                if((requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItemPosition == 0 && !isSdkSelectedForPD && !isSdkSelectedForATK) && viewModel.productDetailData.variant[0].name != "Default"){
                    if(viewModel.productDetailData.variant.size == 1){
                        if(isEnglish){
                            showToast(requireContext(),"Select "+viewModel.productDetailData.variant[0].name )
                        }else if (isUnicode){
                            showToast(requireContext(),viewModel.productDetailData.variant[0].name +" ရွေးချယ်ပါ")
                        }else if (isZawgyi) {
                            showToast(requireContext(), viewModel.productDetailData.variant[0].name + " \u1031\u1090\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b")
                        }


                    }else{
                        if(isEnglish){
                            showToast(requireContext(), "Select " + viewModel.productDetailData.variant[0].name + " ၊ " + viewModel.productDetailData.variant[1].name)
                        }else if (isUnicode) {
                            showToast(requireContext(), viewModel.productDetailData.variant[0].name + " ၊ " + viewModel.productDetailData.variant[1].name + " ရွေးချယ်ပါ")
                        }else if (isZawgyi) {
                            showToast(requireContext(), viewModel.productDetailData.variant[0].name + " ၊ " + viewModel.productDetailData.variant[1].name + " \u1031\u1090\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b")
                        }

                    }

                    isSdkSelectedForPD = true
                }else if(((requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItemPosition == 0 && isSdkSelectedForPD) || (requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItemPosition == 0 && !isSdkSelectedForPD && isSdkSelectedForATK))&& viewModel.productDetailData.variant[0].name != "Default"){
                    // Reached when spinner 1 is still at position 0 and either prompt flag is
                    // already set; only the first variant is named.
                    if(isEnglish){
                        showToast(requireActivity(),"Select "+viewModel.productDetailData.variant[0].name )
                    }else if (isUnicode){
                        showToast(requireActivity(),viewModel.productDetailData.variant[0].name+" ရွေးချယ်ပါ")
                    }else if(isZawgyi) {
                        showToast(requireActivity(), viewModel.productDetailData.variant[0].name + " \u1031\u1090\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b")
                    }
                } else if(availableQty != 0){
                    // The count already equals the stock, so the icon is greyed out and the count
                    // is left unchanged.
                    if(productCount == availableQty){
                        requireView().findViewById<ImageView>(R.id.btnAddProductCount)
                            .setImageResource(R.drawable.ic_add_count_disable)
                        if(isEnglish){
                            showToast(requireContext(),"No more products!")
                        }else if (isUnicode){
                            showToast(requireContext(),"ပစ္စည်းအရေအတွက် ထပ်မရှိတော့ပါ")
                        }else if (isZawgyi) {
                            showToast(requireContext(), "ပစၥည္းအေရအတြက္ ထပ္မရွိေတာ့ပါ")
                        }
                    }else{
                        // Leaving 1 makes minus usable again, so its icon is restored before
                        // incrementing.
                        if(productCount == 1){
                            requireView().findViewById<ImageView>(R.id.btnReduceProductCount)
                                .setImageResource(R.drawable.ic_reduce_count)
                        }
                        productCount++
                        requireView().findViewById<EditText>(R.id.etProductCountPDetail).setText(productCount.toString(),
                            TextView.BufferType.EDITABLE)
                    }

                }else{
                    // availableQty is 0 here, so this SKU cannot be ordered at any quantity.
                    if(isEnglish){
                        showToast(requireActivity(),"Can not order!")
                    }else if (isUnicode){
                        showToast(requireActivity(),"မှာယူ၍ မရနိုင်ပါ")
                    }else if (isZawgyi) {
                        showToast(requireActivity(), "မွာယူ၍ မရႏိုင္ပါ")
                    }
                }


        }
        // Minus button. It always restores the plus icon, because lowering the count leaves room
        // below the limit; with no stock it changes nothing else. At 1 the count is kept and the
        // minus icon greys out, so this button never takes the count below 1.
        requireView().findViewById<ImageView>(R.id.btnReduceProductCount)
            .setOnClickListener {
                requireView().findViewById<ImageView>(R.id.btnAddProductCount)
                    .setImageResource(R.drawable.ic_add_count)
                if (availableQty != 0) {
                    if (productCount > 1) {
                        productCount--
                        requireView().findViewById<EditText>(R.id.etProductCountPDetail)
                            .setText(
                                productCount.toString(),
                                TextView.BufferType.EDITABLE
                            )
                    } else if (productCount == 1) {
                        requireView().findViewById<EditText>(R.id.etProductCountPDetail)
                            .setText(
                                "1",
                                TextView.BufferType.EDITABLE
                            )
                        requireView().findViewById<ImageView>(R.id.btnReduceProductCount)
                            .setImageResource(R.drawable.ic_reduce_count_disable)
                    }
                }
            }

        // Add-to-cart. A guest is sent to LoginActivity. A logged-in user gets the same variant
        // prompts as the plus button, sharing the two prompt flags. After that, isClicked blocks
        // repeated taps while the fly animation and the request run.
        requireView().findViewById<RelativeLayout>(R.id.layoutAddToCart)
            .setOnClickListener {
                if (IS_LOGIN || IS_FACEBOOK_LOGIN){
                    // The first prompt lists the first two variant names when there are several,
                    // or one name otherwise, then sets isSdkSelectedForATK.
                    if((requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItemPosition == 0 && !isSdkSelectedForATK && !isSdkSelectedForPD) && viewModel.productDetailData.variant[0].name != "Default"){
                        if(viewModel.productDetailData.variant.size > 1){
                            if(isEnglish){
                                showToast(requireContext(),"Select "+ viewModel.productDetailData.variant[0].name + " ၊ " + viewModel.productDetailData.variant[1].name)
                            }else if (isUnicode){
                                showToast(requireContext(), viewModel.productDetailData.variant[0].name +" ၊ "+viewModel.productDetailData.variant[1].name + " ရွေးချယ်ပါ")
                            }else if (isZawgyi){
                                showToast(requireContext(), viewModel.productDetailData.variant[0].name +" ၊ "+viewModel.productDetailData.variant[1].name + " \u1031\u1090\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b")
                            }

                        }else{
                            if(isEnglish){
                                showToast(requireContext(),"Select "+ viewModel.productDetailData.variant[0].name )
                            }else if (isUnicode) {
                                showToast(requireContext(), viewModel.productDetailData.variant[0].name + " ရွေးချယ်ပါ")
                            }else if (isZawgyi) {
                                showToast(requireContext(), viewModel.productDetailData.variant[0].name + " \u1031\u1090\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b")
                            }

                        }
                        isSdkSelectedForATK = true

                    }else if(((requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItemPosition == 0 && isSdkSelectedForATK) || (requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItemPosition == 0 && !isSdkSelectedForATK && isSdkSelectedForPD))&& viewModel.productDetailData.variant[0].name != "Default"){
                        // Spinner 1 is still on position 0 after a prompt has been shown, so only
                        // the first variant is named.
                        if(isEnglish){
                            showToast(requireContext(),"Select "+ viewModel.productDetailData.variant[0].name )
                        } else if (isUnicode){
                            showToast(requireContext(),viewModel.productDetailData.variant[0].name +" ရွေးချယ်ပါ")
                        } else if (isZawgyi){
                            showToast(requireContext(),viewModel.productDetailData.variant[0].name +" \u1031\u1090\u103c\u1038\u1001\u103a\u101a\u1039\u1015\u102b")
                        }
                    } else if (!isClicked) {
                        // Locks the button and shows the disabled background before the animation;
                        // the addToCartAPICall response handlers undo both.
                        isClicked = true
                        requireView().findViewById<RelativeLayout>(R.id.layoutAddToCart)
                            .setBackgroundResource(R.drawable.rounded_pink_disable_bg)

                        // One of the two clauses holds for any productCountInCart, so this passes
                        // whenever availableQty is positive. Otherwise the out-of-stock message is
                        // shown, and the button stays locked until isClicked is cleared elsewhere.
                        if((productCountInCart <= availableQty && availableQty > 0) || (productCountInCart != availableQty && availableQty > 0)){
                            // iconCart1 holds the first product image, loaded by setUpView, and it
                            // is the view that flies to the cart area.
                            val viewLocation = requireView().findViewById<ImageView>(R.id.iconCart1)
                        makeFlyAnimation(viewLocation)
                        }else{
                            if(isEnglish){
                                showToast(requireContext(),"No more products!")
                            }else if (isUnicode){
                                showToast(requireContext(),"ပစ္စည်းအရေအတွက် ထပ်မရှိတော့ပါ")
                            }else if (isZawgyi) {
                                showToast(requireContext(), "ပစၥည္းအေရအတြက္ ထပ္မရွိေတာ့ပါ")
                            }
                            requireView().findViewById<ImageView>(R.id.btnAddProductCount)
                                .setImageResource(R.drawable.ic_add_count_disable)

                        }
                    }
                }else{
                    val loginIntent = Intent(context, LoginActivity::class.java)
                startActivity(loginIntent)
                }

            }

        // Cart icon. Logged-in users open CartActivity and this activity finishes, so going back
        // from the cart does not return here; guests are sent to login.
        requireView().findViewById<ImageView>(R.id.imgCart).setOnClickListener {
            if (IS_LOGIN || IS_FACEBOOK_LOGIN){
                val intent = Intent(context, CartActivity::class.java)
                intent.putExtra("callFor", "cart")
                startActivity(intent)
                requireActivity().finish()

            }else{
                val loginIntent = Intent(requireContext(), LoginActivity::class.java)
                startActivity(loginIntent)
            }
        }

    }

    /**
     * Uses CircleAnimationUtil with targetView as the moving view, layoutCartPD as the destination
     * and a 1000 ms move duration. The add-to-cart request is built and sent only in
     * onAnimationEnd, so the network call starts after the animation finishes. The !! calls throw
     * if attachActivity or setTargetView returns null.
     */
    private fun makeFlyAnimation(targetView: ImageView) {
        CircleAnimationUtil().attachActivity(requireActivity())!!.setTargetView(targetView)!!.setMoveDuration(1000)?.setDestView(requireView().findViewById<RelativeLayout>(R.id.layoutCartPD))
            ?.setAnimationListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // The request carries the current product id, productCount and the SKU id
                    // matched by updateSKUValue.
                    val addToCartRequestData = AddToCartRequestData()
                    addToCartRequestData.productId = viewModel.productId
                    addToCartRequestData.qty = productCount
                    addToCartRequestData.skuId = viewModel.skuID

                    // skuID 0 means no SKU has been matched for this product, because
                    // productDetailAPICall resets it to 0. Instead of a request, the user is told
                    // which variants are unselected. Example: variants Color and Size produce both
                    // names, each followed by the separator, in the message.
                    if(viewModel.skuID != 0){
                        addToCartAPICall(addToCartRequestData)
                    }else{

                        val size = viewModel.productDetailData.variant.size
                        var str = ""
                        for(i in 0 until size){
                            str += viewModel.productDetailData.variant[i].name +" ၊ "

                        }
                        if(isEnglish){
                            showToast(requireActivity(),"Not selected "+str)
                        }else if (isUnicode){
                            showToast(requireActivity(),str + " မရွေးချယ်ရသေးပါ။")
                        }else if (isZawgyi) {
                            showToast(requireActivity(), "${str} \u1019\u1031\u1090\u103c\u1038\u1001\u103a\u101a\u1039\u101b\u1031\u101e\u1038\u1015\u102b\u104b")
                        }
                    }
                    // At zero stock, the count and both quantity buttons are put in their disabled
                    // state.
                    if (availableQty == 0){
                        requireView().findViewById<EditText>(R.id.etProductCountPDetail).setText("0", TextView.BufferType.EDITABLE)
                        requireView().findViewById<ImageView>(R.id.btnAddProductCount)
                            .setImageResource(R.drawable.ic_add_count_disable)
                        requireView().findViewById<ImageView>(R.id.btnReduceProductCount)
                            .setImageResource(R.drawable.ic_reduce_count_disable)
                        productCount = 0
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })?.startAnimation()

    }

    /**
     * Fetches the cart and shows the total item quantity on the badge, hiding the badge when the
     * total is 0. It runs from onViewCreated, onStart and onResume for logged-in users; each call
     * attaches an observer, bound to viewLifecycleOwner, to the LiveData returned by
     * getCartDetail.
     */
    private fun loadCartData() {
        cartViewModel.getCartDetail().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.ERROR -> {
                    Snackbar.make(
                        requireView().findViewById<CoordinatorLayout>(R.id.parentLayout),
                        "server err!! for total product count in cart",
                        Snackbar.LENGTH_SHORT
                    ).show()

                }
                Resource.Status.SUCCESS -> {
                    // data is asserted non-null on SUCCESS. calculateTotalCount overwrites
                    // totalCountInCart, replacing any local increments from earlier adds with the
                    // server total.
                    calculateTotalCount(it.data!!.productInfo)
                    if (totalCountInCart == 0) {
                        requireView().findViewById<TextView>(R.id.tvCartCount).text = ""
                        requireView().findViewById<TextView>(R.id.tvCartCount).visibility = View.GONE
                    } else {
                        requireView().findViewById<TextView>(R.id.tvCartCount).text = totalCountInCart.toString()
                        requireView().findViewById<TextView>(R.id.tvCartCount).visibility = View.VISIBLE
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Sums qty over all cart lines into totalCountInCart. Example: lines with qty 2 and 3 give 5,
     * and an empty list gives 0.
     */
    private fun calculateTotalCount(productInfo: ArrayList<CartResponseData.ProductInfo>) {
        if (productInfo.size == 0) {
            totalCountInCart = 0
        } else {
            totalCountInCart = 0
            val size = productInfo.size
            for (i in 0 until size) {
                totalCountInCart += productInfo[i].qty
            }
        }
    }

    /**
     * Stores the product's main category, then loads related-category products and shows at most
     * six in a two-column grid. Example: 8 results show six items and the more link; exactly 6
     * show all six with the link hidden; none hides the section title.
     */
    private fun productByRelatedCategoryAPICall() {
        // Each category flagged isMainCategory overwrites the previous one, so the last flagged
        // entry wins; if none is flagged, the earlier values remain.
        for(i in viewModel.productDetailData.productCategory){
            if(i.isMainCategory){
                viewModel.mainCategoryID = i.productCategoryId
                viewModel.mainCategoryName = i.productCategoryName
           }
        }




        // The arguments 1 and 10 are passed through as given; trimming to six happens in this
        // callback.
        viewModel.getProductByRelatedCategory(1,10).observe(viewLifecycleOwner){
            when(it.status){
                Resource.Status.ERROR -> {
                    showToast(requireContext(),it.errorMsg.toString())
                }
                Resource.Status.SUCCESS -> {
                    println("product by related category >>>> "+it.data)
                    if(it.data!!.isNotEmpty()){
                        // The more link needs more than six results, while the adapter takes only
                        // the first six whenever there are six or more.
                        if(it.data!!.size >6){
                            requireView().findViewById<TextView>(R.id.tvMoreRelatedProduct).visibility = View.VISIBLE
                            requireView().findViewById<ImageView>(R.id.iconMoreRelatedProduct).visibility = View.VISIBLE

                        }else{
                            requireView().findViewById<TextView>(R.id.tvMoreRelatedProduct).visibility = View.GONE
                            requireView().findViewById<ImageView>(R.id.iconMoreRelatedProduct).visibility = View.GONE
                        }
                        if(it.data!!.size >= 6){
                            relatedProductAdapter = RVRelatedProductListAdapter(it.data!!.take(6) as MutableList,this)
                        }else{
                            relatedProductAdapter = RVRelatedProductListAdapter(it.data!!,this)
                        }

                        requireView().findViewById<RecyclerView>(R.id.rvRelatedProductListPD).layoutManager = GridLayoutManager(context,2,GridLayoutManager.VERTICAL,false)
                        requireView().findViewById<RecyclerView>(R.id.rvRelatedProductListPD).adapter = relatedProductAdapter
                    }else{
                        requireView().findViewById<RelativeLayout>(R.id.layoutTitleRelatedProduct).visibility = View.GONE
                    }
                }
                else -> {
                }

            }
        }
    }

    /**
     * Loads a product by id and rebuilds the screen. It first clears the per-product state on the
     * shared view model and in this fragment: SKU, selection ids, variant value lists, spinner
     * lists, in-cart count, tag chips and the expanded description. This keeps a product opened
     * through onItemClick from inheriting the previous product's choices.
     */
    private fun productDetailAPICall(productID: Int) {
        // productId is cleared and set again only from the response, so share and add-to-cart use
        // the id of the last successful load.
        viewModel.productDetailData = ProductDetailResponse()
        viewModel.productId = 0
        viewModel.selectedVariantId = 0
        viewModel.skuValue = ""
        viewModel.skuID = 0
        viewModel.selectedValueId =0
        viewModel.currentVariantId = 0
        if(viewModel.s1variantValueList.isNotEmpty()) {
            viewModel.s1variantValueList.clear()
        }
        if(viewModel.s2variantValueList.isNotEmpty()) {
            viewModel.s2variantValueList.clear()
        }
        if(viewModel.s3variantValueList.isNotEmpty()) {
            viewModel.s3variantValueList.clear()
        }
        if(name1List.isNotEmpty()) {
            name1List.clear()
        }
        if(name2List.isNotEmpty()) {
            name2List.clear()
        }
        if(name3List.isNotEmpty()) {
            name3List.clear()
        }
        if(name4List.isNotEmpty()) {
            name4List.clear()
        }


         productCountInCart = 0
        // The in-detail cart views are hidden for each load, and the description returns to its
        // collapsed form.
        requireView().findViewById<RelativeLayout>(R.id.layoutCartInPDetail).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.layoutCartCount).visibility = View.GONE

        requireView().findViewById<ChipGroup>(R.id.chipTagList).removeAllViews()
        requireView().findViewById<TextView>(R.id.tvReadLess).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvfullDescPD).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvProductDescPD).visibility = View.VISIBLE

        viewModel.getProductDetail(productID).observe(viewLifecycleOwner)
        {
            when(it.status){
                // A loading dialog covers the screen while the request is in flight and is hidden
                // on both outcomes.
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(),it.errorMsg.toString())
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    requireView().findViewById<View>(R.id.layoutProductDetail).visibility = View.VISIBLE
                    // The response is stored on the view model before setUpView runs, because
                    // updateSKUValue (called from setUpView) and productByRelatedCategoryAPICall
                    // read productDetailData from the view model, not from the argument.
                    viewModel.productDetailData = it.data!!
                    viewModel.productId = it.data!!.id
                    setUpView(it.data!!)
                    // tagLists holds this product's tag ids for the match request; a product with
                    // no tags skips that request and hides the match section.
                    val tagLists = ArrayList<Int>()
                    if(it.data!!.tagsList !=null && it.data!!.tagsList.isNotEmpty())
                    {
                        for(i in 0 until it.data!!.tagsList.size){
                            tagLists.add(it.data!!.tagsList[i].id)
                            tagIdList.add(it.data!!.tagsList[i].id)

                        }
                        Log.e("tagList",tagLists.size.toString())
                    }
                    if(tagLists.size > 0){
                        productByTAGAPICall(tagLists)
                    }else{
                        requireView().findViewById<RelativeLayout>(R.id.layoutTitleMatchProduct).visibility = View.GONE
                    }
                       // Related-by-category products are requested for every loaded product,
                       // after the tag request.
                       productByRelatedCategoryAPICall()




                }

            }
        }

    }

    /**
     * Requests products for the given tag ids with the arguments 1 and 10 and shows all of them,
     * untrimmed, in a horizontal list; an empty result hides the match section.
     */
    private fun productByTAGAPICall(tagLists: ArrayList<Int>) {
        viewModel.getProductByRelatedTag(tagLists,1,10).observe(viewLifecycleOwner){
            when(it.status){
                Resource.Status.ERROR -> {
                    showToast(requireContext(),it.errorMsg.toString())
                }
                Resource.Status.SUCCESS -> {
                    if(it.data!!.isNotEmpty()){
                        matchProductAdapter = RVMatchProductListAdapter(it.data!!,this)
                        requireView().findViewById<RecyclerView>(R.id.rvMatchProductListPD).layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
                        requireView().findViewById<RecyclerView>(R.id.rvMatchProductListPD).adapter = matchProductAdapter
                    }else{
                        requireView().findViewById<RelativeLayout>(R.id.layoutTitleMatchProduct).visibility = View.GONE
                    }

                }
                else -> {
                }
            }
        }
    }

    /**
     * Posts the request and, on success, updates local state instead of reloading. Stock falls and
     * both cart counters rise by productCount, and the matching SkuValue.qty in productDetailData
     * is lowered, so reselecting that SKU shows the reduced stock. productCount is then capped to
     * what is left. Example: availableQty 5 and productCount 3 give availableQty 2 and a count of
     * 2. Both outcomes unlock the button. The fragment itself is the lifecycle owner here.
     */
    private fun addToCartAPICall(addToCartRequestData: AddToCartRequestData) {
        viewModel.addToCart(addToCartRequestData).observe(this){
            when(it.status){
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(),it.errorMsg.toString())
                    isClicked = false
                    requireView().findViewById<RelativeLayout>(R.id.layoutAddToCart)
                        .setBackgroundResource(R.drawable.rounded_corner_background_pink)
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    isClicked = false
                    requireView().findViewById<RelativeLayout>(R.id.layoutAddToCart)
                        .setBackgroundResource(R.drawable.rounded_corner_background_pink)
                    availableQty -= productCount
                    productCountInCart+= productCount
                    requireView().findViewById<TextView>(R.id.tvCartCount).visibility = View.VISIBLE
                    totalCountInCart += productCount
                    requireView().findViewById<TextView>(R.id.tvCartCount).text = totalCountInCart.toString()
                    for(i in 0 until viewModel.productDetailData.skuValue.size){
                        if(viewModel.productDetailData.skuValue[i].skuId == addToCartRequestData.skuId){
                            viewModel.productDetailData.skuValue[i].qty -= productCount
                        }
                    }
                    // Keeps the next request within stock; once stock reaches 0, the count becomes
                    // 0.
                    if(productCount > availableQty){
                        productCount = availableQty
                        requireView().findViewById<EditText>(R.id.etProductCountPDetail).setText(productCount.toString(), TextView.BufferType.EDITABLE)
                    }


                }
            }
        }
    }

    /**
     * Fills every product section from the response and builds the variant spinners. It runs once
     * per successful detail load, and the name lists it appends to must already be empty, which
     * productDetailAPICall ensures.
     */
    @SuppressLint("SetTextI18n")
    private fun setUpView(data: ProductDetailResponse) {
        // With a promotion, the promoted price carries the currency suffix and the original price
        // is struck through without it; otherwise only the original price is shown, with the
        // suffix. updatePrice repeats this layout for each SKU.
        if(data.promotePercent != 0){
            requireView().findViewById<TextView>(R.id.tvPromotePercent).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvPromotePercent).text = "${data.promotePercent} % Off"
            requireView().findViewById<TextView>(R.id.tvPromotionPricePD).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvPromotionPricePD).text = "${decimalSeparator(data.promotePrice.toLong())} Ks"
            requireView().findViewById<TextView>(R.id.tvProductPricePD).setTextColor(ContextCompat.getColor(requireContext(), R.color.default_text_color))
            requireView().findViewById<TextView>(R.id.tvProductPricePD).paintFlags =
                requireView().findViewById<TextView>(R.id.tvProductPricePD).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            requireView().findViewById<TextView>(R.id.tvProductPricePD).text = "${decimalSeparator(data.price.toLong())}"

        }else{
            requireView().findViewById<TextView>(R.id.tvProductPricePD).text = "${decimalSeparator(data.price.toLong())} Ks"
        }

        requireView().findViewById<TextView>(R.id.tvProductNamePD).text = data.name
        requireView().findViewById<TextView>(R.id.tvProductDescPD).text = data.description
        requireView().findViewById<TextView>(R.id.tvfullDescPD).text = data.description

                // The name is set again, trimmed, replacing the untrimmed text set just above.
                requireView().findViewById<TextView>(R.id.tvProductNamePD).text = data.name.trim()
                requireView().findViewById<TextView>(R.id.tvProductDescPD).text = data.description
                requireView().findViewById<TextView>(R.id.tvfullDescPD).text = data.description

        // post defers the check until the TextView has been laid out, because layout and lineCount
        // describe the text only after layout. A positive ellipsis count on the last line means
        // the collapsed description was cut short.
        requireView().findViewById<TextView>(R.id.tvProductDescPD).apply {
            post {
                val layout = requireView().findViewById<TextView>(R.id.tvProductDescPD).layout
                val lines = requireView().findViewById<TextView>(R.id.tvProductDescPD).lineCount
                if (lines > 0) {
                    val ellipsisCount = layout.getEllipsisCount(lines - 1)
                    if (ellipsisCount > 0) {
                        // Text has been ellipsized
                        requireView().findViewById<TextView>(R.id.tvReadMore).visibility = View.VISIBLE
                    } else {
                        // Text has not been ellipsized
                        requireView().findViewById<TextView>(R.id.tvReadMore).visibility = View.GONE
                    }
                }
            }
        }
        // Read more and Read less swap the collapsed and full description views, so only one
        // description and one of the two links are visible at a time.
        requireView().findViewById<TextView>(R.id.tvReadMore).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tvfullDescPD).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvReadLess).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvProductDescPD).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvReadMore).visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.tvReadLess).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tvfullDescPD).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvReadMore).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvReadLess).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tvProductDescPD).visibility = View.VISIBLE
        }

        requireView().findViewById<TextView>(R.id.tvAboutProductTitlePD).text = data.name.toString()

        // The player view is registered as an observer of this fragment's lifecycle. Once the
        // player is ready, its listener passes the id parsed from clipPath to loadVideo.
        lifecycle.addObserver(requireView().findViewById<YouTubePlayerView>(R.id.youtubePlayerPD))
        requireView().findViewById<YouTubePlayerView>(R.id.youtubePlayerPD)
            .initialize({ initializedYouTubePlayer ->
                initializedYouTubePlayer.addListener(object : AbstractYouTubePlayerListener() {
                    override fun onReady() {
                        loadVideo(initializedYouTubePlayer, getYouTubeId(data.productClip.clipPath))
                    }
                }) },true)

        val url = data.productClip.clipPath

        // The title and video block are shown only for a non-empty clip path; otherwise they keep
        // the visibility set in the layout.
        if (!url.isNullOrEmpty()){
            requireView().findViewById<TextView>(R.id.tvAboutProductTitlePD).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.layoutVideo).visibility = View.VISIBLE
        }
        val ivThumbnail =requireView().findViewById<ImageView>(R.id.ivThumbnail)
        displayThumbnail(url, ivThumbnail)
        // Tapping the preview opens VideoPlayerActivity with the raw clip URL, not the parsed id.
        requireView().findViewById<RelativeLayout>(R.id.ivPreview)
            .setOnClickListener {
                if(url.isNotEmpty()){
                    val intent = Intent(requireContext(), VideoPlayerActivity::class.java)
                    intent.putExtra("url",url)
                    startActivity(intent)
                }

            }

        // Image URLs are copied in response order into a horizontal list, and snapHelper pages it
        // one image at a time.
        val imageURls = ArrayList<String>()
        for(j in 0 until data.productImage.size){
            imageURls.add(data.productImage[j].url)
        }
        layoutManager =  LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        imageAdapter = ProductImageListAdapter(imageURls)
        requireView().findViewById<RecyclerView>(R.id.rvproductImageListPD).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvproductImageListPD).adapter = imageAdapter
        snapHelper.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rvproductImageListPD))

        // The first image becomes both the flying image used by makeFlyAnimation and the circular
        // image in the cart area.
        if(data.productImage.isNotEmpty()){
            Glide.with(this).load(data.productImage[0].url.toString()).centerCrop().into(requireView().findViewById<ImageView>(R.id.iconCart1))
            Glide.with(requireContext()).load(data.productImage[0].url).circleCrop().into(requireView().findViewById<ImageView>(R.id.imgCartPD))
        }

        // Dots are built only when there is at least one image, because doForSlider marks index 0
        // active.
        if(imageAdapter.itemCount >0){
            doForSlider(imageAdapter.itemCount)
        }

        // The variant count decides which spinner rows show and which header each spinner list
        // starts with. A single variant named "Default" hides its spinner and looks up the SKU at
        // once with that name as the key. Two variants whose first one is "Default" use the key
        // "Default,Default". Counts outside 1 to 4 match no branch.
        when (data.variant.size) {
            1 -> {
                if(data.variant[0].name == "Default"){
                    requireView().findViewById<FrameLayout>(R.id.layoutSpinner1).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.layoutSpinnerRow1).visibility = View.GONE
                    updateSKUValue(data.variant[0].name.toString(),"","","")

                }else{
                    requireView().findViewById<LinearLayout>(R.id.layoutSpinnerRow1).visibility = View.VISIBLE
                    name1List.add(data.variant[0].name)
                }



            } 2 -> {
                if (data.variant[0].name != "Default") {
                    requireView().findViewById<FrameLayout>(R.id.layoutSpinner2).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.layoutSpinnerRow2).visibility = View.GONE
                    name1List.add(data.variant[0].name)
                    name2List.add(data.variant[1].name)
                }else{
                    requireView().findViewById<FrameLayout>(R.id.layoutSpinner2).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.layoutSpinnerRow2).visibility = View.GONE
                    updateSKUValue(data.variant[0].name.toString(),data.variant[0].name.toString(),"","")
                }

            } 3 -> {
                requireView().findViewById<LinearLayout>(R.id.layoutSpinnerRow2).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.layoutSpinner2).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.layoutSpinner3).visibility = View.VISIBLE
                name1List.add(data.variant[0].name)
                name2List.add(data.variant[1].name)
                name3List.add(data.variant[2].name)
            } 4 -> {
                requireView().findViewById<LinearLayout>(R.id.layoutSpinnerRow2).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.layoutSpinner3).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.layoutSpinner4).visibility = View.VISIBLE
                name1List.add(data.variant[0].name)
                name2List.add(data.variant[1].name)
                name3List.add(data.variant[2].name)
                name4List.add(data.variant[3].name)
            }
        }
        // All first-variant values follow any header, so with a header, spinner position p shows
        // variantValues[p-1].
        for (i in 0 until data.variantValues.size) {
            name1List.add(data.variantValues[i].valueName)
        }
        // Each ArrayAdapter wraps its list object directly, so the later clear and add on
        // name2List to name4List, followed by notifyDataSetChanged, update the spinners without
        // new adapters.
        spinner1Adapter = ArrayAdapter(
            requireContext(),
            R.layout.row_custom_spinner_text_view,
            name1List
        )
        requireView().findViewById<Spinner>(R.id.spinner1SKU).adapter = spinner1Adapter

        spinner2Adapter = ArrayAdapter(
            requireContext(),
            R.layout.row_custom_spinner_text_view,
            name2List
        )
        requireView().findViewById<Spinner>(R.id.spinner2SKU).adapter = spinner2Adapter

        spinner3Adapter = ArrayAdapter(
            requireContext(),
            R.layout.row_custom_spinner_text_view,
            name3List
        )
        requireView().findViewById<Spinner>(R.id.spinner3SKU).adapter = spinner3Adapter

        spinner4Adapter = ArrayAdapter(
            requireContext(),
            R.layout.row_custom_spinner_text_view,
            name4List
        )
        requireView().findViewById<Spinner>(R.id.spinner4SKU).adapter = spinner4Adapter
        // Position 0 is treated as the header and ignored. Any other choice fetches the next
        // variant's values and computes the key from spinner 1 alone. For one variant that key is
        // complete, for example "Red". With two variants it becomes "Red," and is recomputed once
        // processAPICall refills spinner 2.
        requireView().findViewById<Spinner>(R.id.spinner1SKU).onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                p2: Int,
                p3: Long
            ) {
                if(p2 != 0){
                    getVariantValueAPICall(p2,"s1")
                    updateSKUValue(requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItem.toString(),"","","")


                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }
        // The first category entry fills the main category row, and the second, if present, the
        // sub-category row. A time-based Glide signature gives every load a new cache key, so
        // earlier cached results are not reused for these images.
        requireView().findViewById<TextView>(R.id.tvMainCategoryName).text = data.productCategory[0].productCategoryName
        Glide.with(this).load(data.productCategory[0].url)
            .signature(ObjectKey(System.currentTimeMillis().toString()))
            .centerCrop()
            .into(requireView().findViewById<ImageView>(R.id.imgMainCategory))


        if(data.productCategory.size >= 2){
            requireView().findViewById<RelativeLayout>(R.id.layoutProductSubCategPD).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvSubCategoryName).text = data.productCategory[1].productCategoryName
            Glide.with(this).load(data.productCategory[1].url)
                .signature(ObjectKey(System.currentTimeMillis().toString()))
                .centerCrop()
                .into(requireView().findViewById<ImageView>(R.id.imgSubCategory))
        }

        // Tags become display-only chips and tagIdList is rebuilt from them; with no tags the
        // whole tag section is hidden.
        if(data.tagsList.isNotEmpty()){
            tagIdList.clear()
            if( requireView().findViewById<ChipGroup>(R.id.chipTagList).childCount != 0){
                requireView().findViewById<ChipGroup>(R.id.chipTagList).removeAllViews()
            }
            val size = data.tagsList.size
            for(i in 0 until size){
                makeChip(data.tagsList[i])
                tagIdList.add(data.tagsList[i].id)
            }
        }else{
            requireView().findViewById<RelativeLayout>(R.id.layoutTitleTagPD).visibility = View.GONE
        }


    }

    /**
     * Adds one non-clickable chip with white text on chipColor to the tag group.
     */
    private fun makeChip(tags: Tags) {
        val chip = Chip(context)
        chip.text = tags.name
        chip.setTextColor(Color.WHITE)
        chip.setChipBackgroundColorResource(R.color.chipColor)
        chip.isClickable = false
        requireView().findViewById<ChipGroup>(R.id.chipTagList).addView(chip)
    }

    /**
     * Builds the SKU key by joining the first N texts with commas, N being the variant count, and
     * finds it by exact string match in productDetailData.skuValue. A match sets availableQty,
     * prices and skuID and resets the quantity controls: count 1 and an enabled button for
     * positive stock, otherwise count 0, a locked button and the out-of-stock message. Example:
     * "Red" and "M" give "Red,M". No match leaves every field, skuID included, unchanged.
     */
    private fun updateSKUValue(v1: String, v2: String, v3: String, v4: String) {
        when(viewModel.productDetailData.variant.size){
                1 ->     viewModel.skuValue = v1.toString()

                2 ->     viewModel.skuValue = "$v1,$v2"

                3 ->     viewModel.skuValue = "$v1,$v2,$v3"

                4 ->     viewModel.skuValue = "$v1,$v2,$v3,$v4"

        }
        // A null or empty SKU list means nothing can be bought: the count field shows 0, plus is
        // disabled, the out-of-stock message appears and add-to-cart is locked.
        if((viewModel.productDetailData.skuValue != null) && (viewModel.productDetailData.skuValue.isNotEmpty())){
            for(i in 0 until viewModel.productDetailData.skuValue.size){
                if(viewModel.productDetailData.skuValue[i].value == viewModel.skuValue){
                    availableQty = viewModel.productDetailData.skuValue[i].qty
                    updatePrice(viewModel.productDetailData.skuValue[i])
                    viewModel.skuID  = viewModel.productDetailData.skuValue[i].skuId
                    // Only positive stock passes; zero or negative stock takes the out-of-stock
                    // branch.
                    if(availableQty != 0 && availableQty > 0) {

                        requireView().findViewById<EditText>(R.id.etProductCountPDetail).setText("1", TextView.BufferType.EDITABLE)
                        productCount = 1
                        requireView().findViewById<ImageView>(R.id.btnAddProductCount)
                            .setImageResource(R.drawable.ic_add_count)
                        requireView().findViewById<ImageView>(R.id.btnReduceProductCount)
                            .setImageResource(R.drawable.ic_reduce_count)
                        isClicked = false
                        requireView().findViewById<RelativeLayout>(R.id.layoutAddToCart)
                            .setBackgroundResource(R.drawable.rounded_corner_background_pink)
                    }else{
                        productCount = 0
                        requireView().findViewById<EditText>(R.id.etProductCountPDetail).setText("0",
                            TextView.BufferType.EDITABLE)
                        requireView().findViewById<ImageView>(R.id.btnAddProductCount)
                            .setImageResource(R.drawable.ic_add_count_disable)
                        requireView().findViewById<ImageView>(R.id.btnReduceProductCount)
                            .setImageResource(R.drawable.ic_reduce_count)
                        if(isEnglish){
                            showToast(requireContext(),"No more products!")
                        }else if (isUnicode){
                            showToast(requireContext(),"ပစ္စည်းအရေအတွက် ထပ်မရှိတော့ပါ")
                        }else if (isZawgyi) {
                            showToast(requireContext(), "ပစၥည္းအေရအတြက္ ထပ္မရွိေတာ့ပါ")
                        }
                        isClicked = true
                        requireView().findViewById<RelativeLayout>(R.id.layoutAddToCart)
                            .setBackgroundResource(R.drawable.rounded_pink_disable_bg)


                    }

                }
            }
        }else{
            requireView().findViewById<EditText>(R.id.etProductCountPDetail).setText("0",
                TextView.BufferType.EDITABLE)
            requireView().findViewById<ImageView>(R.id.btnAddProductCount)
                .setImageResource(R.drawable.ic_add_count_disable)
            requireView().findViewById<ImageView>(R.id.btnReduceProductCount)
                .setImageResource(R.drawable.ic_reduce_count)
            if(isEnglish){
                showToast(requireContext(),"No more products!")
            }else if (isUnicode){
                showToast(requireContext(),"ပစ္စည်းအရေအတွက် ထပ်မရှိတော့ပါ")
            }else if (isZawgyi) {
                showToast(requireContext(), "ပစၥည္းအေရအတြက္ ထပ္မရွိေတာ့ပါ")
            }
            isClicked = true
            requireView().findViewById<RelativeLayout>(R.id.layoutAddToCart)
                .setBackgroundResource(R.drawable.rounded_pink_disable_bg)
        }

    }

    /**
     * Same price layout as in setUpView, driven by one SKU's original price, promoted price and
     * percent.
     */
    private fun updatePrice(skuValue: SkuValue) {
        if (skuValue.promotePercent != 0){
            requireView().findViewById<TextView>(R.id.tvPromotePercent).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvPromotePercent).text = "${skuValue.promotePercent} % Off"
            requireView().findViewById<TextView>(R.id.tvPromotionPricePD).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvPromotionPricePD).text = "${decimalSeparator(skuValue.promotePrice)} Ks"
            requireView().findViewById<TextView>(R.id.tvProductPricePD).setTextColor(
                ContextCompat.getColor(requireContext(),
                R.color.default_text_color))
            requireView().findViewById<TextView>(R.id.tvProductPricePD).paintFlags = requireView().findViewById<TextView>(R.id.tvProductPricePD).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            requireView().findViewById<TextView>(R.id.tvProductPricePD).text = "${decimalSeparator(skuValue.originalPrice.toLong())}"
        }else{
            requireView().findViewById<TextView>(R.id.tvProductPricePD).text = "${decimalSeparator(skuValue.originalPrice.toLong())} Ks"
        }
    }

    /**
     * Writes the chosen variant, its value and the next variant's id onto the shared view model,
     * then calls processAPICall with the same spinner tag; processAPICall passes no ids itself.
     * Spinner 1 positions are shifted by one for its header, so position 2 selects
     * variantValues[1]. Spinners 2 and 3 index their fetched lists without an offset. With only
     * one variant, spinner 1 records its choice but fetches nothing.
     */
    private fun getVariantValueAPICall(position: Int, spinner: String) {
        when(spinner){
            "s1" -> {
                viewModel.selectedVariantId = viewModel.productDetailData.variant[0].variantId
                viewModel.selectedValueId = viewModel.productDetailData.variantValues[position-1].valueId
                if(viewModel.productDetailData.variant.size !=1){
                    viewModel.currentVariantId = viewModel.productDetailData.variant[1].variantId
                    processAPICall("s1")
                }

            }
            "s2" -> {
                viewModel.selectedVariantId = viewModel.productDetailData.variant[1].variantId
                // An empty s1 list means spinner 2's values have not arrived yet, so the choice is
                // logged and ignored.
                if(viewModel.s1variantValueList.isEmpty()){
                    Log.d("navigateError",viewModel.s1variantValueList.toString())
                }else{
                    viewModel.selectedValueId = viewModel.s1variantValueList[position].valueId
                    viewModel.currentVariantId = viewModel.productDetailData.variant[2].variantId
                    processAPICall("s2")
                }
            }
            "s3" -> {
                // Reached only through doS3SelectedListener, which processAPICall installs for
                // four-variant products, so variant[3] exists; s2variantValueList is the list
                // fetched for spinner 3.
                viewModel.selectedVariantId = viewModel.productDetailData.variant[2].variantId

                viewModel.selectedValueId = viewModel.s2variantValueList[position].valueId
                viewModel.currentVariantId = viewModel.productDetailData.variant[3].variantId
                processAPICall("s3")
            }
        }
    }

    /**
     * Observes viewModel.variantValue with the fragment as owner and, on success, fills the
     * spinner after the named one: "s1" fills spinner 2, "s2" spinner 3, "s3" spinner 4. The "s1"
     * and "s2" refills reset the next spinner to position 0, store the fetched list for
     * getVariantValueAPICall to index, and recompute the SKU. If more variants remain, they chain
     * the next fetch through doS2SelectedListener or doS3SelectedListener.
     */
    private fun processAPICall(spinner: String) {
        viewModel.variantValue.observe(this){
            when(it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // A successful fetch unlocks add-to-cart; the SKU recomputation that follows
                    // locks it again if the new combination has no stock.
                    isClicked = false
                    requireView().findViewById<RelativeLayout>(R.id.layoutAddToCart)
                        .setBackgroundResource(R.drawable.rounded_corner_background_pink)
                    when(spinner){
                        "s1" -> {
                            name2List.clear()
                            for(i in 0 until it.data!!.size){
                                name2List.add(it.data!![i].valueName)
                            }
                            spinner2Adapter.notifyDataSetChanged()
                            requireView().findViewById<Spinner>(R.id.spinner2SKU).setSelection(0)
                            viewModel.s1variantValueList = it.data!!
                            updateSKUValue(requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItem.toString(),requireView().findViewById<Spinner>(R.id.spinner2SKU).selectedItem.toString(),"","")


                            // With three or more variants, spinner 2 now drives spinner 3:
                            // doS2SelectedListener fetches for its position 0 at once and replaces
                            // spinner 2's listener.
                            if(viewModel.productDetailData.variant.size >= 3){
                                doS2SelectedListener()
                            }

                        }
                        "s2" -> {
                            name3List.clear()
                            for(i in 0 until it.data!!.size){
                                name3List.add(it.data!![i].valueName)
                            }
                            spinner3Adapter.notifyDataSetChanged()
                            requireView().findViewById<Spinner>(R.id.spinner3SKU).setSelection(0)
                            viewModel.s2variantValueList = it.data!!

                            updateSKUValue(requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItem.toString(),requireView().findViewById<Spinner>(R.id.spinner2SKU).selectedItem.toString(),(requireView().findViewById<Spinner>(R.id.spinner3SKU).selectedItem as Any?).toString(),"")



                            if(viewModel.productDetailData.variant.size == 4){
                                doS3SelectedListener()
                            }

                        }
                        "s3" -> {
                            name4List.clear()
                            for(i in 0 until it.data!!.size){
                                name4List.add(it.data!![i].valueName)
                            }
                            spinner4Adapter.notifyDataSetChanged()
                            viewModel.s3variantValueList = it.data!!
                            // Spinner 4 has no variant after it, so its new listener only
                            // recomputes the full four-part key.
                            doS4SelectedListener()
                        }
                    }

                }
            }
        }
    }

    /**
     * Replaces spinner 4's listener with one that rebuilds the key from all four spinners on each
     * choice.
     */
    private fun doS4SelectedListener() {
        requireView().findViewById<Spinner>(R.id.spinner4SKU).onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                p2: Int,
                p3: Long
            ) {
                updateSKUValue(requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItem.toString(),requireView().findViewById<Spinner>(R.id.spinner2SKU).selectedItem.toString(), (requireView().findViewById<Spinner>(R.id.spinner3SKU).selectedItem as Any?).toString(), (requireView().findViewById<Spinner>(R.id.spinner4SKU).selectedItem as Any?).toString())


            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }
    }

    /**
     * Fetches spinner 4's values for the first spinner-3 value straight away, then refetches them
     * on every later spinner-3 choice. The SKU is not recomputed here; only a spinner-4 choice,
     * through doS4SelectedListener, rebuilds the full key.
     */
    private fun doS3SelectedListener() {
        getVariantValueAPICall(0,"s3")
        requireView().findViewById<Spinner>(R.id.spinner3SKU).onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                p2: Int,
                p3: Long
            ) {

                    getVariantValueAPICall(p2,"s3")

            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }

    }

    /**
     * Fetches spinner 3's values for spinner 2's first value straight away, then on each spinner-2
     * choice refetches them and recomputes the key from spinners 1 and 2. For a three-variant
     * product that key ends in a comma, for example "Red,M,", until spinner 3 is refilled.
     */
    private fun doS2SelectedListener() {
        getVariantValueAPICall(0,"s2")
        requireView().findViewById<Spinner>(R.id.spinner2SKU).onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                p2: Int,
                p3: Long
            ) {
                getVariantValueAPICall(p2,"s2")

                updateSKUValue(requireView().findViewById<Spinner>(R.id.spinner1SKU).selectedItem.toString(),requireView().findViewById<Spinner>(R.id.spinner2SKU).selectedItem.toString(),"","")


            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }

    }

    /**
     * Loads the video from 0 seconds only while the fragment is resumed, then pauses the player in
     * every case; when the fragment is not resumed, only pause is called.
     */
    internal fun loadVideo(youTubePlayer: YouTubePlayer, videoId: String){
        if(this.lifecycle.currentState == Lifecycle.State.RESUMED){
            youTubePlayer.loadVideo(videoId,0f)

        }
        youTubePlayer.pause()
    }

    /**
     * Rebuilds the page indicator. It removes the previous product's dots, adds one inactive dot
     * per image with 8 px side margins, marks the first dot active, and on every scroll activates
     * the dot of the first visible item. Example: with 3 images, a swipe to the second image makes
     * the first visible position 1, so dot 1 becomes active. size must be at least 1 because
     * dots[0] is set.
     */
    private fun doForSlider(size: Int) {
        dotscount = size
        dots = arrayOfNulls(dotscount)
        if(requireView().findViewById<LinearLayout>(R.id.sliderDots).parent != null){
            requireView().findViewById<LinearLayout>(R.id.sliderDots).removeAllViews()
        }
        for(i in 0 until dotscount){
            dots?.set(i, ImageView(context))
            dots?.get(i)?.setImageDrawable(context?.let {
                ContextCompat.getDrawable(it, R.drawable.non_active_dot)
            })
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(8,0,8,0)
            requireView().findViewById<LinearLayout>(R.id.sliderDots)
                .addView(dots?.get(i),params)
        }
        dots!![0]?.setImageDrawable(context?.let {
            ContextCompat.getDrawable(it, R.drawable.active_dot)
        })
        // The listener reads the layoutManager field, which setUpView assigns before calling
        // doForSlider.
        requireView().findViewById<RecyclerView>(R.id.rvproductImageListPD).setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val position = layoutManager.findFirstVisibleItemPosition()
                for(i in 0 until dotscount){
                    dots!![i]?.setImageDrawable(context?.let {
                        ContextCompat.getDrawable(it, R.drawable.non_active_dot)
                    })

                }
                dots!![position]?.setImageDrawable(context?.let {
                    ContextCompat.getDrawable(it, R.drawable.active_dot)
                })
            }
        })
    }

    /**
     * Reloads this screen in place for the tapped related or matching product and scrolls back to
     * the top.
     */
    override fun onItemClick(productID: Int) {
        productDetailAPICall(productID)
        requireView().findViewById<NestedScrollView>(R.id.nestedScrollViewPD).scrollTo(0,0)

    }





    //for video
    fun displayThumbnail(text: String?, imageView: ImageView) {
        // A null or blank clip path leaves the image view untouched.
        if(text == null || text.isBlank() ){
            return
        }
        // The thumbnail address combines the public YouTube image host, the parsed id and a fixed
        // file name; an unparsable link inserts the literal "error" as the id, and Glide shows
        // ic_preview_broken if the load fails.
        val thumbnailUrl = "https://img.youtube.com/vi/" + getYouTubeId(text.toString()) + "/0.jpg"
        Glide.with(requireContext()).load(thumbnailUrl).error(R.drawable.ic_preview_broken).into(imageView)
    }

    /**
     * Extracts the video id with a lookbehind for youtu.be/, watch?v=, /videos/ or embed/, and
     * takes every following character up to #, & or ?. Example: text ending in watch?v=abc123&t=5
     * yields abc123. With no match, the literal "error" is returned, and callers use it as the id.
     */
    private fun getYouTubeId(youTubeUrl: String): String {
        val pattern =
            "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"
        val compiledPattern = Pattern.compile(pattern)
        val matcher = compiledPattern.matcher(youTubeUrl)
        return if (matcher.find()) {
            matcher.group()
        } else "error"
    }


    /**
     * Refreshes the cart badge each time the screen becomes visible again, for example after
     * returning from another activity.
     */
    override fun onStart() {
        super.onStart()
        if (IS_LOGIN || IS_FACEBOOK_LOGIN) {
            loadCartData()
        }
    }

    override fun onResume() {
        super.onResume()
        if(IS_LOGIN || IS_FACEBOOK_LOGIN){
            loadCartData()
        }
       // A new BaseRepository built from the application is put on the shared view model on every
       // resume.
       viewModel.repository = BaseRepository(requireActivity().application)

    }


}
