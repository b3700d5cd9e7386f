/*
 * Declares the shopping endpoints as one Retrofit service interface, each method mapped to a
 * relative path under the Retrofit base URL: cart, checkout, orders, payments, catalog, search,
 * wishlist and reward redemption. Calling a method only builds a Call; the request runs on
 * execute() or enqueue(), and each Call runs once unless cloned. Most bodies and replies pass
 * through the configured converter into typed models, while the JsonObject methods return the
 * parsed JSON tree as it is. Paging travels as query parameters, and where these are nullable with
 * defaults, Kotlin fills the defaults in at the call site and a null drops the key from the URL.
 */
package com.jalroza.maymayshopbuyer.network

import com.google.gson.JsonObject
import com.jalroza.maymayshopbuyer.model.request.AddToCartRequestData
import com.jalroza.maymayshopbuyer.model.request.CheckWavePayStatusReq
import com.jalroza.maymayshopbuyer.model.request.OrderCancelReq
import com.jalroza.maymayshopbuyer.model.request.OrderReq
import com.jalroza.maymayshopbuyer.model.request.PayAgainRequestData
import com.jalroza.maymayshopbuyer.model.request.RedeemOrderReq
import com.jalroza.maymayshopbuyer.model.request.RemoveFromCartReq
import com.jalroza.maymayshopbuyer.model.request.SaveQuestionRequest
import com.jalroza.maymayshopbuyer.model.request.UpdateDeliveryDateTimeReq
import com.jalroza.maymayshopbuyer.model.request.UpdateDeliveryInfoReq
import com.jalroza.maymayshopbuyer.model.request.UpdateProductCartReq
import com.jalroza.maymayshopbuyer.model.request.VariantValueReq
import com.jalroza.maymayshopbuyer.model.request.WishListItemResponse
import com.jalroza.maymayshopbuyer.model.response.AllCategory
import com.jalroza.maymayshopbuyer.model.response.BankResponse
import com.jalroza.maymayshopbuyer.model.response.BannerItem
import com.jalroza.maymayshopbuyer.model.response.BannerLinkItem
import com.jalroza.maymayshopbuyer.model.response.Brand
import com.jalroza.maymayshopbuyer.model.response.CartResponseData
import com.jalroza.maymayshopbuyer.model.response.CategoryData
import com.jalroza.maymayshopbuyer.model.response.CategoryItem
import com.jalroza.maymayshopbuyer.model.response.CheckKBZPayResponse
import com.jalroza.maymayshopbuyer.model.response.CityListResponse
import com.jalroza.maymayshopbuyer.model.response.ConfirmAddressReq
import com.jalroza.maymayshopbuyer.model.response.CreateDeliAddressReq
import com.jalroza.maymayshopbuyer.model.response.DeliveryAddressResp
import com.jalroza.maymayshopbuyer.model.response.DeliverySlotResponseData
import com.jalroza.maymayshopbuyer.model.response.EachCategoryData
import com.jalroza.maymayshopbuyer.model.response.MessageResponse
import com.jalroza.maymayshopbuyer.model.response.NewItems
import com.jalroza.maymayshopbuyer.model.response.NotificationResponse
import com.jalroza.maymayshopbuyer.model.response.OrderDetailResponse
import com.jalroza.maymayshopbuyer.model.response.OrderHistoryItem
import com.jalroza.maymayshopbuyer.model.response.P2ProductDetailResponse
import com.jalroza.maymayshopbuyer.model.response.POSVoucher
import com.jalroza.maymayshopbuyer.model.response.PaymentServiceDetail
import com.jalroza.maymayshopbuyer.model.response.Policy
import com.jalroza.maymayshopbuyer.model.response.PopularItems
import com.jalroza.maymayshopbuyer.model.response.PostOrderResponse
import com.jalroza.maymayshopbuyer.model.response.ProductByRelatedCategory
import com.jalroza.maymayshopbuyer.model.response.ProductDetailResponse
import com.jalroza.maymayshopbuyer.model.response.ProductListByBrand
import com.jalroza.maymayshopbuyer.model.response.ProductListByRelatedTagResponse
import com.jalroza.maymayshopbuyer.model.response.ProductSuggestionResponse
import com.jalroza.maymayshopbuyer.model.response.PromotionItems
import com.jalroza.maymayshopbuyer.model.response.QAndAResponse
import com.jalroza.maymayshopbuyer.model.response.ReminderIcon
import com.jalroza.maymayshopbuyer.model.response.RewardCartDetail
import com.jalroza.maymayshopbuyer.model.response.RewardItem
import com.jalroza.maymayshopbuyer.model.response.RewardPDResponse
import com.jalroza.maymayshopbuyer.model.response.RewardProductResponse
import com.jalroza.maymayshopbuyer.model.response.SearchCategoryData
import com.jalroza.maymayshopbuyer.model.response.SearchItem
import com.jalroza.maymayshopbuyer.model.response.TagData
import com.jalroza.maymayshopbuyer.model.response.TownData
import com.jalroza.maymayshopbuyer.model.response.UpdateUserDeliAddressReq
import com.jalroza.maymayshopbuyer.model.response.VariantValue
import com.jalroza.maymayshopbuyer.model.response.VoucherResponse
import com.jalroza.maymayshopbuyer.model.response.WavePayResponse

