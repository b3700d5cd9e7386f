/*
 * Forwards order history searches and voucher number suggestions to a BaseRepository, returning
 * LiveData of Resource for each.
 */
package com.jalroza.maymayshopbuyer.model.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.jalroza.maymayshopbuyer.data.BaseRepository
import com.jalroza.maymayshopbuyer.model.response.OrderHistoryItem
import com.jalroza.maymayshopbuyer.network.Resource

class OrderHistoryViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = BaseRepository(application)

    fun getOrderHistoryList(
        userId: Int,
        voucherNo: String,
        paymentStatusId: Int,
        orderStatusId: Int,
        orderDate: String,
        paymentDate: String,
        pageNumber: Int,
        pageSize: Int
    ): MutableLiveData<Resource<List<OrderHistoryItem>>> {
        // Arguments go through by position in the order received; several share the type Int or
        // String, so a swap such as pageNumber with pageSize would still compile yet query the
        // wrong page.
        return repository.getOrderHistoryList(
            userId,
            voucherNo,
            paymentStatusId,
            orderStatusId,
            orderDate,
            paymentDate,
            pageNumber,
            pageSize
        )
    }

    fun getAutoSuggestVoucherNo(
        userId: Int,
        searchText: String,
        pageNumber: Int,
        pageSize: Int
    ): MutableLiveData<Resource<Array<String>>> {
        // Suggestions come back as a plain array of strings, paged by the same pageNumber and
        // pageSize pair.
        return repository.getAutoSuggestVoucherNo(userId, searchText, pageNumber, pageSize)
    }
}
