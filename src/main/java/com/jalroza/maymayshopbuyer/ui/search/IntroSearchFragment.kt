/*
 * Runs a product search start screen that shows recent searches stored in Realm, up to four server
 * tags, a grid of categories, and live suggestions as the user types. Each text change updates
 * watcherText. afterTextChanged then requests suggestions and rebinds a new adapter over the
 * shared autoSuggestList, which the observer refills only when the reply still matches the current
 * text. Text, suggestion, recent and tag selections all navigate to the detail destination with
 * one slash-separated string under key_category_id, whose first segment is the search type. The
 * Realm instance is opened in onViewCreated and closed in onDestroyView, so getRecentList may only
 * run between those two calls.
 */
package com.jalroza.maymayshopbuyer.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.FragmentIntroSearchBinding
import com.jalroza.maymayshopbuyer.model.response.CategoryItem
import com.jalroza.maymayshopbuyer.model.response.ProductSuggestionResponse
import com.jalroza.maymayshopbuyer.model.response.RecentData
import com.jalroza.maymayshopbuyer.model.response.RecentRealm
import com.jalroza.maymayshopbuyer.model.response.TagData
import com.jalroza.maymayshopbuyer.model.viewmodels.LandingViewModel
import com.jalroza.maymayshopbuyer.model.viewmodels.ProductSearchViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.util.hideKeyboard
import com.jalroza.maymayshopbuyer.util.showToast
import io.realm.Realm
import io.realm.RealmResults
import io.realm.exceptions.RealmException

/**
 * Implements the four adapter click interfaces so that each adapter can take this fragment as its
 * listener.
 */
