/*
 * Shows towns in a RecyclerView, narrows them by a search string and passes the tapped town to a
 * listener. The secondary constructor keeps the caller's list as the shown list and copies it into
 * a backup. filter rebuilds the shown list from that backup. A click reads the shown list at its
 * current position, so the town reported matches what is on screen after filtering.
 */
package com.jalroza.maymayshopbuyer.ui.cart.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.Town
import kotlinx.android.synthetic.main.row_city_item_view.view.*

class TownshipListAdapter() : RecyclerView.Adapter<TownshipListAdapter.ViewHolder>() {

    // Only the secondary constructor sets these, so the adapter must be built through it before
    // RecyclerView asks for a count or a click arrives. The list is shared rather than copied, so
    // filter also changes the caller's list.
    private lateinit var townList: MutableList<Town>
    private lateinit var itemClickListener: ClickListener
    // Full unfiltered set, filled once in the constructor. Every filter call reads from here
    // because the shown list gets cleared.
    private var searchResultTownList: MutableList<Town> = ArrayList()

    constructor(townList: MutableList<Town>, itemClickListener: ClickListener) : this() {
        this.townList = townList
        this.itemClickListener = itemClickListener
        searchResultTownList.addAll(townList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TownshipListAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_city_item_view,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
       return townList.size
    }

    override fun onBindViewHolder(holder: TownshipListAdapter.ViewHolder, position: Int) {
        holder.bind(townList[position].name)
    }

    interface ClickListener{
        fun townClick(town: Town)
    }
    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view), View.OnClickListener {
        val v = view
        init {
            view.setOnClickListener(this)
        }
        fun bind(obj: String) {
            itemView.tvAddressName.text = obj
        }
        override fun onClick(v : View?) {
            // adapterPosition is read at click time, so it indexes the list as it is after any
            // filtering.
            itemClickListener.townClick(townList[adapterPosition])
        }
    }

    fun filter(text: String) {
        townList.clear()
        // An empty query puts back every town.
        if (text.length == 0) {
            townList.addAll(searchResultTownList)
        } else {
            for (town in searchResultTownList) {
                // Matching ignores case and accepts the query anywhere in the name, e.g. "TA"
                // matches "Thaketa" because "thaketa" contains "ta".
                if (town.name.toLowerCase().startsWith(text.toLowerCase())||town.name.toLowerCase().contains(text.toLowerCase())) {
                    townList.add(town)
                }
            }
        }
        notifyDataSetChanged()
    }
}
