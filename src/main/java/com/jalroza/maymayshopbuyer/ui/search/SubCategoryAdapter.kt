/*
 * Shows a flat list of SubCategory rows, each with its name, product count and an image, and
 * reports taps back to the owner. The adapter reads the list it was given directly, so whoever
 * changes itemList must call the matching notify method afterwards. Taps go through
 * SubItemClickListener instead of navigating here, which leaves the action to the owner.
 */
package com.jalroza.maymayshopbuyer.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.SubCategory
import com.jalroza.maymayshopbuyer.util.getImage
import kotlinx.android.synthetic.main.row_sub_category_item_view.view.*
import java.util.ArrayList

class SubCategoryAdapter(
    private val itemList: ArrayList<SubCategory>,
    private val itemClickListener: SubItemClickListener
) : RecyclerView.Adapter<SubCategoryAdapter.SubCategoryHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_sub_category_item_view, parent, false)
        return SubCategoryHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: SubCategoryHolder, position: Int) {
        holder.bind(itemList[position])
    }

    inner class SubCategoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: SubCategory) {
            val context = itemView.context
            itemView.apply {
                tv_subcategory_title.text = item.name
                tv_count.text = item.productCount.toString()

                // A null or empty url falls back to the bundled background image looked up by name
                // through getImage. Each bind loads into the same ImageView, so a recycled row
                // never keeps the previous item's picture.
                if (item.url.isNullOrEmpty()) {
                    Glide
                        .with(context)
                        .load(getImage("ic_landing_item_background", context))
                        .into(iv_subcategory_main)
                } else {
                    Glide
                        .with(context)
                        .load(item.url)
                        .into(iv_subcategory_main)
                }

                // adapterPosition is read at tap time, not bind time, so it follows moves made
                // since binding; it is RecyclerView.NO_POSITION while the row is being removed.
                setOnClickListener { itemClickListener.onSubItemClick(adapterPosition, item.id, item.name) }
            }
        }
    }

    /**
     * Implemented by the owner; id and name come from the tapped SubCategory.
     */
    interface SubItemClickListener {
        fun onSubItemClick(position: Int, id: Int, name: String)
    }
}
