/*
 * Serves a product detail screen by passing each request to one BaseRepository and handing back
 * the LiveData it returns for the caller to observe. Most methods forward their arguments
 * unchanged. getProductByRelatedCategory, getVariantValueP2 and variantValue instead read fields
 * stored on this view model, so the screen must assign those fields before it calls them. The
 * remaining fields hold loaded responses and selections as screen state, and the view model
 * outlives configuration changes.
 */
package com.jalroza.maymayshopbuyer.model.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.jalroza.maymayshopbuyer.data.BaseRepository
import com.jalroza.maymayshopbuyer.model.request.AddToCartRequestData
import com.jalroza.maymayshopbuyer.model.request.SaveQuestionRequest
import com.jalroza.maymayshopbuyer.model.request.VariantValueReq
import com.jalroza.maymayshopbuyer.model.response.MessageResponse
import com.jalroza.maymayshopbuyer.model.response.P2ProductDetailResponse
import com.jalroza.maymayshopbuyer.model.response.ProductByRelatedCategory
import com.jalroza.maymayshopbuyer.model.response.ProductDetailResponse
import com.jalroza.maymayshopbuyer.model.response.ProductListByRelatedTagResponse
import com.jalroza.maymayshopbuyer.model.response.QAndAResponse
import com.jalroza.maymayshopbuyer.model.response.RewardPDResponse
import com.jalroza.maymayshopbuyer.model.response.VariantValue
import com.jalroza.maymayshopbuyer.network.Resource

class ProductDetailViewModel(application: Application): AndroidViewModel(application) {

    var repository: BaseRepository = BaseRepository(application)
    var productId = 0
    /**
     * Read by getProductByRelatedCategory in place of a parameter, so it must be set before
     * related products are requested; left at 0, the request carries category 0.
     */
    var mainCategoryID = 0
    /**
     * Along with productId, selectedValueId and selectedVariantId, this is copied into a new
     * VariantValueReq on each call to getVariantValueP2 or read of variantValue; all four start at
     * 0 until assigned.
     */
    var currentVariantId = 0
    var selectedVariantId = 0
    var selectedValueId = 0
    var skuID = 0

    var productDetailData =
        ProductDetailResponse()
    var rewardPDetailData = RewardPDResponse()

    var mainCategoryName = ""
    var highlight = ""
    var p2PDResponse = P2ProductDetailResponse()
    var skuValue = ""
    var selectedSKU = P2ProductDetailResponse.SkuValue()
    var s1variantValueList = ArrayList<VariantValue>()
    var s2variantValueList = ArrayList<VariantValue>()
    var s3variantValueList = ArrayList<VariantValue>()

    fun getProductDetail(
        productID: Int
    ): MutableLiveData<Resource<ProductDetailResponse>> {
        return repository.getProductDetail( productID)
    }   fun getRewardProductDetail(
        productID: Int
    ): MutableLiveData<Resource<RewardPDResponse>> {
        return repository.getRewardProductDetail( productID)
    }

    fun getP2ProductDetail(
        productID: Int
    ): MutableLiveData<Resource<P2ProductDetailResponse>> {
        return repository.getP2ProductDetail( productID)
    }

    fun getProductByRelatedCategory(
        pageNumber: Int,
        pageSize: Int
    ): MutableLiveData<Resource<List<ProductByRelatedCategory>>> {
        return repository.getProductByRelatedCategory( mainCategoryID, pageNumber, pageSize)
    }

    fun getProductByRelatedTag(
        tagList:  ArrayList<Int>,
        pageNumber: Int,
        pageSize: Int
    ): MutableLiveData<Resource<ProductListByRelatedTagResponse>> {
        return repository.getProductByRelatedTag( tagList, pageNumber, pageSize)
    }
    /**
     * Builds the request from the field values at call time, so later field changes do not alter a
     * request already made. The values are passed by position (currentVariantId, productId,
     * selectedValueId, selectedVariantId) and must match the order of VariantValueReq's
     * constructor.
     */
    fun getVariantValueP2():MutableLiveData<Resource<ArrayList<P2ProductDetailResponse.VariantValue>>>{
        return repository.getVariantValueP2(
            VariantValueReq(
                currentVariantId,
                productId,
                selectedValueId,
                selectedVariantId
        ))
    }

    /**
     * A custom getter, not a stored value: every read calls repository.getVariantValue again with
     * a request built from the current fields, so reading it twice issues two calls. Read it once
     * and keep the result to observe.
     */
    val variantValue:MutableLiveData<Resource<ArrayList<VariantValue>>> get() {
        return repository.getVariantValue(
            VariantValueReq(
            currentVariantId,
                productId,
                selectedValueId,
                selectedVariantId
            ))
    }


    /**
     * Unlike the other methods here, this one is typed as read-only LiveData, so callers can
     * observe the result but cannot post to it.
     */
    fun addToCart(addToCartReqData: AddToCartRequestData): LiveData<Resource<JsonObject>> {
        return repository.addToCart(addToCartReqData)
    }

    fun getQAndA(
        productID: Int,
        pageNumber: Int,
        pageSize: Int
    ): MutableLiveData<Resource<List<QAndAResponse>>> {
        return repository.getQAndA(productID, pageNumber, pageSize)
    }

    fun saveQuestion(
        req: SaveQuestionRequest
    ): MutableLiveData<Resource<JsonObject>> {
        return repository.saveQuestion(req)
    }
    fun updateWishList(
        productID: Int,
        isFav: Boolean
    ): MutableLiveData<Resource<MessageResponse>> {
        return repository.updateWishList(productID, isFav)
    }
}
