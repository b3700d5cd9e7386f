/*
 * Serves the landing screen's product listings by forwarding each paged query to a BaseRepository.
 * It also holds the last loaded categories and brands, plus a selected brand ID and caller tag,
 * for as long as the view model lives.
 */
package com.jalroza.maymayshopbuyer.model.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.jalroza.maymayshopbuyer.data.BaseRepository
import com.jalroza.maymayshopbuyer.model.response.Brand
import com.jalroza.maymayshopbuyer.model.response.CategoryItem

class LandingViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = BaseRepository(application)
    /**
     * Both lists start empty and are replaced or filled by callers; nothing in this class loads
     * them.
     */
    var categoryList: List<CategoryItem> = ArrayList()
    var brandList: ArrayList<Brand> = arrayListOf()
    var brandID: Int = 0
    var callFrom: String = ""

    /**
     * Despite the suffix, this calls the repository's getCategoryList with no arguments.
     */
    fun getCategoryList_2() = repository.getCategoryList()
    fun getNewItemList(page: Int, perPage: Int) = repository.getNewItemList(page, perPage)

    fun getBuyOneItemList(page: Int, perPage: Int) =
        repository.getBuyOneItemList(page, perPage)

    fun getPromotionItemList(page: Int, perPage: Int) =
        repository.getPromotionItemList(page, perPage)

    fun getPopularItemList(page: Int, perPage: Int) =
        repository.getPopularItemList(page, perPage)

    fun getEachCategoryData(productCategoryId: Int, page: Int, perPage: Int) =
        repository.getEachCategoryData(productCategoryId, page, perPage)

    fun getRewardList(page: Int, perPage: Int) = repository.getRewardList(page, perPage)

    fun getRequireCategoryListLanding(page: Int, perPage: Int) =
        repository.getRequireCategoryListLanding(page, perPage)

    fun getBrand() = repository.getBrands()
    fun getMainCategoryForDetail() = repository.getMainCategoryForDetail()
    /**
     * The brandID parameter shadows the brandID field, so this call uses the argument and not the
     * stored value.
     */
    fun getProductListByBrand(brandID: Int, page: Int, perPage: Int) =
        repository.getProductListByBrand(brandID, page, perPage)

}
