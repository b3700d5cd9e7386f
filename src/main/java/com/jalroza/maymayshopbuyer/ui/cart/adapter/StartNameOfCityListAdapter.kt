/*
 * Groups cities under first-letter headers. Each outer row shows one distinct first character and
 * hosts a nested list of the cities that start with it. filter narrows cityList with a
 * case-insensitive substring match and rebuilds charList from the first characters of the cities
 * that remain. notifyDataSetChanged then makes getItemCount and onBindViewHolder recompute the
 * groups. searchResultCityList holds the full set that filter searches; it is filled from cityList
 * on the first bind that finds it empty.
 */
package com.jalroza.maymayshopbuyer.ui.cart.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.City

class StartNameOfCityListAdapter() : RecyclerView.Adapter<StartNameOfCityListAdapter.ViewHolder>() {

    private val searchResultCityList: MutableList<City> = mutableListOf()
    /**
     * Holds one entry per listed city, with duplicates kept. Only its distinct values become rows,
     * so ["M", "M", "Y"] gives two headers.
     */
    private var charList: ArrayList<String> = ArrayList()
    private var cityList: MutableList<City> = mutableListOf()
    private lateinit var cityAdapter: CityListAdapter
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_first_nameof_citylist_item_view, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        val distinct = charList.distinct()
        return distinct.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val first1 = charList.distinct()
        holder.bind(first1[position])

        // Copies only while the full set is still empty, so later binds after filtering do not
        // replace it with the filtered list.
        if (searchResultCityList.isEmpty()) searchResultCityList.addAll(cityList)

        val cityListWithFirstName: MutableList<City> = mutableListOf()
        for (city in cityList) {
            //compare with the character input array
            val firstChar = first1[position]
            // Compares one character with case kept, and names must be non-empty because
            // substring(0, 1) throws otherwise.
            val citychar = city.name.substring(0, 1)
            if (firstChar == citychar) {
                cityListWithFirstName.add(city)
            }
        }
        val context = holder.itemView.context
        //set up the nested city list
        cityAdapter = CityListAdapter(cityListWithFirstName, object : CityListAdapter.ClickListener {
            override fun cityClick(city: City) {}
        })
        holder.itemView.findViewById<RecyclerView>(R.id.rvCityAndTownShipList).layoutManager =
            LinearLayoutManager(context)
        holder.itemView.findViewById<RecyclerView>(R.id.rvCityAndTownShipList).adapter = cityAdapter
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(obj: String) {

            itemView.findViewById<TextView>(R.id.firstLetter).text = obj

        }
    }

    /**
     * Searches only searchResultCityList, so "gon" keeps "Yangon" in any case, and empty text
     * restores every stored city.
     */
    fun filter(text: String) {
        cityList.clear()
        if (text.isEmpty()) {
            cityList.addAll(searchResultCityList)
        } else {
            for (item in searchResultCityList) {
                if (item.name.toLowerCase().startsWith(text.toLowerCase()) || item.name.toLowerCase()
                        .contains(text.toLowerCase())
                )
                    cityList.add(item)
            }
        }
        val firstChars = mutableListOf<String>()
        for (item in cityList) {
            val firstChar = item.name.substring(0, 1)
            firstChars.add(firstChar)
        }
        charList = firstChars as ArrayList<String>
        notifyDataSetChanged()
    }

}