import java.util.ArrayList

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit routes by annotation, not by method name, so some paths are reached from more than one
 * method. For the two getRewardProduct overloads, getRewardProduct(1, 10) with plain Int arguments
 * resolves to the Int version and yields List<RewardItem>. getRewardProduct() or Int? arguments
 * pick the nullable version and yield List<RewardProductResponse>. In getOrderHistoryList, the
 * orderStartDate value is sent under the OrderDate key and orderEndDate under PaymentDate.
 */
interface EcommerceApi {

    /**
     * The reply is a Gson JsonObject rather than a model, so callers read fields by name, and a
     * missing field comes back as null from get() instead of failing to parse.
     */
    @POST("Order/AddToCart")
    fun addToCart(@Body addToCart : AddToCartRequestData) : Call<JsonObject>

    @POST("Order/removefromcart")
    fun deleteCartItem(@Body removeRequest : RemoveFromCartReq) : Call<JsonObject>

    /**
     * With no arguments, the defaults send PageNumber=0&PageSize=10.
     */
    @GET("Order/GetNotificationBuyer")
    fun getNotification(
        @Query("PageNumber") pageNumber : Int? = 0,
        @Query("PageSize") pageSize : Int? = 10
    ) : Call<List<NotificationResponse>>

    @GET("Order/SeenNotification")
    fun decreaseNotificationCount(
        @Query("Id") notificationId : Int
    ) : Call<MessageResponse>

    @GET("Order/GetCartDetail")
    fun getCartDetail() : Call<CartResponseData>

    /**
     * Retrofit sends these lower-case keys exactly as written, e.g. productId=12&skuId=3&qty=2.
     * The reply reuses the CartResponseData shape of getCartDetail.
     */
    @GET("Order/GetCartDetailForBuyNow")
    fun getCartDetailForBuyNow(
            @Query("productId") productId : Int,
            @Query("skuId") skuID : Int,
            @Query("qty") qty : Int
    ) : Call<CartResponseData>

    @GET("Order/GetDeliveryAddress")
    fun getDeliveryAddressList() : Call<List<DeliveryAddressResp>>

    /**
     * Both bounds are plain ints, so 2 and 5 give ?FromEstDeliveryDay=2&ToEstDeliveryDay=5.
     */
    @GET("Order/GetDeliverySlot")
    fun getDeliverySlot(
        @Query("FromEstDeliveryDay") fromEstDeliveryDay : Int,
        @Query("ToEstDeliveryDay") toEstDeliveryDay : Int
    ) : Call<DeliverySlotResponseData>

    @POST("Order/UpdateDeliveryDateAndTime")
    fun updatedeliverydateandtime(@Body orderReq: UpdateDeliveryDateTimeReq) : Call<JsonObject>

    @POST("Order/UpdateDeliveryinfo")
    fun updateDeliverDeliveryInfo(@Body orderReq: UpdateDeliveryInfoReq) : Call<JsonObject>

    /**
     * The three order routes take the same OrderReq body. The plain and KBZPay routes decode into
     * PostOrderResponse; the WavePay route decodes into WavePayResponse.
     */
    @POST("Order/PostOrder")
    fun createOrder(@Body orderReq: OrderReq) : Call<PostOrderResponse>

    @POST("Order/PostOrderByKBZPay")
    fun createOrderByKBZPay(@Body orderReq: OrderReq) : Call<PostOrderResponse>

    @POST("Order/PostOrderByWavePay")
    fun createOrderByWavePay(@Body orderReq: OrderReq) : Call<WavePayResponse>

