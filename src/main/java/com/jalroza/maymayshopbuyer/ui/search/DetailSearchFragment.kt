/*
 * Shows a paged product search result list whose kind of query comes from a slash-separated
 * fragment argument or, without one, from the activity-scoped ProductSearchViewModel. The user can
 * refine it by typing text, tapping an auto-suggestion, toggling tag chips or picking a sort
 * order. onViewCreated parses the argument, wires every listener and issues the first getData
 * call. getData replaces the list with page 1, and getDataPaging appends the next page when the
 * scroll view hits bottom. Mutable fields such as searchType, dataText, categoryId, tagIdsList,
 * chooseValue and pageNumber carry the current query between listeners, and changeToDefault resets
 * paging before a fresh query. Text searches are also written as RecentRealm rows to a Realm
 * opened in onViewCreated and closed in onDestroyView.
 */
package com.jalroza.maymayshopbuyer.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentDetailSearchBinding
import com.jalroza.maymayshopbuyer.model.response.Product
import com.jalroza.maymayshopbuyer.model.response.ProductSuggestionResponse
import com.jalroza.maymayshopbuyer.model.response.RecentRealm
import com.jalroza.maymayshopbuyer.model.response.SearchItem
import com.jalroza.maymayshopbuyer.model.response.TagData
import com.jalroza.maymayshopbuyer.model.viewmodels.ProductSearchViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.ui.productdetail.ProductDetailActivity
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import com.jalroza.maymayshopbuyer.util.hideKeyboard
import com.jalroza.maymayshopbuyer.util.showSnackBar
import com.jalroza.maymayshopbuyer.util.showToast
import io.realm.Realm
import io.realm.exceptions.RealmException

/**
 * Serves as the click target for two adapters: product rows open the product detail screen through
 * onItemClick, and suggestion rows start a text search through searchItemClick.
 */
