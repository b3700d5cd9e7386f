/*
 * Declares the account and sign-in endpoints as a Retrofit service interface. Each annotated
 * method becomes an HTTP request whose relative path is resolved against the base URL of the
 * Retrofit instance that creates it. Calling a method sends nothing: it returns a Call that runs
 * only on execute() or enqueue(), and each Call runs once, so a retry needs clone(). The
 * configured converter serializes @Body objects into the request body, @Query values go into the
 * URL, and the two @Multipart methods build form-data requests.
 */
package com.jalroza.maymayshopbuyer.network

import com.jalroza.maymayshopbuyer.model.Course
import com.jalroza.maymayshopbuyer.model.FacebookUserData
import com.jalroza.maymayshopbuyer.model.ForgotPasswordData
import com.jalroza.maymayshopbuyer.model.UserData
import com.jalroza.maymayshopbuyer.model.request.ChangeLanguageReq
import com.jalroza.maymayshopbuyer.model.request.OtpResendData
import com.jalroza.maymayshopbuyer.model.request.PhoneNumberVerify
import com.jalroza.maymayshopbuyer.model.response.ChangeAddressData
import com.jalroza.maymayshopbuyer.model.response.ChangePasswordData
import com.jalroza.maymayshopbuyer.model.response.ChangePhoneNumberData
import com.jalroza.maymayshopbuyer.model.response.FacebookUserTokenResponse
import com.jalroza.maymayshopbuyer.model.response.MessageResponse
import com.jalroza.maymayshopbuyer.model.response.MyAccountResponse
import com.jalroza.maymayshopbuyer.model.response.OtpData
import com.jalroza.maymayshopbuyer.model.response.Policy
import com.jalroza.maymayshopbuyer.model.response.ResetPasswordData
import com.jalroza.maymayshopbuyer.model.response.UserMessageResponse
import com.jalroza.maymayshopbuyer.model.response.UserResponse
import com.jalroza.maymayshopbuyer.model.response.UserTokenMessageResponse
import com.jalroza.maymayshopbuyer.model.response.UserTokenResponse

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface AuthApi {

    @POST("Auth/login")
    fun loginUser(@Body loginData: UserData) : Call<UserTokenResponse>

    @POST("Auth/forgotpassword")
    fun forgotPassword(@Body forgetPasswordData: ForgotPasswordData) : Call<UserTokenMessageResponse>

    @POST("Auth/resendcode")
    fun resendOTP(@Body otpResendData: OtpResendData) : Call<UserMessageResponse>

    @POST("Auth/verifycode")
    fun verifyOTP(@Body otpData: OtpData) : Call<UserMessageResponse>

    @POST("Auth/passwordreset")
    fun resetPassword(@Body resetPasswordData: ResetPasswordData) : Call<UserTokenMessageResponse>

    @POST("Auth/changepassword")
    fun changePassword(@Body changePasswordData: ChangePasswordData) : Call<UserTokenMessageResponse>

    @GET("Auth/GetTermsAndConditions")
    fun getPolicy(@Query("ApplicationConfigId") applicationConfigId : Int) : Call<List<Policy>>

    /**
     * Kotlin fills these defaults in at the call site, so getCourse() requests
     * PageNumber=0&PageSize=10. Passing null for either one makes Retrofit leave that key out of
     * the URL.
     */
    @GET("course")
    fun getCourse(
        @Query("PageNumber") pageNumber : Int? = 0,
        @Query("PageSize") pageSize : Int? = 10
    ) : Call<ArrayList<Course>>

    /**
     * Both ids go in the query string, so Id=5 and ApplicationConfigId=2 give
     * Auth/myaccount?Id=5&ApplicationConfigId=2.
     */
    @GET("Auth/myaccount")
    fun getMyAccount(
        @Query("Id") userId : Int,
        @Query("ApplicationConfigId") applicationConfigId: Int
    ) : Call<MyAccountResponse>

    @Multipart
    @POST("Auth/changenameandlogo")
    fun changeNameAndLogo(@Part files : MultipartBody.Part?, @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>) : Call<MessageResponse>

    @POST("Auth/changephonenumber")
    @JvmSuppressWildcards
    fun changePhoneNo(@Body changePhoneNumberData: ChangePhoneNumberData) : Call<UserResponse>

    @POST("Auth/verifychangedphonenumber")
    fun verifyPhoneNo(@Body phoneNumberVerify: PhoneNumberVerify) : Call<UserTokenMessageResponse>

    /**
     * Uses the same multipart shape as changeNameAndLogo: an optional file part plus one text part
     * per map key.
     */
    @Multipart
    @POST("Auth/registration")
    fun registration(@Part files : MultipartBody.Part?, @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>) : Call<UserMessageResponse>

    /**
     * Takes the same OtpData body as verifyOTP but decodes the reply into UserTokenResponse, the
     * type loginUser returns.
     */
    @POST("Auth/verifyregister")
    fun verifyRegister(@Body otpData: OtpData) : Call<UserTokenResponse>

 @POST("Auth/facebookLogin")
    fun facebookLogin(@Body facebookUserData: FacebookUserData) : Call<FacebookUserTokenResponse>

    @POST("Auth/addandchangeuseraddress")
    fun changeAddress(@Body changeAddressData: ChangeAddressData) : Call<MessageResponse>

    @POST("Auth/ChangeLanguage")
    fun changeLanguage(@Body changeLanguage : ChangeLanguageReq) : Call<MessageResponse>

}