    /**
     * The Wave status reply is decoded into CheckKBZPayResponse, the same model checkKBZPayStatus
     * uses, so one handler can read either result.
     */
    @POST("Order/CheckWaveTransactionStatus")
    fun checkWavePayStatus(@Body checkWavePayStatusReq: CheckWavePayStatusReq) : Call<CheckKBZPayResponse>

    @GET("Miscellaneous/GetBannerList")
    fun getBannerList(@Query("bannerType") bannerType : Int) : Call<List<BannerItem>>

    @GET("Miscellaneous/GetBannerLink")
    fun getBannerLink() : Call<List<BannerLinkItem>>

    @GET("Miscellaneous/GetBannerById")
    fun getBannerById(@Query("id") id : Int) : Call<BannerItem>

    @GET("Product/GetLandingProductPromotionBuyOneGetOne")
    fun getBuyOneItemList(
        @Query("PageNumber") pageNumber : Int,
        @Query("PageSize") pageSize : Int
    ) : Call<List<NewItems>>

    /**
     * Unlike the other paging defaults in this interface, PageSize defaults to 0 here, so
     * getPromotionItemList() sends PageNumber=0&PageSize=0.
     */
    @GET("Product/GetLandingProductPromotion")
    fun getPromotionItemList(
        @Query("PageNumber") pageNumber : Int? = 0,
        @Query("PageSize") pageSize : Int? = 0
    ): Call<List<PromotionItems>>

    @GET("Product/GetLandingProductLatest")
    fun getNewItemList(
        @Query("PageNumber") pageNumber : Int,
        @Query("PageSize") pageSize : Int
    ) : Call<List<NewItems>>

    @GET("Product/GetBestSellingProduct")
    fun getPopularItemList(
        @Query("PageNumber") pageNumber : Int,
        @Query("PageSize") pageSize : Int
    ) : Call<List<PopularItems>>

    /**
     * The request is a GET with DeliveryAddressId in the query string and no body.
     */
    @GET("Order/DeleteUserDeliveryAddress")
    fun deleteUserDeliveryAddress(
        @Query("DeliveryAddressId") deliveryAddressId : Int
    ) : Call<MessageResponse>

    @POST("Order/UpdateUserDeliveryAddress")
    fun updateUserDeliAddress(@Body updateUserDeliAddressReq : UpdateUserDeliAddressReq) : Call<MessageResponse>

    @POST("Order/CreateUserDeliveryAddress")
    fun createUserDeliAddress(@Body createDeliAddressReq : CreateDeliAddressReq) : Call<MessageResponse>

    /**
     * Shares its path and return type with getMainCategoryList, so both methods issue the same
     * request.
     */
    @GET("Miscellaneous/GetMainCategoryForHomePage")
    fun getMainCategoryListPhase2() : Call<List<CategoryItem>>

    @GET("Miscellaneous/GetMainCategoryForDetail")
    fun getMainCategoryForDetail() : Call<List<SearchCategoryData>>

    @GET("Miscellaneous/GetMainCategoryForHomePage")
    fun getMainCategoryList() : Call<List<CategoryItem>>

    @GET("Miscellaneous/GetTag")
    fun getSearchTag() : Call<List<TagData>>



    //Landing Category
    @GET("Product/GetAllProductListBuyer")
    fun getRequireCategoryListLanding(
        @Query("PageNumber") pageNumber : Int,
        @Query("pageSize") pageSize : Int
    ) : Call<AllCategory>

    /**
     * Keys are sent exactly as written, so this URL carries ProductCategoryId and PageNumber
     * capitalised and pageSize with a lower-case p.
     */
    @GET("Product/GetLandingProductCategory")
    fun getEachCategoryDataList(
        @Query("ProductCategoryId") productCategoryId : Int,
        @Query("PageNumber") pageNumber : Int,
        @Query("pageSize") pageSize : Int
    ) : Call<EachCategoryData>

 /**
  * Uses a lower-case productCategoryId key and returns a single CategoryData, not a list.
  */
 @GET("Miscellaneous/GetMainCategoryById")
    fun getMainCategoryById(@Query("productCategoryId") productCategoryId : Int) : Call<CategoryData>



    //OrderHistory
    @GET("Order/GetOrderHistory")
    fun getOrderHistoryList(
        @Query("UserId") userId : Int,
        @Query("VoucherNo") voucherNo : String,
        @Query("PaymentStatusId") paymentStatusId : Int,
        @Query("OrderStatusId") orderStatusId : Int,
        @Query("OrderDate") orderStartDate: String,
        @Query("PaymentDate") orderEndDate : String,
        @Query("PageNumber") pageNumber : Int,
        @Query("PageSize") pageSize : Int) : Call<List<OrderHistoryItem>>

