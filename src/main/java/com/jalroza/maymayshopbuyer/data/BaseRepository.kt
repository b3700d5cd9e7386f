/*
 * Puts the app's backend calls behind one repository class, turning each service call into a
 * MutableLiveData<Resource<T>> that a caller can observe. At construction it reads the stored
 * token once and builds five service clients with RequestBuilder. Two shop clients, one plain and
 * one carrying the token, share the shop base URL, and two auth clients share the auth base URL in
 * the same way; a fifth client carries the token for the member point service. Each method picks
 * one client, builds the call from its arguments, and hands it to a new NetworkCall whose makeCall
 * result is returned. Apart from those clients, no state is shared between calls.
 */
package com.jalroza.maymayshopbuyer.data

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.jalroza.maymayshopbuyer.model.FacebookUserData
import com.jalroza.maymayshopbuyer.model.ForgotPasswordData
import com.jalroza.maymayshopbuyer.model.UserData
import com.jalroza.maymayshopbuyer.model.request.AddToCartRequestData
import com.jalroza.maymayshopbuyer.model.request.ChangeLanguageReq
import com.jalroza.maymayshopbuyer.model.request.CheckWavePayStatusReq
import com.jalroza.maymayshopbuyer.model.request.OrderCancelReq
import com.jalroza.maymayshopbuyer.model.request.OrderReq
import com.jalroza.maymayshopbuyer.model.request.OtpResendData
import com.jalroza.maymayshopbuyer.model.request.PayAgainRequestData
import com.jalroza.maymayshopbuyer.model.request.PhoneNumberVerify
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
import com.jalroza.maymayshopbuyer.model.response.ChangeAddressData
import com.jalroza.maymayshopbuyer.model.response.ChangePasswordData
import com.jalroza.maymayshopbuyer.model.response.ChangePhoneNumberData
import com.jalroza.maymayshopbuyer.model.response.CheckKBZPayResponse
import com.jalroza.maymayshopbuyer.model.response.CityListResponse
import com.jalroza.maymayshopbuyer.model.response.ConfirmAddressReq
import com.jalroza.maymayshopbuyer.model.response.CreateDeliAddressReq
import com.jalroza.maymayshopbuyer.model.response.DeliveryAddressResp
import com.jalroza.maymayshopbuyer.model.response.DeliverySlotResponseData
import com.jalroza.maymayshopbuyer.model.response.EachCategoryData
import com.jalroza.maymayshopbuyer.model.response.FacebookUserTokenResponse
import com.jalroza.maymayshopbuyer.model.response.MPResponse
import com.jalroza.maymayshopbuyer.model.response.MemberInfo
import com.jalroza.maymayshopbuyer.model.response.MemberLevel
import com.jalroza.maymayshopbuyer.model.response.MessageResponse
import com.jalroza.maymayshopbuyer.model.response.MyAccountResponse
import com.jalroza.maymayshopbuyer.model.response.NewItems
import com.jalroza.maymayshopbuyer.model.response.NotificationResponse
import com.jalroza.maymayshopbuyer.model.response.OrderDetailResponse
import com.jalroza.maymayshopbuyer.model.response.OrderHistoryItem
import com.jalroza.maymayshopbuyer.model.response.OtpData
import com.jalroza.maymayshopbuyer.model.response.P2ProductDetailResponse
import com.jalroza.maymayshopbuyer.model.response.POSVoucher
import com.jalroza.maymayshopbuyer.model.response.PaymentServiceDetail
import com.jalroza.maymayshopbuyer.model.response.PointHistory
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
import com.jalroza.maymayshopbuyer.model.response.ResetPasswordData
import com.jalroza.maymayshopbuyer.model.response.RewardCartDetail
import com.jalroza.maymayshopbuyer.model.response.RewardItem
import com.jalroza.maymayshopbuyer.model.response.RewardPDResponse
import com.jalroza.maymayshopbuyer.model.response.RewardProductResponse
import com.jalroza.maymayshopbuyer.model.response.SearchCategoryData
import com.jalroza.maymayshopbuyer.model.response.SearchItem
import com.jalroza.maymayshopbuyer.model.response.TagData
import com.jalroza.maymayshopbuyer.model.response.TownData
import com.jalroza.maymayshopbuyer.model.response.UpdateUserDeliAddressReq
import com.jalroza.maymayshopbuyer.model.response.UserMessageResponse
import com.jalroza.maymayshopbuyer.model.response.UserResponse
import com.jalroza.maymayshopbuyer.model.response.UserTokenMessageResponse
import com.jalroza.maymayshopbuyer.model.response.UserTokenResponse
import com.jalroza.maymayshopbuyer.model.response.VariantValue
import com.jalroza.maymayshopbuyer.model.response.VoucherResponse
import com.jalroza.maymayshopbuyer.model.response.WavePayResponse
import com.jalroza.maymayshopbuyer.network.AuthApi
import com.jalroza.maymayshopbuyer.network.EcommerceApi
import com.jalroza.maymayshopbuyer.network.MemberPointAPI
import com.jalroza.maymayshopbuyer.network.NetworkCall
import com.jalroza.maymayshopbuyer.network.RequestBuilder
import com.jalroza.maymayshopbuyer.network.Resource
import com.jalroza.maymayshopbuyer.util.AppSharedPreference

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Takes the Application rather than an Activity, so the context kept here is the application
 * context and is not tied to any single screen. Callers may therefore keep one instance across
 * screens, with the token caveat noted on apiToken.
 */
