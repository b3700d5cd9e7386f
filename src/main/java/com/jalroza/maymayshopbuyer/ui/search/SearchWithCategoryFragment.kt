/*
 * Shows a category browser: a vertical list of main categories and, for the selected one, a
 * banner, a sub-category list and a three-column brand grid. Main categories come from the landing
 * view model's live data. The current selection is kept in the activity-scoped search view model,
 * so it outlives this view and is applied again in onResume. Tapping a main category records its
 * id and rebuilds both lists, and tapping a brand opens BrandActivity. The cart icon opens
 * CartActivity or LoginActivity depending on the stored login flags.
 */
package com.jalroza.maymayshopbuyer.ui.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.MainActivity
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.SearchCategoryData
import com.jalroza.maymayshopbuyer.model.viewmodels.CartViewModel
import com.jalroza.maymayshopbuyer.model.viewmodels.LandingViewModel
import com.jalroza.maymayshopbuyer.model.viewmodels.ProductSearchViewModel
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.ui.brand.BrandActivity
import com.jalroza.maymayshopbuyer.ui.cart.CartActivity
import com.jalroza.maymayshopbuyer.ui.login.LoginActivity
import com.jalroza.maymayshopbuyer.util.AppSharedPreference
import com.jalroza.maymayshopbuyer.util.LanguageSharedPreference
import com.jalroza.maymayshopbuyer.util.LoadingDialog
import kotlinx.android.synthetic.main.fragment_search_with_category.view.*
import kotlin.properties.Delegates

