/*
 * Serves product search by holding the screen's search state in mutable fields and forwarding each
 * query to one BaseRepository, returning the LiveData that it gives back. The fields only store
 * state; no method here reads them, so callers must pass values in explicitly.
 */
package com.jalroza.maymayshopbuyer.model.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.jalroza.maymayshopbuyer.data.BaseRepository
import com.jalroza.maymayshopbuyer.model.response.CategoryData
import com.jalroza.maymayshopbuyer.model.response.ProductSuggestionResponse
import com.jalroza.maymayshopbuyer.model.response.SearchCategoryData
import com.jalroza.maymayshopbuyer.model.response.SearchItem
import com.jalroza.maymayshopbuyer.model.response.TagData
import com.jalroza.maymayshopbuyer.network.Resource

class ProductSearchViewModel(application: Application): AndroidViewModel(application) {
    private val repository: BaseRepository = BaseRepository(application)
    var categoryData = CategoryData()
    var categoryID = 0
    var searchType = 0
    var name = ""
    /**
     * Nullable even though it starts as an empty list, so readers must handle both null and empty.
     */
    var tagIDList: ArrayList<Int>? = ArrayList()
    var isFromHome = false
    var productName: String? = ""
    var selectedMainCategoryId = 0
    var mainCategory: List<SearchCategoryData> = ArrayList()
    var isFromPD = false
    var isSearchTextClearedinSearchDetail = false

    /**
     * The parameters searchType and productName shadow the fields of the same name, so this method
     * uses only the passed values; the fields apply only if the caller passes them in.
     */
    fun getSearchItem(
        searchType: Int,
        productName: String,
        productCategoryId: Int,
        tagIds: ArrayList<Int>,
        choose: Int,
        pageNumber: Int,
        pageSize: Int
    ): MutableLiveData<Resource<SearchItem>> {
        return repository.getSearchItem(
            searchType, productName, productCategoryId, tagIds, choose,
             pageNumber, pageSize)
    }   fun getSearchTag(): MutableLiveData<Resource<List<TagData>>> {
        return repository.getSearchTag()
    }

    fun getAutoSuggestText(
        searchText: String,
        pageNumber: Int,
        pageSize: Int
    ): MutableLiveData<Resource<Array<ProductSuggestionResponse>>> {
        return repository.getAutoSuggest( searchText, pageNumber, pageSize)
    }

    fun getMainCategoryById(
        productCategoryId: Int
    ): MutableLiveData<Resource<CategoryData>> {
        return repository.getMainCategoryById(productCategoryId)
    }

}
