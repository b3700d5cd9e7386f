/*
 * Shows each of a product's tags as a text row holding the tag's name, with one row per list entry
 * in list order.
 */
package com.jalroza.maymayshopbuyer.ui.productdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.Tags

class RVTagsListAdapter(val productTagList: List<Tags>) : RecyclerView.Adapter<RVTagsListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_tag_item_view, parent,false)
        )
    }

    override fun getItemCount(): Int {
        return productTagList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(productTagList[position])
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(tag: Tags) {
            // Only the name is shown. The text is overwritten on every bind, so a recycled row
            // never keeps a previous tag.
            itemView.findViewById<TextView>(R.id.tvTagNameRowPD).text = tag.name
        }
    }
}
