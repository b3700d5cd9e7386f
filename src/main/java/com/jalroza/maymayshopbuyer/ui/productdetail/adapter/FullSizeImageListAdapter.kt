/*
 * Shows each image URL in the given list as one full-size row, loading it with Glide into the
 * row's ImageView. The list is fixed when the adapter is built, and the item count and positions
 * follow it directly.
 */
package com.jalroza.maymayshopbuyer.ui.productdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R

class FullSizeImageListAdapter(val imgList: List<String>) :
    RecyclerView.Adapter<FullSizeImageListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_full_size_image_item_view, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return imgList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(imgList[position])
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Glide is tied to the item view's context, and into() replaces any earlier request on the
         * same ImageView, so a recycled row drops its previous image load.
         */
        fun bind(img : String) {
            Glide.with(itemView.context)
                .load(img)
                .into(itemView.findViewById<ImageView>(R.id.fullImgProduct))
        }
    }
}