class BaseRepository(application: Application) {

    /**
     * Preference store built from the application, read only during construction below.
     */
    private val sharedPref = AppSharedPreference(application)
    /**
     * Read once, when the property initialises. The three token-bearing clients below capture this
     * value when they are built, so a token saved after this repository exists is not seen. Those
     * calls keep sending the old value until a new BaseRepository is created.
     */
    private val apiToken = sharedPref.getValueString("token")
    private val deviceID = sharedPref.getValueString("deviceID")

    /**
     * Public because it is passed to every createService call here and callers may also need the
     * application context.
     */
    val appContext: Context = application.applicationContext
    /**
     * Shop client built without the token argument. In this class only getSearchItem goes through
     * it, so search can run without the stored token.
     */
    val ecommerce: EcommerceApi =
        RequestBuilder.createService(EcommerceApi::class.java, "https://api.example/shop/api/", appContext)
    /**
     * Shop client built with apiToken and used by nearly every shop method here: cart, orders,
     * payments, addresses, banners, categories and wish list.
     */
    private val ecommerceAuth: EcommerceApi =
        RequestBuilder.createService(EcommerceApi::class.java, "https://api.example/shop/api/", appContext, apiToken)
    /**
     * Member point client built with apiToken. It serves getMemberPointByUserID, getPointHistory,
     * getMemberConfig and getMemberInfo.
     */
    private val mpAuth: MemberPointAPI =
        RequestBuilder.createService(MemberPointAPI::class.java, "https://api.example/memberpoint/api/", appContext, apiToken)
    /**
     * Auth client without the token. Only facebookLogin and changeLanguage use it here.
     */
    val api: AuthApi =
        RequestBuilder.createService(AuthApi::class.java, "https://api.example/auth/api/", appContext)
    /**
     * Auth client with apiToken. Password, OTP, login, registration and account calls go through
     * it, including calls made before the user has logged in. In that case the client carries
     * whatever value was stored under "token" at construction.
     */
    private val apiAuth: AuthApi =
        RequestBuilder.createService(AuthApi::class.java, "https://api.example/auth/api/", appContext, apiToken)

    /**
     * Starts password recovery. The response type carries both a token and a message, so the
     * caller gets whatever token the server returns for the later reset step.
     */
    fun forgotPassword(forgotPasswordData: ForgotPasswordData): MutableLiveData<Resource<UserTokenMessageResponse>> =
        NetworkCall<UserTokenMessageResponse>().makeCall(apiAuth.forgotPassword(forgotPasswordData))

    /**
     * Checks an OTP through verifyOTP and returns only a message. verifyRegistration takes the
     * same OtpData but calls verifyRegister and returns a token response, so pick the method by
     * which flow the code belongs to.
     */
    fun verifyCode(verify: OtpData): MutableLiveData<Resource<UserMessageResponse>> =
        NetworkCall<UserMessageResponse>().makeCall(apiAuth.verifyOTP(verify))

    /**
     * Returns the server's token response unchanged. Nothing here writes it into sharedPref, and
     * the clients above keep the token they were built with.
     */
    fun login(userData: UserData): MutableLiveData<Resource<UserTokenResponse>> =
        NetworkCall<UserTokenResponse>().makeCall(apiAuth.loginUser(userData))

    /**
     * Sends Facebook user data through the plain auth client, so the stored token plays no part in
     * this login.
     */
    fun facebookLogin(facebookUserData: FacebookUserData): MutableLiveData<Resource<FacebookUserTokenResponse>> =
        NetworkCall<FacebookUserTokenResponse>().makeCall(api.facebookLogin(facebookUserData))

    /**
     * Completes the reset started by forgotPassword and returns the same token-plus-message type.
     */
    fun resetPassword(resetPasswordData: ResetPasswordData): MutableLiveData<Resource<UserTokenMessageResponse>> =
        NetworkCall<UserTokenMessageResponse>().makeCall(apiAuth.resetPassword(resetPasswordData))

