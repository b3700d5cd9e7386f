/*
 * Fetches member points, reward products, point history, member config and member info through a
 * BaseRepository. Four fields, each starting empty, hold results that callers store there.
 */
package com.jalroza.maymayshopbuyer.model.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.jalroza.maymayshopbuyer.data.BaseRepository
import com.jalroza.maymayshopbuyer.model.response.MPResponse
import com.jalroza.maymayshopbuyer.model.response.MemberLevel
import com.jalroza.maymayshopbuyer.model.response.PointHistory
import com.jalroza.maymayshopbuyer.model.response.RewardProductResponse

class MemberPointViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = BaseRepository(application)
    var mpData = MPResponse()
    var rewardItems: List<RewardProductResponse> = ArrayList()
    var pointHistoryList: List<PointHistory> = ArrayList()
    var memberLevelData: List<MemberLevel> = ArrayList()

    /**
     * Always sends the fixed value 6 as the second argument; getMemberInfo below sends the same
     * value.
     */
    fun getMemberPointByUserID(userId: Int) =
        repository.getMemberPointByUserID(userId, 6)

    /**
     * Takes only a page size; no page number is passed.
     */
    fun getRewardProductList(perPage: Int) = repository.getRewardProduct(perPage)
    fun getMemberPointHistory(userId: Int, page: Int, perPage: Int) =
        repository.getPointHistory(userId, page, perPage)

    fun getMemberConfig() = repository.getMemberConfig()

    fun getMemberInfo(userId: Int) = repository.getMemberInfo(userId, 6)
}