class DetailSearchFragment : Fragment(), SearchProductAdapter.ItemClickListener ,
    ProductSearchResultIListAdapter.SearchedItemClickListener{

    private lateinit var binding: FragmentDetailSearchBinding
    /**
     * Sort icons, index-aligned with productStatusArray so spinner position 0..3 shows the
     * matching icon and label; filled in onViewCreated.
     */
    private val imageArray = ArrayList<Int>()
    private val searchViewModel: ProductSearchViewModel by activityViewModels()
    /**
     * Raw argument string in the form "type/..."; for example "2/15/Shoes" parses to searchType 2,
     * categoryId 15 and dataText "Shoes".
     */
    private var data = ""
    /**
     * Label for the current query, shown in the search box and passed as productName; it reaches
     * the server as search text only when searchType is the text type.
     */
    private var dataText = ""
    /**
     * Current query kind, 0 until onViewCreated sets it; compared against the *SearchType codes
     * below in the back handlers, the scroll pager and the spinner listener.
     */
    private var searchType = 0
    private var tagId = 0
    private var categoryId = 0
    /**
     * Index of the tag chip to mark selected in makeChip, taken from the fourth argument segment
     * of a tag search.
     */
    private var tagPosition = 0
    /**
     * Query kind codes; the two back handlers compare searchType with the literal numbers 1, 2, 3,
     * 4, 5, 7 and 9, so those literals must keep matching these values.
     */
    private var textSearchType = 1
    private var categorySearchType = 2
    private var tagSearchType = 3
    private var latestSearchType = 4
    private var promoSearchType = 5
    private var subcategorySearchType = 6
    private var bestsellingSearchType = 7
    private var buyonegetoneSearchType = 9
    private var currentItems: Int = 0
    private var totalItems: Int = 0
    private var scrollOutItems: Int = 0
    private var isScrolling = false
    /**
     * Latest text reported by the TextWatcher; used as the query when the keyboard Done action
     * fires and as the content saved to Realm.
     */
    private var watcherText = ""
    /**
     * Set to true by the clear button; not read anywhere else in this class.
     */
    var isClearSearch = false
    /**
     * Declared for suggestions but never assigned here; the suggestion list is shown through
     * searchedListAdapter instead.
     */
    private var autoSuggestAdapter:ArrayAdapter<String>?=null
    /**
     * Backing list for the suggestion adapter that afterTextChanged builds; getAutoSuggest refills
     * this same list in place so whichever adapter holds it sees the new rows after
     * notifyDataSetChanged.
     */
    private var autoSuggestList: ArrayList<ProductSuggestionResponse> = arrayListOf()
    /**
     * Rebuilt on every text change in afterTextChanged, so it is only initialized once the user
     * has typed.
     */
    private lateinit var searchedListAdapter: ProductSearchResultIListAdapter
    /**
     * Product list adapter over itemList; replaced in getData whenever a successful query returns
     * rows.
     */
    private lateinit var searchAdapter: SearchProductAdapter
    /**
     * Created in onCreateView from the hosting activity.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Sort option labels in the language chosen by the language flags below.
     */
    private var productStatusArray = listOf<String>()
    /**
     * Rows the product adapter shows: getData clears and refills it, getDataPaging appends to it,
     * and clearing it empties the screen.
     */
    private lateinit var itemList: ArrayList<Product>
    private lateinit var manager: LinearLayoutManager
    private lateinit var realm: Realm
    /**
     * Language flags read from LanguageSharedPreference; wherever they pick text, English is
     * checked first, then Unicode, then Zawgyi, with Unicode resources as the fallback.
     */
    private var isUnicode = false
    private var isZawgyi = false
    private var isEnglish = false
    private var sharedPref: AppSharedPreference? = null
    private lateinit var langSharedPref: LanguageSharedPreference
    /**
     * Sort code sent to the server, equal to spinner position + 1, so position 0 sends 1 and
     * position 3 sends 4; changeToDefault resets it to 1.
     */
    private var chooseValue = 1
    /**
     * 1-based page index; the scroll pager increments it before each getDataPaging call and
     * changeToDefault sets it back to 1.
     */
    private var pageNumber = 1
    private var pageSize = 10
    /**
     * Tags loaded by getSearchTag; chip i is built from tagItemList[i], so the chip listener finds
     * a tag id by chip index.
     */
    private lateinit var tagItemList:ArrayList<TagData>
    /**
     * Total result count reported by the server, shown in the info text; getDataPaging's tag
     * branch reuses the value the last getData stored.
     */
    private var itemsCount = 0
    /**
     * Tag ids sent with tag queries; chip toggles rebuild it from tagChipsList, and onViewCreated
     * may take it from the view model instead.
     */
    private lateinit var tagIdsList:ArrayList<Int>
    /**
     * Checked chips as 1-based positions, chip i stored as i+1; checking chips 0 and 2 gives [1,
     * 3], and tagIdsList becomes [tagItemList[0].id, tagItemList[2].id].
     */
    private lateinit var tagChipsList:MutableList<Int>
    /**
     * Rows of the most recent page; a size of 10 is the condition for requesting another page, and
     * the pager clears it before each request so further bottom-of-scroll events do nothing until
     * the new page arrives.
     */
    private var checkingList = arrayListOf<Product>()
    companion object {
        const val TAG = "DetailSearchFragment"

        // Builds the fragment with no arguments, so onViewCreated takes its query from the view
        // model.
        fun newInstance(): DetailSearchFragment {
            return DetailSearchFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept for every later view access; the loading dialog needs the hosting
        // activity, which is available by this point.
        binding = FragmentDetailSearchBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is tied to this fragment's lifecycle. Types 2, 3, 4, 5, 7 and 9, and text
        // searches opened from product detail, close the whole activity; a text search opened from
        // home also closes it, and anything else pops the navigation stack.
        requireActivity().onBackPressedDispatcher.addCallback(this){
            when {
                searchType==5||searchType==7||searchType==4||searchType==9||searchType==2||searchType==3||(searchType==1&&searchViewModel.isFromPD==true) -> {
                    requireActivity().finish()
                }
                searchType==1 -> {
                    if (searchViewModel.isFromHome == true)
                        requireActivity().finish() else findNavController().navigateUp()
                }
                else -> findNavController().navigateUp()
            }
        }

        // Opened here and closed in onDestroyView; saveToRealm writes through this instance, so it
        // must not be called outside that window.
        realm = Realm.getDefaultInstance()
        sharedPref = AppSharedPreference(requireContext())
        langSharedPref = LanguageSharedPreference(requireContext())
        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isZawgyi = langSharedPref.getValueBoolean("zawgyi", false)
        isEnglish = langSharedPref.getValueBoolean("english", false)

        // The whole query arrives as one string under the key_category_id argument; an absent
        // argument becomes "" and falls through to the view model branch.
        data = arguments?.getString(getString(R.string.key_category_id)) ?: ""
        if (!data.equals("")) {
            // The first segment is the type code. toInt throws NumberFormatException on a
            // non-numeric segment, and a string with too few segments makes the indexed split
            // throw.
            searchType = data.split("/")[0].toInt()
            if (searchType == categorySearchType) {
                categoryId = data.split("/")[1].toInt()
                dataText = data.split("/")[2]
            } else if (searchType == tagSearchType) {
                tagId = data.split("/")[1].toInt()
                dataText = data.split("/")[2]
                tagPosition = data.split("/")[3].toInt()
            } else if (searchType == subcategorySearchType) {
                categoryId = data.split("/")[1].toInt()
                dataText = data.split("/")[2]
            } else {
                dataText = data.split("/")[1]
                categoryId = 0
            }
            // "More Tags" is a placeholder label, so it is kept out of the search box.
            if (dataText != "More Tags")
                binding.tvSearchProducts.setText(dataText)
            else
                binding.tvSearchProducts.setText("")

        } else {
            // Without an argument, the query kind, category and label come from the shared view
            // model.
            searchType = searchViewModel.searchType
            categoryId = searchViewModel.categoryID
            dataText = searchViewModel.name
        }

        val text = binding.tvSearchProducts.text
        // A pre-filled box starts with the clear icon in place of the search icon, matching what
        // the TextWatcher does for non-empty text.
        if(!text.isEmpty()){
            binding.ivClear.visibility = View.VISIBLE
            binding.ivSearch.visibility = View.GONE
        }


        itemList = arrayListOf()
        manager = LinearLayoutManager(context)
        tagItemList = arrayListOf()
        tagIdsList = arrayListOf()
        tagChipsList = mutableListOf()
        // Created before any query so the spinner, chip and pager handlers can notify it even
        // before getData installs a fresh adapter.
        searchAdapter = SearchProductAdapter(itemList,this)

        // Initial query dispatch; category and subcategory searches are skipped when categoryId is
        // 0, and a type without a branch here issues no query.
        if (searchType == textSearchType) {
            getData(textSearchType, dataText, categoryId,tagIdsList,chooseValue, pageNumber, pageSize)
        } else if (searchType == categorySearchType) {
            if(categoryId!=0)
            {
                getData(categorySearchType, dataText, categoryId,tagIdsList,chooseValue, pageNumber, pageSize)
            }
        } else if (searchType == tagSearchType) {
            tagItemList.clear()
            //clear tagItem Group
            binding.tagGroup.removeAllViews()
            changeToDefault()
            // For "More Tags", getSearchTag only builds chips. Nothing fills tagIdsList except
            // chip toggles or the view model branch, so no results load until the user checks a
            // chip.
            if (tagId == 0 && dataText == "More Tags") {
                //for more tags search type
                getSearchTag()
                if (tagIdsList.isNotEmpty()) {
                    getData(tagSearchType, dataText, categoryId,tagIdsList,chooseValue, pageNumber, pageSize)
                }
            } else {
                // Tag ids already held by the view model take precedence over the single tag id
                // from the argument.
                val list = searchViewModel.tagIDList
                if (list != null && list.isNotEmpty())
                {
                    tagIdsList = list
                    getData(tagSearchType, dataText, categoryId, tagIdsList,chooseValue, pageNumber, pageSize)
                }else{
                    // Falls back to the single tag id parsed from the argument.
                    tagIdsList.add(tagId)
                    getData(tagSearchType, dataText, categoryId, tagIdsList,chooseValue, pageNumber, pageSize)
                }
            }
        } else if (searchType == latestSearchType) {
            getData(latestSearchType, dataText, categoryId,tagIdsList,chooseValue, pageNumber, pageSize)
        } else if (searchType == promoSearchType) {
            getData(promoSearchType, dataText, categoryId,tagIdsList,chooseValue, pageNumber, pageSize)
        } else if (searchType == subcategorySearchType) {
            if(categoryId!=0){
                getData(subcategorySearchType, dataText, categoryId,tagIdsList,chooseValue, pageNumber, pageSize)
            }
        } else if (searchType == bestsellingSearchType) {
            getData(bestsellingSearchType, dataText, categoryId,tagIdsList,chooseValue, pageNumber, pageSize)
        } else if (searchType == buyonegetoneSearchType) {
            getData(buyonegetoneSearchType, dataText, categoryId,tagIdsList,chooseValue, pageNumber, pageSize)
        }



        // Replaced with an empty list before any adapter is built on it in afterTextChanged.
        autoSuggestList= arrayListOf()

        binding.tvSearchProducts.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            // Only the Done action is handled. Returning true consumes it, and any other action
            // returns false so the default handling runs.
            override fun onEditorAction(p0: TextView?,actionId: Int, p2: KeyEvent?): Boolean {
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        hideKeyboard(this@DetailSearchFragment)
                        // Hides the suggestion panel and tag chips, switches to a text search on
                        // the typed text with reset paging, records it in Realm, then queries page
                        // 1.
                        binding.layoutDetailSearchResult.visibility = View.GONE
                        binding.tagGroup.visibility = View.GONE
                        binding.layoutDetailSearch.visibility = View.VISIBLE
                        changeToDefault()
                        searchType = textSearchType
                        dataText = watcherText
                        binding.tvSearchProducts.dismissDropDown()
                        saveToRealm(watcherText,"image path","2020 July")
                        getData(searchType, watcherText, categoryId,tagIdsList,chooseValue, pageNumber, pageSize)
                        return true
                    }
                }
                return false
            }

        })

        // Navigates up first and then clears the box and list. The view model flag is set so
        // anything sharing the activity-scoped view model can see that the search text was
        // cleared.
        binding.ivClear.setOnClickListener {
            findNavController().navigateUp()
            searchViewModel.isSearchTextClearedinSearchDetail = true
            isClearSearch=true
            binding.tvSearchProducts.text.clear()
            itemList.clear()
            searchAdapter.notifyDataSetChanged()
            binding.layoutDetailSearch.visibility = View.GONE
        }

        binding.tvSearchProducts.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Non-empty text swaps the result panel for the suggestion panel and shows the clear
            // icon. Empty text hides both panels, restores the search icon and shows the tag
            // chips.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                watcherText = text.toString()
                if(text!!.isNotEmpty()){
                    binding.layoutDetailSearchResult.visibility = View.VISIBLE
                    binding.layoutDetailSearch.visibility = View.GONE
                    binding.ivSearch.visibility = View.GONE
                    binding.ivClear.visibility = View.VISIBLE
                }else{
                    binding.layoutDetailSearchResult.visibility = View.GONE
                    binding.layoutDetailSearch.visibility = View.VISIBLE
                    binding.ivSearch.visibility = View.VISIBLE
                    binding.ivClear.visibility = View.GONE
                    binding.tagGroup.visibility = View.VISIBLE
                    binding.tvSearchResult.visibility = View.GONE
                    binding.layoutDetailSearch.visibility = View.GONE
                }

            }

            // Each edit requests suggestions for watcherText and installs a new adapter over
            // autoSuggestList; the response fills that same list, so the newest adapter shows it.
            override fun afterTextChanged(text: Editable?) {
                getAutoSuggest(watcherText)
                //set search list
                searchedListAdapter = ProductSearchResultIListAdapter(autoSuggestList,this@DetailSearchFragment)
                binding.rvIntroSearchList.layoutManager = LinearLayoutManager(requireContext())
                binding.rvIntroSearchList.adapter = searchedListAdapter
            }

        })

        // Nested scrolling is switched off so the RecyclerView scrolls with the NestedScrollView,
        // whose scroll position the paging listener below watches.
        ViewCompat.setNestedScrollingEnabled(binding.rvProductList, false)

        //paging
        binding.nestedScroll.viewTreeObserver
            .addOnScrollChangedListener {
                // Bottom check: the last child's bottom minus (viewport height + scrollY). A child
                // bottom of 2400 with height 1800 and scrollY 600 gives diff 0, meaning the end is
                // visible.
                val view = binding.nestedScroll.getChildAt(binding.nestedScroll.childCount - 1)
                val diff: Int = view.bottom - (binding.nestedScroll.height + binding.nestedScroll .getScrollY())

                if (diff == 0) {
                    //get Paging data from API for text search
                    if (searchType == textSearchType&&checkingList.size==10) {
                        pageNumber += 1
                        checkingList.clear()
                        getDataPaging(textSearchType, dataText, categoryId,tagIdsList,chooseValue, pageNumber, pageSize)
                    }
                    //get Paging data from API for category search
                    else if (searchType == categorySearchType&&checkingList.size==10) {
                        pageNumber += 1
                        checkingList.clear()
                        getDataPaging(categorySearchType, dataText, categoryId,tagIdsList,chooseValue, pageNumber, pageSize)
                    }
                    //get Paging data from API for Tag search
                    else if (searchType == tagSearchType&&checkingList.size==10) {
                        pageNumber += 1
                        checkingList.clear()
                        getDataPaging(tagSearchType, dataText, categoryId,tagIdsList,chooseValue, pageNumber, pageSize)
                    }
                    //get Paging data from API for Latest search
                    else if (searchType == latestSearchType&&checkingList.size==10) {
                        pageNumber += 1
                        checkingList.clear()
                        getDataPaging(latestSearchType, dataText, categoryId,tagIdsList,chooseValue, pageNumber, pageSize)
                    }
                    //get Paging data from API for Promoted search
                    else if (searchType == promoSearchType&&checkingList.size==10) {
                        pageNumber += 1
                        checkingList.clear()
                        getDataPaging(promoSearchType, dataText, categoryId,tagIdsList,chooseValue, pageNumber, pageSize)
                    }
                    //get Paging data from API for subcategory search
                    else if (searchType == subcategorySearchType&&checkingList.size==10) {
                        pageNumber += 1
                        checkingList.clear()
                        getDataPaging(subcategorySearchType, dataText, categoryId,tagIdsList,chooseValue, pageNumber, pageSize)
                    }
                    //get Paging data from API for bestselling search
                    else if (searchType == bestsellingSearchType&&checkingList.size==10) {
                        pageNumber += 1
                        checkingList.clear()
                        getDataPaging(bestsellingSearchType, dataText, categoryId,tagIdsList,chooseValue, pageNumber, pageSize)
                    }
                    //get Paging data from API for buyonegetone search
                    else if (searchType == buyonegetoneSearchType&&checkingList.size==10) {
                        pageNumber += 1
                        checkingList.clear()
                        getDataPaging(buyonegetoneSearchType, dataText, categoryId,tagIdsList,chooseValue, pageNumber, pageSize)
                    }
                }
            }

        //back click
        binding.ivBackArrow.setOnClickListener {
            // Mirrors the system back handling registered at the top of onViewCreated, so both
            // exits behave the same.
            when {
                searchType==5||searchType==7||searchType==4||searchType==9||searchType==2||searchType==3||(searchType==1&&searchViewModel.isFromPD==true) -> { requireActivity().finish() }
                searchType==1 -> {
                    //check whether the search was opened from home screen
                    if (searchViewModel.isFromHome == true)
                        requireActivity().finish()
                    else
                        findNavController().navigateUp()
                }
                else -> findNavController().navigateUp()
            }
        }

        //sort item
        productStatusArray = when {
            isEnglish -> {
                resources.getStringArray(R.array.productStatus_eng).toMutableList()
            }
            isUnicode -> {
                resources.getStringArray(R.array.productStatus_uni).toMutableList()
            }
            isZawgyi -> {
                resources.getStringArray(R.array.productStatus_zg).toMutableList()
            }
            else -> {
                resources.getStringArray(R.array.productStatus_uni).toMutableList()
            }
        }

        // Icon order must match the label arrays: position 0 to 3 map to chooseValue 1 to 4 in the
        // spinner listener.
        imageArray.add(R.drawable.ic_low_to_height)
        imageArray.add(R.drawable.ic_height_to_low)
        imageArray.add(R.drawable.ic_latest)
        imageArray.add(R.drawable.ic_best_selling)

        val productStatusAdapter =
            PriceFilterAdapter(imageArray, productStatusArray, requireContext())
        binding.spinnerProduct.adapter = productStatusAdapter


        // Preselects the sort matching the query kind: latest shows position 2 (chooseValue 3),
        // bestselling shows position 3 (chooseValue 4), and everything else shows position 0.
        when (searchType) {
            latestSearchType -> { binding.spinnerProduct.setSelection((2)) }
            bestsellingSearchType -> { binding.spinnerProduct.setSelection(3) }
            else -> { binding.spinnerProduct.setSelection(0)}

        }

        binding.spinnerProduct.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                p2: Int,
                p3: Long
            ) {
                // A sort change re-queries from page 1. changeToDefault runs before chooseValue is
                // set, because it would otherwise overwrite the new value with 1.
                if (searchType == textSearchType) {
                    changeToDefault()
                    chooseValue = p2 + 1
                    getData(
                        searchType,
                        dataText,
                        categoryId,
                        tagIdsList,
                        chooseValue,
                        pageNumber,
                        pageSize
                    )
                }
                else if (searchType == categorySearchType) {
                    changeToDefault()
                    chooseValue = p2 + 1
                    getData(
                        searchType,
                        dataText,
                        categoryId,
                        tagIdsList,
                        chooseValue,
                        pageNumber,
                        pageSize
                    )
                }
                else if (searchType == tagSearchType) {
                    // Tag searches send category 0. With no tags chosen there is nothing to query,
                    // so the list is just emptied.
                    if(tagIdsList.isNotEmpty()){
                        changeToDefault()
                        chooseValue = p2 + 1
                        getData(
                            tagSearchType,
                            dataText,
                            0,
                            tagIdsList,
                            chooseValue,
                            pageNumber,
                            pageSize
                        )
                    }else{
                        itemList.clear()
                        searchAdapter.notifyDataSetChanged()
                    }

                } else if (searchType == latestSearchType) {
                    changeToDefault()
                    chooseValue = p2 + 1
                    getData(
                        searchType,
                        dataText,
                        categoryId,
                        tagIdsList,
                        chooseValue,
                        pageNumber,
                        pageSize
                    )
                }else if (searchType == promoSearchType) {
                    changeToDefault()
                    chooseValue = p2 + 1
                    getData(
                        searchType,
                        dataText,
                        categoryId,
                        tagIdsList,
                        chooseValue,
                        pageNumber,
                        pageSize
                    )
                }else if (searchType == subcategorySearchType) {
                    changeToDefault()
                    chooseValue = p2 + 1
                    getData(
                        subcategorySearchType,
                        dataText,
                        categoryId,
                        tagIdsList,
                        chooseValue,
                        pageNumber,
                        pageSize
                    )

                }else if (searchType == bestsellingSearchType || searchType == buyonegetoneSearchType) {
                    changeToDefault()
                    chooseValue = p2 + 1
                    getData(
                        searchType,
                        dataText,
                        categoryId,
                        tagIdsList,
                        chooseValue,
                        pageNumber,
                        pageSize
                    )
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

    }

//paging
    private fun getDataPaging(
        searchType: Int,
        productName: String,
        productCategoryId: Int,
        tagIds:ArrayList<Int>,
        choose: Int,
        pageNumber: Int,
        pageSize: Int
    ) {
        // Only text searches send productName as search text; every other type sends an empty
        // string and filters by category or tags instead.
        var searching = ""
        if (searchType != textSearchType) {
            searching = ""
        } else
            searching = productName

        // Called by the scroll pager with pageNumber already incremented. It shows the small
        // progress bar rather than the full loading layout, and on success it appends rather than
        // replaces.
        searchViewModel.getSearchItem(
            searchType,
            searching,
            productCategoryId,
            tagIds,
            choose,
            pageNumber,
            pageSize
        ).observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                Resource.Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    binding.root.showSnackBar(resource.errorMsg.toString())
                }
                Resource.Status.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE

                    // While tags are chosen, the info text reuses itemsCount from the last getData
                    // instead of this page's count.
                    if(tagIdsList.isNotEmpty()){
                        binding.tvSearchInfo.visibility = View.VISIBLE
                        if (isEnglish) {
                            binding.tvSearchInfo.setText("Total search item for \" $productName \" - $itemsCount ")
                        } else if (isUnicode) {
                            binding.tvSearchInfo.setText("\" $productName \" \u1021\u1010\u103d\u1000\u103a \u101b\u103e\u102c\u1016\u103d\u1031\u1010\u103d\u1031\u1037\u101b\u103e\u102d\u1001\u103b\u1000\u103a $itemsCount \u1001\u102f")
                        } else if (isZawgyi) {
                            binding.tvSearchInfo.setText("\" $productName \" \u1021\u1010\u103d\u1000\u103a \u101b\u103e\u102c\u1016\u103d\u1031\u1010\u103d\u1031\u1037\u101b\u103e\u102d\u1001\u103b\u1000\u103a $itemsCount \u1001\u102f")
                        }else{
                            binding.tvSearchInfo.setText("\" $productName \" \u1021\u1010\u103d\u1000\u103a \u101b\u103e\u102c\u1016\u103d\u1031\u1010\u103d\u1031\u1037\u101b\u103e\u102d\u1001\u103b\u1000\u103a $itemsCount \u1001\u102f")
                        }

                    }else{

                        // A zero count leaves itemsCount as it was, so the text keeps the total
                        // from earlier pages.
                        if (resource.data != null && (resource.data as SearchItem).count == 0) {
                            if (isEnglish) {
                                binding.tvSearchInfo.setText("Total search item for \" $productName \" - $itemsCount ")
                            } else if (isUnicode) {
                                binding.tvSearchInfo.setText("\" $productName \" \u1021\u1010\u103d\u1000\u103a \u101b\u103e\u102c\u1016\u103d\u1031\u1010\u103d\u1031\u1037\u101b\u103e\u102d\u1001\u103b\u1000\u103a $itemsCount \u1001\u102f")
                            } else if (isZawgyi) {
                                binding.tvSearchInfo.setText("\" $productName \" \u1021\u1010\u103d\u1000\u103a \u101b\u103e\u102c\u1016\u103d\u1031\u1010\u103d\u1031\u1037\u101b\u103e\u102d\u1001\u103b\u1000\u103a $itemsCount \u1001\u102f")
                            }else{
                                binding.tvSearchInfo.setText("\" $productName \" \u1021\u1010\u103d\u1000\u103a \u101b\u103e\u102c\u1016\u103d\u1031\u1010\u103d\u1031\u1037\u101b\u103e\u102d\u1001\u103b\u1000\u103a $itemsCount \u1001\u102f")
                            }
                        }
                        else {
                            // A non-zero count refreshes itemsCount from this page's response
                            // before the text is rebuilt.
                            itemsCount = (resource.data as SearchItem?)?.count!!
                            if (isEnglish) {
                                binding.tvSearchInfo.setText("Total search item for \" $productName \" - $itemsCount ")
                            } else if (isUnicode) {
                                binding.tvSearchInfo.setText("\" $productName \" \u1021\u1010\u103d\u1000\u103a \u101b\u103e\u102c\u1016\u103d\u1031\u1010\u103d\u1031\u1037\u101b\u103e\u102d\u1001\u103b\u1000\u103a $itemsCount \u1001\u102f")
                            } else if (isZawgyi) {
                                binding.tvSearchInfo.setText("\" $productName \" \u1021\u1010\u103d\u1000\u103a \u101b\u103e\u102c\u1016\u103d\u1031\u1010\u103d\u1031\u1037\u101b\u103e\u102d\u1001\u103b\u1000\u103a $itemsCount \u1001\u102f")
                            }else{
                                binding.tvSearchInfo.setText("\" $productName \" \u1021\u1010\u103d\u1000\u103a \u101b\u103e\u102c\u1016\u103d\u1031\u1010\u103d\u1031\u1037\u101b\u103e\u102d\u1001\u103b\u1000\u103a $itemsCount \u1001\u102f")
                            }
                        }
                    }

                    // Defaults to an empty list when the response has no products, so an empty
                    // page stops further paging via checkingList.
                    var list: ArrayList<Product> = arrayListOf()

                    //for list
                    if ((resource.data as SearchItem?)?.productList != null) {
                        list = (resource.data as SearchItem).productList as ArrayList<Product>
                    }
                    // Appends to the rows already shown. checkingList takes this page, so only a
                    // full page of 10 lets the pager fire again.
                    itemList.addAll(list)
                    checkingList = list
                    searchAdapter.notifyDataSetChanged()

                }
            }
        })
    }

    private fun getData(
        searchType: Int,
        productName: String,
        productCategoryId: Int,
        tagIds:ArrayList<Int>,
        choose: Int,
        pageNumber: Int,
        pageSize: Int
    ) {
        // Fresh query for page 1: text goes to the server only for text searches, and the result
        // replaces itemList entirely.
        var searching = ""
        if (searchType != textSearchType) {
            searching = ""
        } else
            searching = productName

        // Logs the query parameters under a fixed tag each time a fresh query is made.
        Log.i("TAGAGAGA", "getDataPaging: $searchType $productCategoryId $choose $tagIds $searching")

        searchViewModel.getSearchItem(
            searchType,
            searching,
            productCategoryId,
            tagIds,
            choose,
            pageNumber,
            pageSize
        ).observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    // The full loading layout covers the list while page 1 loads, unlike the small
                    // progress bar used for later pages.
                    binding.loadingLayout.visibility = View.VISIBLE
                }
                Resource.Status.ERROR -> {
                    // On error, a "no result" message for productName is shown in the language
                    // picked by the flags, and the sort spinner stays visible.
                    binding.tvSearchInfo.visibility = View.VISIBLE
                    if (isEnglish) {
                        binding.tvSearchInfo.setText("No Result found for \" $productName \"!")
                    } else if (isEnglish) {
                        binding.tvSearchInfo.setText("\" $productName \" \u1021\u1010\u103d\u1000\u103a \u101b\u103e\u102c\u1016\u103d\u1031\u1010\u103d\u1031\u1037\u101b\u103e\u102d\u1001\u103b\u1000\u103a\u1019\u101b\u103e\u102d\u1015\u102b\u104b")
                    } else if (isEnglish) {
                        binding.tvSearchInfo.setText("\" $productName \" \u1021\u1010\u103d\u1000\u103a \u101b\u103e\u102c\u1016\u103d\u1031\u1010\u103d\u1031\u1037\u101b\u103e\u102d\u1001\u103b\u1000\u103a\u1019\u101b\u103e\u102d\u1015\u102b\u104b")
                    }else{
                        binding.tvSearchInfo.setText("\" $productName \" \u1021\u1010\u103d\u1000\u103a \u101b\u103e\u102c\u1016\u103d\u1031\u1010\u103d\u1031\u1037\u101b\u103e\u102d\u1001\u103b\u1000\u103a\u1019\u101b\u103e\u102d\u1015\u102b\u104b")
                    }
                    binding.loadingLayout.visibility = View.GONE
                    binding.spinnerLayout.visibility = View.VISIBLE
                }
                Resource.Status.SUCCESS -> {
                    binding.loadingLayout.visibility = View.GONE

                    // A zero count shows a "no result" message plus the background image and hides
                    // the sort spinner.
                    if (resource.data != null && (resource.data as SearchItem).count == 0) {
                        binding.tvSearchInfo.visibility = View.VISIBLE
                        // The "More Tags" placeholder is not echoed in the message, so a generic
                        // no-result string resource is used instead.
                        if(productName!="More Tags"){
                            if (isEnglish) {
                                binding.tvSearchInfo.setText("No Result found for \" $productName \"!")
                            } else if (isEnglish) {
                                binding.tvSearchInfo.setText("\" $productName \" \u1021\u1010\u103d\u1000\u103a \u101b\u103e\u102c\u1016\u103d\u1031\u1010\u103d\u1031\u1037\u101b\u103e\u102d\u1001\u103b\u1000\u103a\u1019\u101b\u103e\u102d\u1015\u102b\u104b")
                            } else if (isEnglish) {
                                binding.tvSearchInfo.setText("\" $productName \" \u1021\u1010\u103d\u1000\u103a \u101b\u103e\u102c\u1016\u103d\u1031\u1010\u103d\u1031\u1037\u101b\u103e\u102d\u1001\u103b\u1000\u103a\u1019\u101b\u103e\u102d\u1015\u102b\u104b")
                            }else{
                                binding.tvSearchInfo.setText("\" $productName \" \u1021\u1010\u103d\u1000\u103a \u101b\u103e\u102c\u1016\u103d\u1031\u1010\u103d\u1031\u1037\u101b\u103e\u102d\u1001\u103b\u1000\u103a\u1019\u101b\u103e\u102d\u1015\u102b\u104b")
                            }
                        }else{
                            if (isEnglish) {
                                binding.tvSearchInfo.setText(getString(R.string.noResultFound_eng))
                            } else if (isUnicode) {
                                binding.tvSearchInfo.setText(getString(R.string.noResultFound_uni))
                            } else if (isZawgyi) {
                                binding.tvSearchInfo.setText(getString(R.string.noResultFound_zg))
                            }else{
                                binding.tvSearchInfo.setText(getString(R.string.noResultFound_uni))
                            }
                        }

                        binding.ivSearchBackground.visibility = View.VISIBLE
                        binding.spinnerLayout.visibility = View.GONE
                    }
                    else {
                        // A non-zero count is stored in itemsCount; the info line is hidden for
                        // the "More Tags" placeholder and shown otherwise.
                        itemsCount = (resource.data as SearchItem).count
                        if(productName!="More Tags")
                            binding.tvSearchInfo.visibility = View.VISIBLE
                        else
                            binding.tvSearchInfo.visibility = View.GONE

                        // Reads the view model's tag list, not the local tagIdsList, to decide
                        // whether the message names both the view model's productName and this
                        // query's label.
                        val tagIDList = searchViewModel.tagIDList
                        if(tagIDList!= null && tagIDList.isNotEmpty()){
                            if (isEnglish) {
                                binding.tvSearchInfo.setText("Total search item for \"${searchViewModel.productName} and ${productName} - $itemsCount ")
                            } else if (isUnicode) {
                                binding.tvSearchInfo.setText(" \"${searchViewModel.productName} \u1014\u103e\u1004\u103a\u1037 ${productName} \u1021\u1010\u103d\u1000\u103a \u101b\u103e\u102c\u1016\u103d\u1031\u1010\u103d\u1031\u1037\u101b\u103e\u102d\u1001\u103b\u1000\u103a $itemsCount \u1001\u102f")
                            } else if (isZawgyi) {
                                binding.tvSearchInfo.setText(" \"${searchViewModel.productName} \u1014\u103e\u1004\u103a\u1037 ${productName} \u1021\u1010\u103d\u1000\u103a \u101b\u103e\u102c\u1016\u103d\u1031\u1010\u103d\u1031\u1037\u101b\u103e\u102d\u1001\u103b\u1000\u103a $itemsCount \u1001\u102f")
                            }else{
                                binding.tvSearchInfo.setText(" \"${searchViewModel.productName} \u1014\u103e\u1004\u103a\u1037 ${productName} \u1021\u1010\u103d\u1000\u103a \u101b\u103e\u102c\u1016\u103d\u1031\u1010\u103d\u1031\u1037\u101b\u103e\u102d\u1001\u103b\u1000\u103a $itemsCount \u1001\u102f")
                            }


                        }else{
                            if (isEnglish) {
                                binding.tvSearchInfo.setText("Total search item for \" $productName \" - $itemsCount ")
                            } else if (isUnicode) {
                                binding.tvSearchInfo.setText("\" $productName \" \u1021\u1010\u103d\u1000\u103a \u101b\u103e\u102c\u1016\u103d\u1031\u1010\u103d\u1031\u1037\u101b\u103e\u102d\u1001\u103b\u1000\u103a $itemsCount \u1001\u102f")
                            } else if (isZawgyi) {
                                binding.tvSearchInfo.setText("\" $productName \" \u1021\u1010\u103d\u1000\u103a \u101b\u103e\u102c\u1016\u103d\u1031\u1010\u103d\u1031\u1037\u101b\u103e\u102d\u1001\u103b\u1000\u103a $itemsCount \u1001\u102f")
                            }else{
                                binding.tvSearchInfo.setText("\" $productName \" \u1021\u1010\u103d\u1000\u103a \u101b\u103e\u102c\u1016\u103d\u1031\u1010\u103d\u1031\u1037\u101b\u103e\u102d\u1001\u103b\u1000\u103a $itemsCount \u1001\u102f")
                            }
                        }

                        // Results exist, so the empty-state background is hidden and the sort
                        // spinner is shown.
                        binding.ivSearchBackground.visibility = View.GONE
                        binding.spinnerLayout.visibility = View.VISIBLE
                    }

                    // Defaults to an empty list when the response has no products.
                    var list: ArrayList<Product> = arrayListOf()

                    //for list
                    if ((resource.data as SearchItem).productList != null) {
                        list = (resource.data as SearchItem).productList as ArrayList<Product>
                    }
                    // Clear-then-add replaces the shown rows. checkingList takes the same page so
                    // the pager can judge whether it was full.
                    itemList.clear()
                    itemList.addAll(list)
                    checkingList = list
                    searchAdapter.notifyDataSetChanged()

                    // Only a non-empty result installs a new adapter over the same itemList and
                    // reattaches the shared layout manager; an empty result leaves the emptied old
                    // adapter in place.
                    if (itemList.isNotEmpty()) {
                        binding.spinnerLayout.visibility = View.VISIBLE
                        searchAdapter = SearchProductAdapter(itemList, this)
                        binding.rvProductList.layoutManager = manager
                        binding.rvProductList.setHasFixedSize(true)
                        binding.rvProductList.adapter = searchAdapter
                        binding.rvProductList.visibility = View.VISIBLE
                    }

                }
            }
        })
    }