    /**
     * Asks the server to send the OTP again for the data in otpResendData.
     */
    fun resendCode(otpResendData: OtpResendData): MutableLiveData<Resource<UserMessageResponse>> =
        NetworkCall<UserMessageResponse>().makeCall(apiAuth.resendOTP(otpResendData))

    /**
     * Finishes sign-up by OTP and returns a token response, unlike verifyCode, which returns only
     * a message.
     */
    fun verifyRegistration(verify: OtpData): MutableLiveData<Resource<UserTokenResponse>> =
        NetworkCall<UserTokenResponse>().makeCall(apiAuth.verifyRegister(verify))

    /**
     * Submits a phone number for verification and returns a token-plus-message response like the
     * password flows.
     */
    fun verifyPhoneNumber(verify: PhoneNumberVerify): MutableLiveData<Resource<UserTokenMessageResponse>> =
        NetworkCall<UserTokenMessageResponse>().makeCall(apiAuth.verifyPhoneNo(verify))

    /**
     * Multipart sign-up. The optional file part may be null, and the remaining form fields go in
     * partMap keyed by field name.
     */
    fun registration(file: MultipartBody.Part?, partMap: Map<String, RequestBody>): MutableLiveData<Resource<UserMessageResponse>> =
        NetworkCall<UserMessageResponse>().makeCall(apiAuth.registration(file, partMap))

    /**
     * pageNumber may be null and is forwarded as is. The second argument of getNotification is
     * always null from this method.
     */
    fun getNotification(pageNumber: Int?): MutableLiveData<Resource<List<NotificationResponse>>> =
        NetworkCall<List<NotificationResponse>>().makeCall(ecommerceAuth.getNotification(pageNumber, null))

    /**
     * Tells the server that notification id was read so its unread count can drop. The result is
     * only a message.
     */
    fun decreaseNotificationCount(id: Int): MutableLiveData<Resource<MessageResponse>> =
        NetworkCall<MessageResponse>().makeCall(ecommerceAuth.decreaseNotificationCount(id))

    /**
     * The second argument is the fixed value 6. getPolicy, getPointHistory and getMemberConfig
     * pass the same 6, whereas getMemberPointByUserID and getMemberInfo take that kind of value
     * from the caller.
     */
    fun getMyAccount(userId: Int): MutableLiveData<Resource<MyAccountResponse>> =
        NetworkCall<MyAccountResponse>().makeCall(apiAuth.getMyAccount(userId, 6))

    /**
     * Fetches the policy list, passing the same fixed 6 as getMyAccount.
     */
    fun getPolicy(): MutableLiveData<Resource<List<Policy>>> =
        NetworkCall<List<Policy>>().makeCall(apiAuth.getPolicy(6))

    /**
     * Multipart update like registration: the optional file part may be null, and the text fields
     * travel in partMap.
     */
    fun changeNameAndLogo(file: MultipartBody.Part?, partMap: Map<String, RequestBody>): MutableLiveData<Resource<MessageResponse>> =
        NetworkCall<MessageResponse>().makeCall(apiAuth.changeNameAndLogo(file, partMap))

    /**
     * Unlike the other profile updates, this returns a full UserResponse rather than only a
     * message.
     */
    fun changePhoneNumber(changePhoneNumberData: ChangePhoneNumberData): MutableLiveData<Resource<UserResponse>> =
        NetworkCall<UserResponse>().makeCall(apiAuth.changePhoneNo(changePhoneNumberData))

    fun changeAddress(changeAddressData: ChangeAddressData): MutableLiveData<Resource<MessageResponse>> =
        NetworkCall<MessageResponse>().makeCall(apiAuth.changeAddress(changeAddressData))

    /**
     * Creates a new delivery address. The address calls that follow all use the token-bearing shop
     * client and return either a message or the address list.
     */
    fun createUserDeliveryAddress(request: CreateDeliAddressReq): MutableLiveData<Resource<MessageResponse>> =
        NetworkCall<MessageResponse>().makeCall(ecommerceAuth.createUserDeliAddress(request))

    /**
     * Marks the address described by the request as the one selected, through
     * confirmSelectedAddress.
     */
    fun confirmSelectedAddress(confirmAddressReq: ConfirmAddressReq): MutableLiveData<Resource<MessageResponse>> =
        NetworkCall<MessageResponse>().makeCall(ecommerceAuth.confirmSelectedAddress(confirmAddressReq))

