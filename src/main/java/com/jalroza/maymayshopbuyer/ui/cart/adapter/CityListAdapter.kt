/*
 * Lists cities in a RecyclerView, narrows them by search text and reports the tapped City to a
 * ClickListener. The constructor copies the full list into searchResultCityList as the master
 * copy. filter rebuilds cityList from that copy and notifies the adapter, and rows and clicks read
 * from cityList. Because cityList is the list that was passed in, filtering also changes the
 * caller's list.
 */
package com.jalroza.maymayshopbuyer.ui.cart.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.City

class CityListAdapter() : RecyclerView.Adapter<CityListAdapter.ViewHolder>() {

    private lateinit var cityList: MutableList<City>
    private lateinit var itemClickListener:ClickListener
    private val searchResultCityList: MutableList<City> = mutableListOf()

    /**
     * This constructor sets the lateinit fields. It takes the snapshot before any filter call can
     * clear cityList.
     */
    constructor(cityList: MutableList<City>, itemClickListener:ClickListener):this() {
        this.cityList = cityList
        this.itemClickListener = itemClickListener
        searchResultCityList.addAll(this.cityList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_city_item_view, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return cityList.distinct().size
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // Refills the master copy at bind time if it is still empty.
        if (searchResultCityList.isEmpty()) searchResultCityList.addAll(cityList)
        holder.bind(cityList[position].name)
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val v = itemView

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(obj: String) {
            itemView.findViewById<TextView>(R.id.tvAddressName).text = obj

        }

        override fun onClick(v: View?) {
            // Reads the current filtered list, so the City passed on is the one the row shows.
            itemClickListener.cityClick(cityList[adapterPosition])
        }
    }

    fun filter(text: String) {
        cityList.clear()
        // The check ignores case, and contains already covers startsWith, so "gon" matches
        // "Yangon" as well as "yan".
        if (text.isNotEmpty()) {
            for (city in searchResultCityList) {
                if (city.name.toLowerCase().startsWith(text.toLowerCase()) || city.name.toLowerCase()
                        .contains(text.toLowerCase())
                ) {
                    cityList.add(city)
                }
            }
        } else {
            // Empty text restores every city from the master copy.
            cityList.addAll(searchResultCityList)
        }
        notifyDataSetChanged()
    }

    interface ClickListener {
        fun cityClick(city: City)
    }
}
