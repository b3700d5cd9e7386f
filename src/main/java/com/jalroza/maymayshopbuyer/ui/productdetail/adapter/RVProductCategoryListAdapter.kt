/*
 * Fills a RecyclerView with exactly two rows, each inflated from the category row layout. Binding
 * sets no data, so both rows show the layout's own content.
 */
package com.jalroza.maymayshopbuyer.ui.productdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalroza.maymayshopbuyer.R

class RVProductCategoryListAdapter : RecyclerView.Adapter<RVProductCategoryListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_category_item_view, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        // The count stays at two whatever data exists.
        return 2
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {

        }
    }
}