    fun getDeliveryAddressList(): MutableLiveData<Resource<List<DeliveryAddressResp>>> =
        NetworkCall<List<DeliveryAddressResp>>().makeCall(ecommerceAuth.getDeliveryAddressList())

    /**
     * Deletes one saved address by its id. Ids come from the DeliveryAddressResp entries returned
     * by getDeliveryAddressList.
     */
    fun deleteUserDeliveryAddress(addressID: Int): MutableLiveData<Resource<MessageResponse>> =
        NetworkCall<MessageResponse>().makeCall(ecommerceAuth.deleteUserDeliveryAddress(addressID))

    fun updateUserDeliAddress(updateUserDeliAddressReq: UpdateUserDeliAddressReq): MutableLiveData<Resource<MessageResponse>> =
        NetworkCall<MessageResponse>().makeCall(ecommerceAuth.updateUserDeliAddress(updateUserDeliAddressReq))

    /**
     * Returns a token with the message, as the other password flows do.
     */
    fun changePassword(changePasswordData: ChangePasswordData): MutableLiveData<Resource<UserTokenMessageResponse>> =
        NetworkCall<UserTokenMessageResponse>().makeCall(apiAuth.changePassword(changePasswordData))

    /**
     * Phase-one product detail. getP2ProductDetail calls a separate endpoint and returns a
     * different response type for the same product id.
     */
    fun getProductDetail(productID: Int): MutableLiveData<Resource<ProductDetailResponse>> =
        NetworkCall<ProductDetailResponse>().makeCall(ecommerceAuth.getProductDetail(productID))

    /**
     * Paged list of products in a category. pageNumber and pageSize are forwarded unchanged, as in
     * the other paged methods below.
     */
    fun getProductByRelatedCategory(categoryId: Int, pageNumber: Int, pageSize: Int)
            : MutableLiveData<Resource<List<ProductByRelatedCategory>>> =
        NetworkCall<List<ProductByRelatedCategory>>().makeCall(
            ecommerceAuth.getProductByRelatedCategory(
                categoryId, pageNumber, pageSize
            )
        )

    /**
     * Sends a list of tag ids and returns a single wrapper response rather than a plain list.
     */
    fun getProductByRelatedTag(tagIDs: ArrayList<Int>, pageNumber: Int, pageSize: Int)
            : MutableLiveData<Resource<ProductListByRelatedTagResponse>> =
        NetworkCall<ProductListByRelatedTagResponse>().makeCall(
            ecommerceAuth.getProductByRelatedTag(
                tagIDs, pageNumber, pageSize
            )
        )

    /**
     * The names cross here: this method calls getVariantValueP1 and yields the phase-one
     * VariantValue type. getVariantValueP2 below calls the service method named getVariantValue
     * and yields the nested P2ProductDetailResponse.VariantValue.
     */
    fun getVariantValue(variantValueReq: VariantValueReq)
            : MutableLiveData<Resource<ArrayList<VariantValue>>> =
        NetworkCall<ArrayList<VariantValue>>().makeCall(
            ecommerceAuth.getVariantValueP1(
                variantValueReq
            )
        )

    /**
     * Same request type as getVariantValue, but the result uses the phase-two nested VariantValue
     * class, so lists from the two methods cannot be mixed.
     */
    fun getVariantValueP2(variantValueReq: VariantValueReq)
    : MutableLiveData<Resource<ArrayList<P2ProductDetailResponse.VariantValue>>> =
        NetworkCall<ArrayList<P2ProductDetailResponse.VariantValue>>().makeCall(
        ecommerceAuth.getVariantValue(
            variantValueReq
        )
    )

    /**
     * Returns a raw JsonObject rather than a model, so the caller reads any fields from the JSON
     * itself. paymentAgain, updateDeliveryInfo, deleteCartItem, updateProductCart and saveQuestion
     * work the same way.
     */
    fun addToCart(addToCartReqData: AddToCartRequestData): MutableLiveData<Resource<JsonObject>> =
        NetworkCall<JsonObject>().makeCall(ecommerceAuth.addToCart(addToCartReqData))

    fun getOrderDetail(orderID: Int): MutableLiveData<Resource<OrderDetailResponse>> =
        NetworkCall<OrderDetailResponse>().makeCall(ecommerceAuth.getOrderDetail(orderID))

    /**
     * Retries payment for an order described by payAgainRequestData and returns the raw JSON body.
     */
    fun paymentAgain(payAgainRequestData: PayAgainRequestData): MutableLiveData<Resource<JsonObject>> =
        NetworkCall<JsonObject>().makeCall(ecommerceAuth.paymentAgain(payAgainRequestData))

