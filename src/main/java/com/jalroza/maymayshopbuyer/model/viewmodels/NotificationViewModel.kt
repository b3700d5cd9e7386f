/*
 * Serves the notification screen by forwarding a page number to fetch one page of notifications
 * and an id to decrease the notification count, each returning the repository's LiveData of
 * Resource for the caller to observe.
 */
package com.jalroza.maymayshopbuyer.model.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.jalroza.maymayshopbuyer.data.BaseRepository
import com.jalroza.maymayshopbuyer.model.response.MessageResponse
import com.jalroza.maymayshopbuyer.model.response.NotificationResponse
import com.jalroza.maymayshopbuyer.network.Resource

class NotificationViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = BaseRepository(application)
    fun getNotifications(pageNumber: Int): MutableLiveData<Resource<List<NotificationResponse>>> {
        return repository.getNotification(pageNumber)
    }

    fun decreaseNotificationCount(id: Int): MutableLiveData<Resource<MessageResponse>> {
        return repository.decreaseNotificationCount(id)
    }
}