class IntroSearchFragment : Fragment(), CategorySearchAdapter.ItemClickListener,
    RecentSearchAdapter.RecentItemClickListener, TagAdapter.ItemClickListener,
    ProductSearchResultIListAdapter.SearchedItemClickListener {

    private lateinit var binding: FragmentIntroSearchBinding
    private lateinit var categoryAdapter: CategorySearchAdapter
    private val viewModel: LandingViewModel by activityViewModels()
    private val searchViewModel: ProductSearchViewModel by activityViewModels()
    private lateinit var realm: Realm
    private lateinit var results: RealmResults<RecentRealm>
    /**
     * Rebuilt from Realm on every getRecentList call, as plain copies in reversed query order.
     */
    private lateinit var recentList: ArrayList<RecentData>
    private lateinit var recentAdapter: RecentSearchAdapter
    private lateinit var tagList: ArrayList<Int>
    /**
     * Filled by the tag observer with up to four server tags plus a trailing "More Tags" entry
     * with id 0; it is appended to, not replaced.
     */
    private lateinit var tagItems: ArrayList<TagData>
    private lateinit var tagAdapter: TagAdapter
    private lateinit var productSearchedListAdapter: ProductSearchResultIListAdapter
    /**
     * The same list instance is handed to every suggestion adapter, so clearing or filling it and
     * then calling notifyDataSetChanged changes the rows shown.
     */
    private lateinit var autoSuggestList: ArrayList<ProductSuggestionResponse>
    /**
     * Latest search field text; it is the suggestion query, the filter for out-of-date replies,
     * and the value saved as a recent search.
     */
    private var watcherText: String = ""
    /**
     * The type codes become the first path segment of the navigation argument: 1 for text and
     * recent searches, 3 for tags.
     */
    private var textSearchType = 1
    private var categorySearchType = 2
    private var tagSearchType = 3
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIntroSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back arrow finishes the whole host activity instead of popping the navigation stack.
        requireView().findViewById<ImageView>(R.id.ivBackArrow).setOnClickListener {
            requireActivity().finish()
        }

        // Must be open before getRecentList runs, including the later calls from the clear button
        // and onResume.
        realm = Realm.getDefaultInstance()
        getRecentList()

        requireView().findViewById<TextView>(R.id.tvRemoveSearch).setOnClickListener {
            // Realm deleteAll removes every object in the default Realm, not only RecentRealm
            // rows, and the refresh that follows then hides the recent title.
            realm.beginTransaction()
            realm.deleteAll()
            realm.commitTransaction()
            getRecentList()
        }

        // Created before the text watcher is attached, because afterTextChanged passes this list
        // to the adapter on the first keystroke.
        autoSuggestList = ArrayList()


        requireView().findViewById<AutoCompleteTextView>(R.id.tvSearchProducts)
            .setOnEditorActionListener { tv, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard(this)
                    requireView().findViewById<AutoCompleteTextView>(R.id.tvSearchProducts)
                        .dismissDropDown()
                    // Stores the typed text with fixed image path and date strings; repeated
                    // searches add duplicate rows.
                    saveToRealm(watcherText, "image path", "2020 July")
                    // Typing "shoes" and pressing Done navigates with "1/shoes".
                    findNavController().navigate(
                        R.id.fragmentDetailSearch, bundleOf(
                            (getString(R.string.key_category_id)
                                    to "$textSearchType/$watcherText")
                        )
                    )

                    true
                } else {

                    false
                }

            }

        // The clear icon is only visible after text has been entered, and by then afterTextChanged
        // has already initialised productSearchedListAdapter. Calling clear() also fires the
        // watcher synchronously, which requests suggestions for the empty string.
        binding.ivClear.setOnClickListener {
            binding.tvSearchProducts.text.clear()
            autoSuggestList.clear()
            productSearchedListAdapter.notifyDataSetChanged()
            binding.layoutIntroSearch.visibility = View.VISIBLE

        }

        requireView().findViewById<AutoCompleteTextView>(R.id.tvSearchProducts)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Set here, before afterTextChanged reads it for the request.
                    watcherText = s.toString()

                    // Empty text swaps the icons back but does not restore layoutIntroSearch; only
                    // the clear button and onStart do that.
                    if (TextUtils.isEmpty(s)) {
                        binding.ivSearch.visibility = View.VISIBLE
                        binding.ivClear.visibility = View.GONE
                    } else {
                        binding.ivSearch.visibility = View.GONE
                        binding.ivClear.visibility = View.VISIBLE
                        binding.layoutIntroSearch.visibility = View.GONE
                    }


                }

                override fun afterTextChanged(s: Editable?) {

                    // Each change starts a new request and attaches another observer tied to the
                    // view lifecycle.
                    getAutoSuggest(watcherText)

                    // The result area is only made visible when an earlier reply has already
                    // filled the list, and it is never hidden here.
                    if (autoSuggestList.isNotEmpty())
                        binding.layoutIntroSearchResult.visibility = View.VISIBLE
                    // A new adapter is built on every change, but always over the same shared
                    // list.
                    productSearchedListAdapter = ProductSearchResultIListAdapter(
                        autoSuggestList,
                        this@IntroSearchFragment
                    )
                    binding.rvIntroSearchList.layoutManager = LinearLayoutManager(requireContext())
                    binding.rvIntroSearchList.adapter = productSearchedListAdapter

                }

            })

        tagList = ArrayList()
        tagItems = ArrayList()
        getSearchTag()
        getCategoryList()
    }

    /**
     * On success, binds the categories into a horizontal grid. Loading and error states toggle the
     * shared loading overlay.
     */
    private fun getCategoryList() {
        viewModel.getCategoryList_2().observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Resource.Status.LOADING -> {
                    requireView().findViewById<LinearLayout>(R.id.loadingLayout).visibility =
                        View.VISIBLE
                }
                Resource.Status.ERROR -> {
                    requireView().findViewById<LinearLayout>(R.id.loadingLayout).visibility =
                        View.GONE
                    context?.showToast("Server error")
                }
                Resource.Status.SUCCESS -> {
                    requireView().findViewById<LinearLayout>(R.id.loadingLayout).visibility =
                        View.GONE
                    // Requires that a successful result carries non-null data that is an
                    // ArrayList.
                    val categories = result.data as ArrayList<CategoryItem>
                    categoryAdapter = CategorySearchAdapter(categories, this)
                    requireView().findViewById<RecyclerView>(R.id.rvProductsCategory).apply {
                        // With horizontal orientation the span count of 2 sets the rows, so seven
                        // categories fill four columns of two.
                        layoutManager = GridLayoutManager(
                            activity,
                            2,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                        setHasFixedSize(true)
                        adapter = categoryAdapter
                    }
                }
                else -> {}
            }


        }
    }


    /**
     * Only SUCCESS is handled, so loading and error leave the tag row empty.
     */
    private fun getSearchTag() {
        searchViewModel.getSearchTag().observe(viewLifecycleOwner) { result ->
            when (result.status) {

                Resource.Status.SUCCESS -> {


                    val temp: ArrayList<TagData> = if (result.data != null) {
                        result.data as ArrayList<TagData>
                    } else {
                        ArrayList()
                    }

                    // With six tags the list becomes the first four plus "More Tags", five items
                    // in all. With two tags it has three items, and with null data it holds only
                    // "More Tags".
                    if (temp.size > 4) {
                        tagItems.addAll(temp.take(4))
                    } else {
                        tagItems.addAll(temp)
                    }
                    tagItems.add(TagData(0, "More Tags"))

                    tagAdapter = TagAdapter(tagItems, this)

                    requireView().findViewById<RecyclerView>(R.id.rvTagList).apply {
                        setHasFixedSize(true)
                        layoutManager = LinearLayoutManager(
                            context,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                        adapter = tagAdapter
                    }
                }
                else -> {}
            }


        }
    }

    override fun onCategoryItemClick(position: Int, categoryId: Int, categoryName: String) {
        hideKeyboard(this)
        // The category reaches the next screen through the shared activity view model, not through
        // a navigation argument.
        searchViewModel.categoryID = categoryId
        findNavController().navigate(R.id.action_fragmentIntroSearch_to_searchWithCategoryFragment)
    }

    /**
     * Every call creates a new row, so the same text can be stored many times. A RealmException is
     * shown to the user as a toast.
     */
    private fun saveToRealm(value: String, imagePath: String, dateTime: String) {
        realm.beginTransaction()
        try {
            val recentSearchData = realm.createObject(RecentRealm::class.java)
            recentSearchData.content = value
            recentSearchData.imagePath = imagePath
            recentSearchData.dateTime = dateTime
            realm.commitTransaction()
        } catch (e: RealmException) {
            context?.showToast(e.localizedMessage.toString())
        }

    }

    private fun getRecentList() {
        // Each managed result is copied into a plain RecentData so the adapter never holds live
        // Realm objects.
        results = realm.where(RecentRealm::class.java).findAll()


        recentList = ArrayList()
        results.forEach {
            val item = RecentData()
            item.content = it.content
            item.imagePath = it.imagePath
            item.dateTime = it.dateTime
            recentList.add(item)
        }
        // Reversed so that the rows last in query order appear first.
        recentList.reverse()

        binding.layoutTitleRecent.visibility = if (recentList.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Only the first four entries after reversal are shown; six saved searches show the four
        // that come first.
        recentAdapter = if (recentList.size > 4) {
            RecentSearchAdapter(recentList.take(4) as ArrayList<RecentData>, this)
        } else {
            RecentSearchAdapter(recentList, this)
        }

        requireView().findViewById<RecyclerView>(R.id.rvRecentSearch).apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = recentAdapter
        }
    }

    /**
     * Refreshes the list so that searches saved before navigating away appear on return.
     */
    override fun onResume() {
        super.onResume()
        getRecentList()
    }

    /**
     * Closes Realm while the fragment still exists; any later getRecentList call needs a new
     * instance from onViewCreated.
     */
    override fun onDestroyView() {
        realm.close()
        super.onDestroyView()
    }

    /**
     * A recent item navigates without saving it again.
     */
    override fun onRecentItemClick(recentData: RecentData) {
        hideKeyboard(this)
        findNavController().navigate(
            R.id.fragmentDetailSearch, bundleOf(
                getString(R.string.key_category_id) to "$textSearchType/${recentData.content}"
            )
        )
    }

    /**
     * Tapping "More Tags" at position 4 navigates with "3/0/More Tags/4"; a normal tag follows the
     * same pattern with its own id and name.
     */
    override fun onTagItemClick(position: Int, id: Int, name: String) {
        hideKeyboard(this)
        if (id == 0 && name == "More Tags") {
            findNavController().navigate(
                R.id.fragmentDetailSearch, bundleOf(
                    getString(R.string.key_category_id) to "$tagSearchType/$id/$name/$position"
                )
            )
        } else {
            findNavController().navigate(
                R.id.fragmentDetailSearch, bundleOf(
                    getString(R.string.key_category_id) to "$tagSearchType/$id/$name/$position"
                )
            )
        }
    }

    /**
     * The loading overlay is shared with the category request, so one request can hide it while
     * the other is still pending.
     */
    private fun getAutoSuggest(searchText: String) {
        searchViewModel.getAutoSuggestText(searchText, 1, 10)
            .observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        requireView().findViewById<LinearLayout>(R.id.loadingLayout).visibility =
                            View.VISIBLE
                    }
                    Resource.Status.SUCCESS -> {
                        requireView().findViewById<LinearLayout>(R.id.loadingLayout).visibility =
                            View.GONE
                        // Replies for older text are dropped. For example, a reply for "sh" that
                        // arrives after "sho" was typed is ignored. A successful reply must carry
                        // non-null data.
                        if (searchText == watcherText) resource.data!!.let {

                            autoSuggestList.clear()
                            autoSuggestList.addAll(it)
                            productSearchedListAdapter.notifyDataSetChanged()

                        }

                    }

                    Resource.Status.ERROR -> {
                        requireView().findViewById<LinearLayout>(R.id.loadingLayout).visibility =
                            View.GONE

                    }
                    else -> {}
                }


            }
    }

    /**
     * Saves watcherText, which is the typed text and not the chosen suggestion, then navigates
     * with the chosen item.
     */
    override fun searchItemClick(item: String) {
        hideKeyboard(this)
        saveToRealm(watcherText, "image path", "2020 July")
        findNavController().navigate(
            R.id.fragmentDetailSearch, bundleOf(
                (getString(R.string.key_category_id)
                        to "$textSearchType/$item")
            )
        )
    }

    /**
     * The detail screen signals a cleared search through the shared view model. The flag is reset
     * here so the reset runs once per signal.
     */
    override fun onStart() {
        super.onStart()
        if (searchViewModel.isSearchTextClearedinSearchDetail) {
            binding.tvSearchProducts.text.clear()
            autoSuggestList.clear()
            searchViewModel.isSearchTextClearedinSearchDetail = false
            binding.layoutIntroSearch.visibility = View.VISIBLE
            binding.layoutIntroSearchResult.visibility = View.GONE
        }
    }

    /**
     * newInstance builds a fragment with no arguments, and TAG gives it a fixed string label.
     */
    companion object {
        fun newInstance(): IntroSearchFragment {
            return IntroSearchFragment()
        }

        const val TAG = "IntroSearchFragment"
    }
}