    /**
     * Fetches the phase-one main categories through getMainCategoryList. getCategoryListP2 returns
     * the same CategoryItem list type from getMainCategoryListPhase2.
     */
    fun getCategoryList(): MutableLiveData<Resource<List<CategoryItem>>> =
        NetworkCall<List<CategoryItem>>().makeCall(ecommerceAuth.getMainCategoryList())

    /**
     * Each of the home-list methods that follow takes a page number and page size and calls its
     * own endpoint. This one and getNewItemList both return NewItems lists.
     */
    fun getBuyOneItemList(pageNumber: Int, pageSize: Int): MutableLiveData<Resource<List<NewItems>>> =
        NetworkCall<List<NewItems>>().makeCall(ecommerceAuth.getBuyOneItemList(pageNumber, pageSize))

    fun getPromotionItemList(pageNumber: Int, pageSize: Int): MutableLiveData<Resource<List<PromotionItems>>> =
        NetworkCall<List<PromotionItems>>().makeCall(
            ecommerceAuth.getPromotionItemList(
                pageNumber, pageSize
            )
        )

    fun getPopularItemList(pageNumber: Int, pageSize: Int): MutableLiveData<Resource<List<PopularItems>>> =
        NetworkCall<List<PopularItems>>().makeCall(ecommerceAuth.getPopularItemList(pageNumber, pageSize))

    fun getNewItemList(pageNumber: Int, pageSize: Int): MutableLiveData<Resource<List<NewItems>>> =
        NetworkCall<List<NewItems>>().makeCall(ecommerceAuth.getNewItemList(pageNumber, pageSize))

    /**
     * Fetches one category's data paged by pageNumber and pageSize, wrapped in a single
     * EachCategoryData object.
     */
    fun getEachCategoryData(productCategoryId: Int, pageNumber: Int, pageSize: Int): MutableLiveData<Resource<EachCategoryData>> =
        NetworkCall<EachCategoryData>().makeCall(
            ecommerceAuth.getEachCategoryDataList(
                productCategoryId, pageNumber, pageSize
            )
        )

    fun getRequireCategoryListLanding(pageNumber: Int, pageSize: Int): MutableLiveData<Resource<AllCategory>> =
        NetworkCall<AllCategory>().makeCall(
            ecommerceAuth.getRequireCategoryListLanding(
                pageNumber, pageSize
            )
        )

    /**
     * This and getRewardProduct both call an ecommerceAuth.getRewardProduct method. This one
     * passes a page number and size and gets RewardItem. getRewardProduct passes only a nullable
     * page number and gets RewardProductResponse.
     */
    fun getRewardList(pageNumber: Int, pageSize: Int): MutableLiveData<Resource<List<RewardItem>>> =
        NetworkCall<List<RewardItem>>().makeCall(ecommerceAuth.getRewardProduct(pageNumber, pageSize))

    /**
     * bannerType is forwarded unchanged and selects which banners the server returns.
     */
    fun getBannerList(bannerType: Int): MutableLiveData<Resource<List<BannerItem>>> =
        NetworkCall<List<BannerItem>>().makeCall(ecommerceAuth.getBannerList(bannerType))

    fun getRemiderList(): MutableLiveData<Resource<List<ReminderIcon>>> =
        NetworkCall<List<ReminderIcon>>().makeCall(ecommerceAuth.getRemiderList())

    /**
     * Fetches one banner by id and returns the same BannerItem type as the list call.
     */
    fun getBannerById(id: Int): MutableLiveData<Resource<BannerItem>> =
        NetworkCall<BannerItem>().makeCall(ecommerceAuth.getBannerById(id))

    fun getBannerLink(): MutableLiveData<Resource<List<BannerLinkItem>>> =
        NetworkCall<List<BannerLinkItem>>().makeCall(ecommerceAuth.getBannerLink())

    /**
     * Reads the cart on the server for the current token. No cart data is held in this class.
     */
    fun getCartDetail(): MutableLiveData<Resource<CartResponseData>> =
        NetworkCall<CartResponseData>().makeCall(ecommerceAuth.getCartDetail())

    fun getCity(): MutableLiveData<Resource<CityListResponse>> =
        NetworkCall<CityListResponse>().makeCall(ecommerceAuth.getCity())

    /**
     * cityID is expected to come from the city list returned by getCity.
     */
    fun getTown(cityID: Int): MutableLiveData<Resource<TownData>> =
        NetworkCall<TownData>().makeCall(ecommerceAuth.getTown(cityID))

    /**
     * Updates delivery details through updateDeliverDeliveryInfo and returns the raw JSON
     * response.
     */
    fun updateDeliveryInfo(updateDeliveryInfoReq: UpdateDeliveryInfoReq): MutableLiveData<Resource<JsonObject>> =
        NetworkCall<JsonObject>().makeCall(ecommerceAuth.updateDeliverDeliveryInfo(updateDeliveryInfoReq))

