/*
 * Retrofit interface for member points. Each method returns an unexecuted Call, so nothing is sent
 * until a caller enqueues or executes it, for example through NetworkCall.makeCall. The paths are
 * relative and resolve against the base URL that RequestBuilder built the service with. Every
 * request carries ApplicationConfigId as a query value, and the user-specific calls also send
 * UserId.
 */
package com.jalroza.maymayshopbuyer.network

import com.jalroza.maymayshopbuyer.model.response.MPResponse
import com.jalroza.maymayshopbuyer.model.response.MemberInfo
import com.jalroza.maymayshopbuyer.model.response.MemberLevel
import com.jalroza.maymayshopbuyer.model.response.PointHistory

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface MemberPointAPI {

    @GET("MemberPoint/GetMemberPointByUserId")
    fun getMemberPointByUserId(
        @Query("UserId") userId: Int,
        @Query("ApplicationConfigId") appConfig: Int
    ): Call<MPResponse>

    /**
     * A paged request: PageNumber and PageSize are passed unchanged as query values.
     */
    @GET("MemberPoint/GetPointHistory")
    fun getPointHistory(
        @Query("UserId") userId: Int,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int,
        @Query("ApplicationConfigId") applicationConfigId: Int
    ): Call<List<PointHistory>>

    @GET("MemberPoint/GetMemberConfig")
    fun getMemberConfig(@Query("ApplicationConfigId") applicationConfigId: Int): Call<List<MemberLevel>>

    @GET("MemberPoint/GetMemberInfo")
    fun getMemberInfo(
        @Query("UserId") userId: Int,
        @Query("ApplicationConfigId") appConfigId: Int
    ): Call<MemberInfo>
}
