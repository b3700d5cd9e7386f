/*
 * Gives banner screens banner, banner-link and reminder data by forwarding each call unchanged to
 * its own BaseRepository, which is built from the application when the view model is created.
 */
package com.jalroza.maymayshopbuyer.model.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.jalroza.maymayshopbuyer.data.BaseRepository

class BannerViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = BaseRepository(application)

    fun getBannerList(bannerType: Int) = repository.getBannerList(bannerType)
    fun getReminderList() = repository.getRemiderList()
    fun getBannerById(bannerId: Int) = repository.getBannerById(bannerId)

    fun getBannerLink() = repository.getBannerLink()
}