    /**
     * Requests delivery slots between two estimated delivery days, both passed as whole-day counts
     * unchanged.
     */
    fun getDeliverySlot(fromEstDeliveryDay: Int, toEstDeliveryDay: Int):
            MutableLiveData<Resource<DeliverySlotResponseData>> =
        NetworkCall<DeliverySlotResponseData>().makeCall(
            ecommerceAuth.getDeliverySlot(
                fromEstDeliveryDay, toEstDeliveryDay
            )
        )

    /**
     * Stores the chosen delivery date and time through updatedeliverydateandtime and returns raw
     * JSON.
     */
    fun updateDeliveryDateAndTime(updateDeliveryDateTimeReq: UpdateDeliveryDateTimeReq): MutableLiveData<Resource<JsonObject>> =
        NetworkCall<JsonObject>().makeCall(
            ecommerceAuth.updatedeliverydateandtime(
                updateDeliveryDateTimeReq
            )
        )

    /**
     * Gives the same CartResponseData type as getCartDetail, so one screen can show either. Here
     * the product, SKU and quantity are passed directly instead of naming a cart.
     */
    fun getCartDetailForBuyNow(productID: Int, skuID: Int, qty: Int):
            MutableLiveData<Resource<CartResponseData>> =
        NetworkCall<CartResponseData>().makeCall(
            ecommerceAuth.getCartDetailForBuyNow(
                productID, skuID, qty
            )
        )

    fun deleteCartItem(req: RemoveFromCartReq): MutableLiveData<Resource<JsonObject>> =
        NetworkCall<JsonObject>().makeCall(ecommerceAuth.deleteCartItem(req))

    fun updateProductCart(updateProductCartReq: UpdateProductCartReq): MutableLiveData<Resource<JsonObject>> =
        NetworkCall<JsonObject>().makeCall(ecommerceAuth.updateProductCart(updateProductCartReq))

    /**
     * The three create-order methods send the same OrderReq to different endpoints. The plain and
     * KBZPay versions return PostOrderResponse, and the WavePay version returns WavePayResponse.
     */
    fun createOrder(orderReq: OrderReq): MutableLiveData<Resource<PostOrderResponse>> =
        NetworkCall<PostOrderResponse>().makeCall(ecommerceAuth.createOrder(orderReq))

    fun createOrderByKBZPay(orderReq: OrderReq): MutableLiveData<Resource<PostOrderResponse>> =
        NetworkCall<PostOrderResponse>().makeCall(ecommerceAuth.createOrderByKBZPay(orderReq))

    fun createOrderByWavePay(orderReq: OrderReq): MutableLiveData<Resource<WavePayResponse>> =
        NetworkCall<WavePayResponse>().makeCall(ecommerceAuth.createOrderByWavePay(orderReq))

    /**
     * Polls a KBZPay payment by the transaction id string obtained earlier in the payment flow.
     */
    fun checkKPayStatus(transactionId: String): MutableLiveData<Resource<CheckKBZPayResponse>> =
        NetworkCall<CheckKBZPayResponse>().makeCall(ecommerceAuth.checkKBZPayStatus(transactionId))

    /**
     * Returns the same CheckKBZPayResponse type as checkKPayStatus, so both wallet status checks
     * can share result handling.
     */
    fun checkWavePayStatus(wavePayStatusReq: CheckWavePayStatusReq):
            MutableLiveData<Resource<CheckKBZPayResponse>> =
        NetworkCall<CheckKBZPayResponse>().makeCall(ecommerceAuth.checkWavePayStatus(wavePayStatusReq))

    /**
     * Reward redemption orders mirror createOrder and createOrderByKBZPay, with a RedeemOrderReq
     * and the same PostOrderResponse type.
     */
    fun redeemOrder(redeemOrderReq: RedeemOrderReq): MutableLiveData<Resource<PostOrderResponse>> =
        NetworkCall<PostOrderResponse>().makeCall(ecommerceAuth.redeemOrder(redeemOrderReq))

    fun redeemOrderByKBZPay(redeemOrderReq: RedeemOrderReq):
            MutableLiveData<Resource<PostOrderResponse>> =
        NetworkCall<PostOrderResponse>().makeCall(ecommerceAuth.redeemOrderByKBZPay(redeemOrderReq))