    /**
     * getOrderDetail, getVoucher and getPOSVoucher all pass the same lower-case orderId key but
     * decode into different models.
     */
    @GET("Order/GetOrderDetail")
    fun getOrderDetail(
        @Query("orderId") orderId : Int
    ) : Call<OrderDetailResponse>

    //Checkout

    @GET("Miscellaneous/GetCity")
    fun getCity(): Call<CityListResponse>
    /**
     * Filters by the CityId query parameter. The reply is one TownData object rather than a list.
     */
    @GET("Miscellaneous/GetTownship")
    fun getTown(
        @Query("CityId") cityId: Int
    ): Call<TownData>

    @POST("Order/ConfirmSelectedAddress")
    fun confirmSelectedAddress(
        @Body confirmAddressReq : ConfirmAddressReq
    ): Call<MessageResponse>

    @POST("Order/UpdateProductCart")
    fun updateProductCart(
       @Body updateProductCartReq : UpdateProductCartReq
    ) : Call<JsonObject>

    @POST("Order/PaymentAgain")
    fun paymentAgain(@Body payAgainRequestData: PayAgainRequestData) : Call<JsonObject>

    @GET("Order/GetVoucher")
    fun getVoucher(
        @Query("orderId") orderId : Int
    ) : Call<VoucherResponse>

    @POST("Order/CheckKPayStatus")
    fun checkKBZPayStatus(@Query("transactionId") transactionId : String) : Call<CheckKBZPayResponse>

    @POST("Order/BuyerOrderCancel")
    fun cancelOrder(@Body orderCancelReq : OrderCancelReq) : Call<MessageResponse>

    @GET("Miscellaneous/GetReminderIcon")
    fun getRemiderList() : Call<List<ReminderIcon>>

    /**
     * Also a POST whose only input is the orderId query parameter; Retrofit sends an empty body.
     */
    @POST("Order/PostOrderActivity")
    fun postOrder(
        @Query("orderId") orderId :Int
    ) : Call<MessageResponse>


    /**
     * The productName argument is sent under the SearchText key. The reply is decoded straight
     * into a String array, one suggestion per element.
     */
    @GET("Order/GetVoucherNoSuggestion")
    fun getAutoSuggestVoucherNumber(
        @Query("UserId") userId : Int,
        @Query("SearchText") productName : String,
        @Query("PageNumber") pageNumber : Int,
        @Query("PageSize") pageSize : Int
    ): Call<Array<String>>


    //P2
    @GET("Product/GetProductNameSuggestion")
    fun getAutoSuggestText(
        @Query("SearchText") productName : String,
        @Query("PageNumber") pageNumber : Int,
        @Query("PageSize") pageSize : Int
    ): Call<Array<ProductSuggestionResponse>>

    @GET("Product/GetProductByBrand")
    fun getProductListByBrand(
        @Query("BrandId") brandId : Int,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int
    ) : Call<ProductListByBrand>

    /**
     * The defaults request a first page of ten, e.g. ?CategoryId=4&PageNumber=0&PageSize=10 for
     * category 4.
     */
    @GET("Product/GetProductByRelatedCategry")
    fun getProductByRelatedCategory(
        @Query("CategoryId") categoryId : Int,
        @Query("PageNumber") pageNumber : Int? = 0,
        @Query("PageSize") pageSize : Int? = 10
    ) : Call<List<ProductByRelatedCategory>>

    /**
     * Retrofit repeats TagIDs once per list element, so tags [3, 7] become TagIDs=3&TagIDs=7. An
     * empty list adds no TagIDs key at all.
     */
    @GET("Product/GetProductByRelatedTag")
    fun getProductByRelatedTag(
        @Query("TagIDs") tagId : ArrayList<Int>,
        @Query("PageNumber") pageNumber : Int? = 0,
        @Query("PageSize") pageSize : Int? = 10
    ) : Call<ProductListByRelatedTagResponse>

    @GET("Product/GetQAndAByBuyer")
    fun getQandA(
        @Query("ProductId") productId : Int
    ) : Call<List<QAndAResponse>>

    @POST("Product/SaveQuestion")
    fun saveQuestion(@Body saveQuestionReq : SaveQuestionRequest): Call<JsonObject>

