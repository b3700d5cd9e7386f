/*
 * Sets up the search screen by reading the launch extras, copying them into the shared
 * ProductSearchViewModel, and then building the search navigation graph with a start destination
 * chosen from the search type. The view model is filled before the graph is set on the controller,
 * because setting the graph creates the start fragment, which can then read those values.
 */
package com.jalroza.maymayshopbuyer.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.viewmodels.ProductSearchViewModel
import com.jalroza.maymayshopbuyer.util.getDefaultThemeNoActionBar

class SearchActivity : AppCompatActivity() {

    private val searchViewModel: ProductSearchViewModel by viewModels()
    private var categoryID: Int = 0
    private var searchType: Int = 0
    private var name: String = ""
    private var from: String = ""
    private lateinit var navController: NavController
    private var tagIdslist: ArrayList<Int>? = arrayListOf()

    companion object {
        fun newIntent(context: Context) = Intent(context, SearchActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getDefaultThemeNoActionBar(this)
        setContentView(R.layout.activity_search)
        categoryID = intent.getIntExtra("categoryID", 0)
        searchType = intent.getIntExtra("searchType", 0)
        // A missing extra becomes the text "null" through toString, so it is not an empty string,
        // and "null" matches neither branch below.
        name = (intent.getStringExtra("Name") as String?).toString()
        from = (intent.getStringExtra("from") as String?).toString()
        if (from.isNotEmpty()) {
            if (from == "productDetail") {
                searchViewModel.isFromPD = true
            } else if (from == "home") {
                searchViewModel.isFromHome = true
            }
        }

        tagIdslist = intent.getIntegerArrayListExtra("tagIDList")
        searchViewModel.productName = intent.getStringExtra("pName")


        // Only a non-empty list replaces the view model's tagIDList; otherwise its current value
        // is kept.
        if (tagIdslist.isNullOrEmpty().not()) {
            searchViewModel.tagIDList = tagIdslist
        }

        searchViewModel.categoryID = categoryID!!
        searchViewModel.searchType = searchType

        searchViewModel.name = name!!
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostSearchFragment) as NavHostFragment
        val navInflater = navHostFragment.navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.nav_search)
        navController = navHostFragment.navController

        // Example: searchType 0 opens the intro screen, 10 opens category search, and any other
        // value, such as 3, opens detail search.
        navGraph.startDestination = when (searchType) {
            0 -> R.id.fragmentIntroSearch
            10 -> R.id.searchWithCategoryFragment
            else -> R.id.fragmentDetailSearch
        }
        navController.graph = navGraph
    }
}