    /**
     * All eight filters and the paging values are forwarded in this order. Any defaults for unused
     * filters must be chosen by the caller.
     */
    fun getOrderHistoryList(
        userId: Int, voucherNo: String, paymentStatusId: Int, orderStatusId: Int, orderDate: String,
        paymentDate: String, pageNumber: Int, pageSize: Int
    ): MutableLiveData<Resource<List<OrderHistoryItem>>> =
        NetworkCall<List<OrderHistoryItem>>().makeCall(
            ecommerceAuth.getOrderHistoryList(
                userId, voucherNo, paymentStatusId, orderStatusId, orderDate,
                paymentDate, pageNumber, pageSize
            )
        )

    /**
     * Return type is inferred from makeCall, giving MutableLiveData<Resource<Array<String>>> of
     * suggested voucher numbers.
     */
    fun getAutoSuggestVoucherNo(userId: Int, searchText: String, pageNumber: Int, pageSize: Int) =
        NetworkCall<Array<String>>().makeCall(
            ecommerceAuth.getAutoSuggestVoucherNumber(
                userId, searchText, pageNumber, pageSize
            )
        )

    /**
     * The only method routed through the plain shop client, so the request is built without the
     * stored token. The inferred result is MutableLiveData<Resource<SearchItem>>.
     */
    fun getSearchItem(
        searchType: Int, productName: String, productCategoryId: Int,
        tagIds: ArrayList<Int>, choose: Int, pageNumber: Int, pageSize: Int
    ) = NetworkCall<SearchItem>().makeCall(
        ecommerce.getSearchItem(
            searchType, productName, productCategoryId, tagIds, choose,
            pageNumber, pageSize
        )
    )

    /**
     * The inferred result is MutableLiveData<Resource<List<TagData>>>; the tags can feed the
     * tagIds argument of getSearchItem.
     */
    fun getSearchTag() = NetworkCall<List<TagData>>().makeCall(ecommerceAuth.getSearchTag())

    /**
     * Returns product suggestions for partly typed searchText, paged like the other lists.
     */
    fun getAutoSuggest(searchText: String, pageNumber: Int, pageSize: Int) =
        NetworkCall<Array<ProductSuggestionResponse>>().makeCall(ecommerceAuth.getAutoSuggestText(searchText, pageNumber, pageSize))

    /**
     * Fetches one main category by id; the inferred result is
     * MutableLiveData<Resource<CategoryData>>.
     */
    fun getMainCategoryById(productCategoryId: Int) =
        NetworkCall<CategoryData>().makeCall(ecommerceAuth.getMainCategoryById(productCategoryId))


    /**
     * Fetches the bank list through the token-bearing shop client.
     */
    fun getBanks(): MutableLiveData<Resource<List<BankResponse>>> =
        NetworkCall<List<BankResponse>>().makeCall(ecommerceAuth.getBanks())

    /**
     * Sends an order cancel request and returns only a message.
     */
    fun cancelOrder(orderCancel: OrderCancelReq): MutableLiveData<Resource<MessageResponse>> =
        NetworkCall<MessageResponse>().makeCall(ecommerceAuth.cancelOrder(orderCancel))

    /**
     * Unlike getPointHistory and getMemberConfig, the appConfig value here is supplied by the
     * caller rather than fixed at 6.
     */
    fun getMemberPointByUserID(userID: Int, appConfig: Int): MutableLiveData<Resource<MPResponse>> =
        NetworkCall<MPResponse>().makeCall(mpAuth.getMemberPointByUserId(userID, appConfig))

    /**
     * pageNumber may be null and is the only argument forwarded.
     */
    fun getRewardProduct(pageNumber: Int?): MutableLiveData<Resource<List<RewardProductResponse>>> =
        NetworkCall<List<RewardProductResponse>>().makeCall(ecommerceAuth.getRewardProduct(pageNumber))

    /**
     * Paged point history for a user. The last argument to the service is fixed at 6.
     */
    fun getPointHistory(userID: Int, pageNumber: Int, pageSize: Int):
            MutableLiveData<Resource<List<PointHistory>>> =
        NetworkCall<List<PointHistory>>().makeCall(mpAuth.getPointHistory(userID, pageNumber, pageSize, 6))

    /**
     * Fetches the member level list, passing the same fixed 6.
     */
    fun getMemberConfig(): MutableLiveData<Resource<List<MemberLevel>>> =
        NetworkCall<List<MemberLevel>>().makeCall(mpAuth.getMemberConfig(6))

    fun getQAndA(productID: Int, pageNumber: Int, pageSize: Int): MutableLiveData<Resource<List<QAndAResponse>>> =
        NetworkCall<List<QAndAResponse>>().makeCall(ecommerceAuth.getQandA(productID))