//product item click
    override fun onItemClick(position: Int, productId: Int) {
        // The position argument is not used; the detail screen receives only the product id and a
        // fixed "from" marker.
        val intent = ProductDetailActivity.newIntent(requireContext())
        intent.putExtra("from", "productDetail")
        intent.putExtra("productID", productId)
        requireContext().startActivity(intent)
    }

    override fun onDestroyView() {
        // Closes the Realm opened in onViewCreated, before the view is torn down, so a recreated
        // view opens a new instance.
        realm.close()
        super.onDestroyView()
    }

    /**
     * Writes one RecentRealm row inside a write transaction on the fragment's Realm; a
     * RealmException is shown as a toast when a context is still attached.
     */
    private fun saveToRealm(content: String,imagePath:String, dateTime: String) {
        realm.beginTransaction()
        try {
            val myUser = realm.createObject(RecentRealm::class.java)
            myUser.content = content
            myUser.imagePath = imagePath
            myUser.dateTime = dateTime
            realm.commitTransaction()
        } catch (e: RealmException) {
            if(context!=null)
                context?.showToast(e.localizedMessage.toString())
        }
    }

    /**
     * Restores page 1, page size 10, sort code 1 and a zero count. Every fresh query calls it
     * first, so an earlier page number does not carry over.
     */
    private fun changeToDefault() {
        itemsCount =0
        pageNumber = 1
        pageSize = 10
        chooseValue = 1
    }

    /**
     * Loads all tags and builds one chip per tag in list order, keeping chip index equal to
     * tagItemList index. Loading and error states are ignored.
     */
    private fun getSearchTag() {
        searchViewModel.getSearchTag().observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                }
                Resource.Status.ERROR -> {
                }
                Resource.Status.SUCCESS -> {
                    var list = arrayListOf<TagData>()
                    //for list
                    if ((resource.data as List<TagData>?) != null) {
                        list = (resource.data as List<TagData>) as ArrayList<TagData>
                    }
                    tagItemList.clear()
                    tagItemList.addAll(list)

                    //set tag group
                    for (i in 0 until tagItemList.size)
                        makeChip(tagItemList[i].name.trim(),i)
                    // The tag group is shown even when no chips were built; the close layout
                    // appears only when at least one tag exists.
                    binding.tagGroup.visibility = View.VISIBLE
                    if(tagItemList.isNotEmpty())
                    {
                        binding.layoutClose.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Asks for page 1 with up to 10 suggestions for the typed text; loading and error states
     * change nothing.
     */
    private fun getAutoSuggest(searchText:String) {
        searchViewModel.getAutoSuggestText(searchText,1,10).observe(viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                }
                Resource.Status.ERROR -> {
                }
                Resource.Status.SUCCESS -> {
                    // Replaces the contents of autoSuggestList in place rather than swapping the
                    // list, because the adapter built in afterTextChanged holds that list.
                    var list = (resource.data!! as Array<ProductSuggestionResponse>?)
                      if(list != null)
                      {
                          autoSuggestList.clear()
                          autoSuggestList.addAll(list)
                          searchedListAdapter.notifyDataSetChanged()
                      }
                }
            }
        })
    }

    //tag
    private fun makeChip(chipText:String, position:Int) {
        // Builds one checkable chip for the tag at the given index, with state-list colours for
        // background and text and the check icon hidden.
        val chip = Chip(context)
        chip.text = chipText
        //background color chip
        chip.setChipBackgroundColorResource(R.color.bg_chip_state_list)
        chip.isCheckable = true
        chip.isClickable = true
        chip.isCheckedIconVisible = false
        //text color chip
        chip.setTextColor(ContextCompat.getColorStateList(requireContext(),R.color.bg_chip_text_color_change))
        // Each toggle clears the search box and info text; clearing the box fires the
        // TextWatcher's empty branch, which shows the tag group again.
        chip.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.tvSearchProducts.text.clear()
            binding.tvSearchInfo.setText("")
            // Checking adds position+1 to tagChipsList and rebuilds tagIdsList from it in order;
            // with chips 1 and 4 checked, the ids are tagItemList[0].id and tagItemList[3].id.
            if(isChecked){
                changeToDefault()
                tagIdsList.clear()
                tagChipsList.add(position+1)
                for(p in tagChipsList){
                   tagIdsList.add(tagItemList[p-1].id)
                }
                getData(tagSearchType, dataText, 0,tagIdsList,chooseValue, pageNumber, pageSize)
            } else if (!isChecked) {
                changeToDefault()
                tagIdsList.clear()
                // Kotlin's remove on a MutableList<Int> removes the value position+1, not an index
                // (that would be removeAt), so the chip's own entry is dropped.
                tagChipsList.remove(position+1)
                for(p in tagChipsList){
                    tagIdsList.add(tagItemList[p-1].id)
                }
                // If any tags remain, the query reruns from page 1 with category 0; with none
                // left, the list is emptied and the sort spinner hidden.
                if(tagIdsList.isNotEmpty()){
                    getData(tagSearchType, dataText, 0,tagIdsList,chooseValue, pageNumber, pageSize)
                }else{
                    itemList.clear()
                    searchAdapter.notifyDataSetChanged()
                    binding.spinnerLayout.visibility = View.GONE
                }
            }
        }

        //to set selected tag default
        if (tagPosition == position) {
            chip.setSelected(true)
        }
        binding.tagGroup.addView(chip)
    }

    /**
     * Suggestion tap: runs a text search for the tapped text from page 1 with the tag chips
     * hidden. The Realm rows record watcherText, the typed text, rather than searchText.
     */
    override fun searchItemClick(searchText: String) {
        hideKeyboard(this@DetailSearchFragment)
        saveToRealm(watcherText,"image path","2020 July")
        binding.layoutDetailSearchResult.visibility = View.GONE
        binding.layoutDetailSearch.visibility = View.VISIBLE
        binding.tagGroup.visibility = View.GONE
        changeToDefault()
        searchType = textSearchType
        dataText = searchText
        saveToRealm(watcherText,"image path","2020 July")
        getData(searchType, searchText, categoryId,tagIdsList,chooseValue, pageNumber, pageSize)
    }


}