    /**
     * The _v2 path decodes into P2ProductDetailResponse. getProductDetail reads the path without
     * the suffix into ProductDetailResponse.
     */
    @GET("Product/GetProductDetail_v2")
    fun getP2ProductDetail(
        @Query("ProductId") productId : Int
    ) : Call<P2ProductDetailResponse>

    /**
     * AuthApi.getPolicy calls Auth/GetTermsAndConditions with an ApplicationConfigId. This method
     * takes no argument and reads a different path into the same Policy list type.
     */
    @GET("Miscellaneous/GetPolicy")
    fun getPolicy() : Call<List<Policy>>

    @GET("Miscellaneous/GetPaymentServiceDetail")
    fun getPaymentServiceDetail(@Query("paymentServiceId") paymentServiceId : Int) : Call<PaymentServiceDetail>

    /**
     * getVariantValue and getVariantValueP1 post the same VariantValueReq to the same path. Only
     * the element type used to decode the reply differs: the nested
     * P2ProductDetailResponse.VariantValue here, the top-level VariantValue there.
     */
    @POST("Product/GetVariantValue")
    fun getVariantValue(@Body variantValueReq : VariantValueReq)
            : Call<ArrayList<P2ProductDetailResponse.VariantValue>>


    @POST("Product/GetVariantValue")
    fun getVariantValueP1(@Body variantValueReq : VariantValueReq)
            : Call<ArrayList<VariantValue>>

    @GET("Product/GetProductDetail")
    fun getProductDetail(
        @Query("ProductId") productId : Int
    ) : Call<ProductDetailResponse>

    @GET("Order/GetPOSVoucher")
    fun getPOSVoucher(@Query("orderId") orderId: Int): Call<POSVoucher>
    @GET("Product/GetWishlist")
    fun getWishList() :Call<List<WishListItemResponse>>

    /**
     * The request is a POST carrying both values as query parameters with an empty body. Retrofit
     * writes the Boolean as text, e.g. productId=8&isFav=false.
     */
    @POST("Product/UpdateWishlist")
    fun updateWishList(
        @Query("productId") productId :Int,
        @Query("isFav") isFav :Boolean
    ) : Call<MessageResponse>
    @GET("Miscellaneous/GetBrand")
    fun getBrand(): Call<ArrayList<Brand>>

    @GET("Miscellaneous/GetBank")
    fun getBanks():Call<List<BankResponse>>

    /**
     * tagIds repeats once per element as in getProductByRelatedTag, with no key for an empty list.
     * The other six arguments are non-null, so their keys always appear, and an empty productName
     * still sends ProductName=.
     */
    @GET("Product/ProductSearch")
    fun getSearchItem(
        @Query("SearchType") searchType : Int,
        @Query("ProductName") productName : String,
        @Query("ProductCategoryId") productCategoryId : Int,
        @Query("tagIds") tagId : ArrayList<Int>,
        @Query("Choose") choose : Int,
        @Query("PageNumber") pageNumber : Int,
        @Query("PageSize") pageSize : Int
    ) : Call<SearchItem>

    //Reward Product

    @GET("MemberPoint/GetRewardProduct")
    fun getRewardProduct(
        @Query("PageNumber") pageNumber : Int, @Query("PageSize") pageSize : Int
    ) : Call<List<RewardItem>>

    /**
     * Unlike getCartDetailForBuyNow, there is no qty key; only productId and skuId are sent.
     */
    @GET("MemberPoint/GetCartDetailForReward")
    fun getRewardCartDetail(
        @Query("productId") productId : Int,
        @Query("skuId") skuId : Int
    ): Call<RewardCartDetail>

    @GET("MemberPoint/GetRewardProductDetail")
    fun getRewardProductDetail(
        @Query("ProductId") productId : Int
    ) : Call<RewardPDResponse>

    /**
     * Both redeem calls take the same RedeemOrderReq and reply with the PostOrderResponse model
     * that createOrder uses, so only the path differs between them.
     */
    @POST("MemberPoint/RedeemOrder")
    fun redeemOrder(@Body redeemOrderReq : RedeemOrderReq) : Call<PostOrderResponse>

    @POST("MemberPoint/RedeemOrderByKBZPay")
    fun redeemOrderByKBZPay(@Body redeemOrderReq : RedeemOrderReq) : Call<PostOrderResponse>

    //Rewards
    @GET("MemberPoint/GetRewardProduct")
    fun getRewardProduct(
        @Query("PageNumber") pageNumber : Int? = 0,
        @Query("PageSize") pageSize : Int? = 10
    ) : Call<List<RewardProductResponse>>


}