    /**
     * Reward product detail by product id, separate from the normal and phase-two product detail
     * calls.
     */
    fun getRewardProductDetail(productID: Int): MutableLiveData<Resource<RewardPDResponse>> =
        NetworkCall<RewardPDResponse>().makeCall(ecommerceAuth.getRewardProductDetail(productID))

    fun saveQuestion(req: SaveQuestionRequest): MutableLiveData<Resource<JsonObject>> =
        NetworkCall<JsonObject>().makeCall(ecommerceAuth.saveQuestion(req))

    /**
     * Phase-two product detail. Its nested VariantValue type is the one getVariantValueP2 returns.
     */
    fun getP2ProductDetail(productID: Int): MutableLiveData<Resource<P2ProductDetailResponse>> =
        NetworkCall<P2ProductDetailResponse>().makeCall(ecommerceAuth.getP2ProductDetail(productID))

    /**
     * isFav is sent as given, so the caller chooses whether to add or remove the product rather
     * than toggling it here.
     */
    fun updateWishList(productID: Int, isFav: Boolean): MutableLiveData<Resource<MessageResponse>> =
        NetworkCall<MessageResponse>().makeCall(ecommerceAuth.updateWishList(productID, isFav))

    fun getWishList(): MutableLiveData<Resource<List<WishListItemResponse>>> =
        NetworkCall<List<WishListItemResponse>>().makeCall(ecommerceAuth.getWishList())

    /**
     * Calls postOrder with the order id and returns only a message.
     */
    fun postOrder(orderID: Int): MutableLiveData<Resource<MessageResponse>> =
        NetworkCall<MessageResponse>().makeCall(ecommerceAuth.postOrder(orderID))

    fun getBrands(): MutableLiveData<Resource<ArrayList<Brand>>> =
        NetworkCall<ArrayList<Brand>>().makeCall(ecommerceAuth.getBrand())

    fun getCategoryListP2(): MutableLiveData<Resource<List<CategoryItem>>> =
        NetworkCall<List<CategoryItem>>().makeCall(ecommerceAuth.getMainCategoryListPhase2())

    /**
     * Fetches main categories in the SearchCategoryData shape rather than as CategoryItem.
     */
    fun getMainCategoryForDetail(): MutableLiveData<Resource<List<SearchCategoryData>>> =
        NetworkCall<List<SearchCategoryData>>().makeCall(ecommerceAuth.getMainCategoryForDetail())

    /**
     * Products for one brand id, paged. Brand ids come from getBrands.
     */
    fun getProductListByBrand(brandID: Int, pageNumber: Int, pageSize: Int): MutableLiveData<Resource<ProductListByBrand>> =
        NetworkCall<ProductListByBrand>().makeCall(ecommerceAuth.getProductListByBrand(brandID, pageNumber, pageSize))

    /**
     * Both voucher calls take an order id. This one returns VoucherResponse, and getPOSVoucher
     * returns a POSVoucher for the same id.
     */
    fun getVoucher(orderID: Int): MutableLiveData<Resource<VoucherResponse>> =
        NetworkCall<VoucherResponse>().makeCall(ecommerceAuth.getVoucher(orderID))

    fun getPOSVoucher(orderID: Int): MutableLiveData<Resource<POSVoucher>> =
        NetworkCall<POSVoucher>().makeCall(ecommerceAuth.getPOSVoucher(orderID))

    /**
     * Fetches reward checkout detail for a product and SKU. Unlike getCartDetailForBuyNow, there
     * is no quantity argument.
     */
    fun getRewardCartDetail(productID: Int, skuID: Int): MutableLiveData<Resource<RewardCartDetail>> =
        NetworkCall<RewardCartDetail>().makeCall(ecommerceAuth.getRewardCartDetail(productID, skuID))

    /**
     * Both userID and appConfigID come from the caller, as in getMemberPointByUserID.
     */
    fun getMemberInfo(userID: Int, appConfigID: Int): MutableLiveData<Resource<MemberInfo>> =
        NetworkCall<MemberInfo>().makeCall(mpAuth.getMemberInfo(userID, appConfigID))

    /**
     * Written with a block body but behaves like the expression-bodied methods above.
     */
    fun getPaymentServiceDetail(paymentServiceId: Int) :
            MutableLiveData<Resource<PaymentServiceDetail>> {
        return NetworkCall<PaymentServiceDetail>().makeCall(ecommerceAuth.getPaymentServiceDetail(paymentServiceId))
    }

    /**
     * Uses the plain auth client, so the language change request is built without the stored
     * token.
     */
    fun changeLanguage(changeLanguage: ChangeLanguageReq): MutableLiveData<Resource<MessageResponse>> =
        NetworkCall<MessageResponse>().makeCall(api.changeLanguage(changeLanguage))
}
