/*
 * Loads cities and, for a given city ID, their towns through a BaseRepository, and keeps those
 * lists plus the user's chosen city and town.
 */
package com.jalroza.maymayshopbuyer.model.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.jalroza.maymayshopbuyer.data.BaseRepository
import com.jalroza.maymayshopbuyer.model.response.City
import com.jalroza.maymayshopbuyer.model.response.Town

class MiscellaneousViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = BaseRepository(application)

    var cityList: List<City> = ArrayList()
    var townList: ArrayList<Town> = ArrayList()
    var userSelectedCity = City()
    var userSelectedTown = Town()
    /**
     * Both flags start false; this class never sets them, so callers must update them alongside
     * userSelectedCity and userSelectedTown.
     */
    var isNewSelectedCity: Boolean = false
    var isNewSelectedTown: Boolean = false

    fun getCityData() = repository.getCity()

    fun getTownData(cityId: Int) = repository.getTown(cityId)
}
