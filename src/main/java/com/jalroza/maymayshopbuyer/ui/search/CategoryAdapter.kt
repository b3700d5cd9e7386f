/*
 * Renders category items in a RecyclerView with row_layout_each_category_search rows, binding each
 * item's name and image and forwarding row clicks with the item's id and name to
 * ItemClickListener. The number of rows comes from the constructor's itemCount rather than the
 * list, so the caller decides how many leading items appear.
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
import com.jalroza.maymayshopbuyer.model.response.CategoryItem
import com.jalroza.maymayshopbuyer.util.getImage

class CategoryAdapter constructor(
    private val itemList: List<CategoryItem>,
    private val itemClickListener: ItemClickListener,
    private val itemCount: Int
) :
    RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_layout_each_category_search, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    /**
     * itemCount must not exceed itemList.size, because onBindViewHolder indexes itemList by
     * position; a 10-item list with itemCount 4 shows items 0 to 3.
     */
    override fun getItemCount(): Int {
        return itemCount
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: CategoryItem) {
            val context = itemView.context
            itemView.findViewById<TextView>(R.id.tv_category_name).text = item.name
            // Without a url the row shows the drawable getImage resolves for
            // ic_landing_item_background.
            if (!item.url.isNullOrEmpty()) {
                Glide.with(context).load(item.url).into(itemView.findViewById<ImageView>(R.id.iv_category))
            } else {
                Glide.with(context)
                        .load(
                                getImage(
                                        "ic_landing_item_background",
                                        context
                                )
                        )
                        .into(itemView.findViewById<ImageView>(R.id.iv_category))
            }
            // The position is read at click time, so it can differ from the one used when binding.
            itemView.setOnClickListener {
                itemClickListener.onItemClick(adapterPosition, item.id, item.name)
            }
        }
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, id: Int, name: String)
    }
}
