/*
 * Shows brands in a RecyclerView, one row_brands row per entry: onCreateViewHolder inflates a row,
 * onBindViewHolder passes the brand at that position to the holder's bind, and bind fills the name
 * and image and wires a click that reports the brand through ItemClickListener. The list is kept
 * by reference and its size is the item count, so changes to it show only after the adapter is
 * notified.
 */
package com.jalroza.maymayshopbuyer.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.SearchCategoryData
import com.jalroza.maymayshopbuyer.util.getImage

class BrandListAdapter(
    private val brandList: ArrayList<SearchCategoryData.BrandByCategory>,
    private val itemClickListener: ItemClickListener
) :
    RecyclerView.Adapter<BrandListAdapter.BrandListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_brands, parent, false)
        return BrandListViewHolder(view)
    }

    override fun onBindViewHolder(holder: BrandListViewHolder, position: Int) {
        holder.bind(brandList[position])
    }

    override fun getItemCount(): Int {
        return brandList.size
    }

    inner class BrandListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(brand: SearchCategoryData.BrandByCategory) {
            val context = itemView.context
            itemView.findViewById<TextView>(R.id.tvBrandName).text = brand.brandName
            // A null or empty url falls back to the drawable that getImage resolves for
            // ic_landing_item_background, so both branches load something into imgBrand.
            if (!brand.url.isNullOrEmpty()) {
                Glide.with(context).load(brand.url).into(itemView.findViewById<ImageView>(R.id.imgBrand))
            } else {
                Glide.with(context)
                        .load(
                                getImage(
                                        "ic_landing_item_background",
                                        context
                                )
                        )
                        .into(itemView.findViewById<ImageView>(R.id.imgBrand))
            }

            // adapterPosition is read when the click happens, not at bind time, so it follows
            // later moves; RecyclerView reports it as -1 if the row is no longer bound.
            itemView.setOnClickListener {
                itemClickListener.onBrandItemClick(
                    adapterPosition,
                    brand.brandId,
                    brand.brandName
                )
            }
        }
    }

    /**
     * Implemented by the screen that owns the list, which receives the position, brandId and
     * brandName of the tapped row.
     */
    interface ItemClickListener {
        fun onBrandItemClick(position: Int, id: Int, name: String)
    }
}