class SearchWithCategoryFragment : Fragment(), MainCategoryAdapter.ItemClickListener,
    BrandListAdapter.ItemClickListener {
    private val landingViewModel: LandingViewModel by activityViewModels()
    private val searchViewModel: ProductSearchViewModel by activityViewModels()
    private val cartViewModel: CartViewModel by activityViewModels()
    /**
     * Delegates.notNull throws IllegalStateException if read before it is assigned. Both login
     * flags are set in onViewCreated before the click listener that reads them is attached.
     */
    private var IS_LOGIN by Delegates.notNull<Boolean>()
    private var IS_FACEBOOK_LOGIN by Delegates.notNull<Boolean>()
    private lateinit var sharedPref: AppSharedPreference
    lateinit var subCategoryOneAdapter: SubCategoryOneAdapter
    lateinit var mainCategoryAdapter: MainCategoryAdapter
    lateinit var brandListAdapter: BrandListAdapter
    private var loadingDialog: LoadingDialog? = null
    private var isUnicode = false
    private var isChinese = false
    private var isEnglish = false
    private lateinit var langSharedPref: LanguageSharedPreference

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        langSharedPref =
            LanguageSharedPreference(requireContext())
        // Each language flag is read once per view creation and is false when the key is absent.
        isUnicode = langSharedPref.getValueBoolean("unicode", false)
        isChinese = langSharedPref.getValueBoolean("zawgyi", false)
        isEnglish = langSharedPref.getValueBoolean("english", false)

        return inflater.inflate(R.layout.fragment_search_with_category,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing this ties the callback to the fragment's lifecycle. When searchType is 10 the
        // activity is finished and MainActivity is started; any other value pops the navigation
        // stack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (searchViewModel.searchType != 10) {
                findNavController().navigateUp()
            } else {
                requireActivity().finish()
                startActivity(Intent(activity, MainActivity::class.java))
            }
        }

        sharedPref = AppSharedPreference(requireContext())
        IS_LOGIN =
            sharedPref.getValueBoolean(getString(R.string.key_is_login), false)
        IS_FACEBOOK_LOGIN =
            sharedPref.getValueBoolean(getString(R.string.key_is_facebook_register), false)

        getAllCategoryList()
        // Mirrors the system back callback, except that for searchType 10 it only finishes the
        // activity and does not start MainActivity.
        requireView().ic_back_search_category.setOnClickListener{
            if (searchViewModel.searchType != 10) {
                findNavController().navigateUp()
            } else {
                requireActivity().finish()
            }
        }

        //Cart icon toolbar on clicked
        requireView().imgCartSearchCategory.setOnClickListener {
            // Either login flag is enough to open the cart.
            if (IS_LOGIN || IS_FACEBOOK_LOGIN) {
                val intent = Intent(context, CartActivity::class.java)
                intent.putExtra("callFor", "cart")
                intent.putExtra("from","SearchCategory")
                startActivity(intent)
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }

    }

    private fun getAllCategoryList() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. LOADING
        // changes nothing, so the loading layout stays visible until a SUCCESS with non-empty data
        // arrives. A null or empty SUCCESS also leaves it visible, and ERROR hides the toolbar.
        landingViewModel.getMainCategoryForDetail().observe(viewLifecycleOwner){ result ->
            when (result.status) {
                Resource.Status.LOADING ->{
                }
                Resource.Status.SUCCESS -> {
                    if (!result.data.isNullOrEmpty()) {
                        requireView().layout_category_search.isVisible = true
                        requireView().loadingLayout.isVisible = false
                        searchViewModel.mainCategory = result.data
                        // The adapters take ArrayList, so the list is cast rather than copied.
                        val mainCategory = result.data as ArrayList<SearchCategoryData>
                        mainCategoryAdapter = MainCategoryAdapter(mainCategory,this, searchViewModel.categoryID)
                        requireView().rvMainCategoryCategorySearch.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL, false)
                        requireView().rvMainCategoryCategorySearch.adapter = mainCategoryAdapter
                        // Calls setUpView for every main category whose id equals categoryID. For
                        // example, with categoryID 5 and ids [3, 5, 7], only the second entry is
                        // shown. If nothing matches, the detail sections are left untouched.
                        for (data in searchViewModel.mainCategory.indices){
                            if (searchViewModel.mainCategory[data].id == searchViewModel.categoryID){
                                setUpView(searchViewModel.mainCategory[data])
                            }
                        }
                    }
                }
                Resource.Status.ERROR ->{
                    requireView().layoutToolbarCategory.isVisible = false
                }
            }
        }

    }

    companion object {
        const val TAG = "CategoryFragment"
        fun newInstance () = CategoryFragment()
    }

    /**
     * Shows the banner only for a non-empty backgroundUrl and loads it with Glide. The
     * sub-category adapter receives the shared search view model. The brand section is hidden when
     * brand is null or empty, and otherwise fills a three-column grid. Every call builds new
     * adapters, so repeated calls from clicks and onResume fully redraw both lists.
     */
    private fun setUpView(searchCategoryData: SearchCategoryData) {
        if (!searchCategoryData.backgroundUrl.isNullOrEmpty()){
            requireView().imgMainCategoryBanner.isVisible = true
            Glide.with(requireContext()).load(searchCategoryData.backgroundUrl).into(requireView().imgMainCategoryBanner)
        }else{
            requireView().imgMainCategoryBanner.isVisible = false
        }
        subCategoryOneAdapter = SubCategoryOneAdapter(searchCategoryData.subCategory1 as ArrayList<SearchCategoryData.SubCategory1>,searchViewModel)
        requireView().rvSubCategory.layoutManager = LinearLayoutManager(context)
        requireView().rvSubCategory.adapter = subCategoryOneAdapter
        if (!searchCategoryData.brand.isNullOrEmpty()){
            requireView().layout_byBrand.isVisible = true
            brandListAdapter = BrandListAdapter(searchCategoryData.brand as ArrayList<SearchCategoryData.BrandByCategory>,this)
            requireView().rvBrand.layoutManager = GridLayoutManager(context, 3)
            requireView().rvBrand.adapter = brandListAdapter
        }else{
            requireView().layout_byBrand.isVisible = false
        }
    }

    /**
     * Both selection ids are set to the clicked id before the main list adapter is rebuilt with
     * it. The !! holds because selectedMainCategoryId was assigned just above. The same
     * id-matching loop used after loading then redraws the detail.
     */
    override fun onMainCategoryClick(position: Int, categoryId: Int) {
        searchViewModel.selectedMainCategoryId = categoryId
        searchViewModel.categoryID = categoryId
        mainCategoryAdapter = MainCategoryAdapter(searchViewModel.mainCategory as ArrayList<SearchCategoryData>, this, searchViewModel.selectedMainCategoryId!!)
        requireView().rvMainCategoryCategorySearch.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL, false)
        requireView().rvMainCategoryCategorySearch.adapter = mainCategoryAdapter
        for(data in searchViewModel.mainCategory.indices){
            if (searchViewModel.mainCategory[data].id == categoryId){
                setUpView(searchViewModel.mainCategory[data])
            }
        }
    }

    /**
     * The brand id is stored on the landing view model and also passed to BrandActivity as an
     * extra, together with brandType "detail".
     */
    override fun onBrandItemClick(position: Int, id: Int, name: String) {
        landingViewModel.brandID = id
        val intent = Intent(requireContext(), BrandActivity::class.java)
        intent.putExtra("brandType","detail")
        intent.putExtra("brandID",id)
        startActivity(intent)
    }

    /**
     * Redraws the detail for the stored categoryID from the list already held in the search view
     * model, for example after returning from BrandActivity or CartActivity. When that list is
     * empty, the loop does nothing.
     */
    override fun onResume() {
        super.onResume()
        for (data in searchViewModel.mainCategory.indices){
            if (searchViewModel.mainCategory[data].id == searchViewModel.categoryID){
                setUpView(searchViewModel.mainCategory[data])
            }
        }
    }

}
