/*
 * Groups towns under first-letter headers, with each outer row holding a nested
 * TownshipListAdapter for the towns that share that letter. Use the secondary constructor, because
 * it sets the lateinit lists and the listener and copies the towns into searchResultTownList for
 * filter. Clicks in any nested list reach townClick here and are passed on to the caller's
 * TownClickListener. filter rewrites townList and charList, and notifyDataSetChanged then regroups
 * the rows.
 */
package com.jalroza.maymayshopbuyer.ui.cart.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.Town

class StartNameOfTownshipListAdapter() : RecyclerView.Adapter<StartNameOfTownshipListAdapter.ViewHolder>(), TownshipListAdapter.ClickListener {

    private val searchResultTownList: MutableList<Town> = mutableListOf()
    /**
     * Comes from the caller until the first filter call replaces it. Its distinct values, in
     * first-seen order, are the headers, so ["M", "M", "Y"] shows M at position 0 and Y at
     * position 1.
     */
    private lateinit var charList: ArrayList<String>
    private val resultCharList: ArrayList<String> = arrayListOf()
    private lateinit var townList: MutableList<Town>
    private lateinit var townAdapter: TownshipListAdapter
    private lateinit var clickListener: TownClickListener

    constructor(
        townList: ArrayList<Town>,
        charList: ArrayList<String>,
        clickListener: TownClickListener
    ) : this() {
        // The cast keeps the caller's own list object, so the clear and add calls in filter also
        // change the list the caller passed in.
        this.townList = townList as MutableList<Town>
        this.charList = charList
        this.clickListener = clickListener
        searchResultTownList.addAll(townList)
    }

    interface TownClickListener {
        fun townClick(city: Town)
    }

    override fun townClick(town: Town) {
        clickListener.townClick(town)
    }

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

        if (searchResultTownList.isEmpty()) searchResultTownList.addAll(townList)

        val townListWithFirstName: MutableList<Town> = mutableListOf()
        for (town in townList) {
            //compare with the character input array
            val firstChar = first1[position]
            // Compares the first character with case kept, so "m" and "M" fall under different
            // headers.
            val townChar = town.name.substring(0, 1)
            if (firstChar == townChar) {
                townListWithFirstName.add(town)
            }
        }
        //set up the nested township list
        townAdapter = TownshipListAdapter(townListWithFirstName, this)
        holder.itemView.findViewById<RecyclerView>(R.id.rvCityAndTownShipList).layoutManager =
            LinearLayoutManager(holder.itemView.context)
        holder.itemView.findViewById<RecyclerView>(R.id.rvCityAndTownShipList).adapter = townAdapter
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(obj: String) {

            itemView.findViewById<TextView>(R.id.firstLetter).text = obj

        }
    }

    fun filter(text: String) {
        townList.clear()
        if (text.isEmpty()) {
            townList.addAll(searchResultTownList)
        } else {
            for (item in searchResultTownList) {
                // Matches anywhere in the name and ignores case, so "gon" keeps "Yangon".
                if (item.name.toLowerCase().startsWith(text.toLowerCase()) || item.name.toLowerCase()
                        .contains(text.toLowerCase())
                )
                    townList.add(item)
            }
        }
        val firstChars = mutableListOf<String>()
        for (item in townList) {
            val firstChar = item.name.substring(0, 1)
            firstChars.add(firstChar)
        }
        // Rebuilt from the filtered towns with duplicates kept; the distinct call in getItemCount
        // collapses them into one header per letter.
        charList = firstChars as ArrayList<String>
        notifyDataSetChanged()
    }

}
