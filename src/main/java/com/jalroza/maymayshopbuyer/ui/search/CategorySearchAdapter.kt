/*
 * Lists categories as row_category_search_item_view rows, each with a title and a circular image,
 * and reports row taps to ItemClickListener. onBindViewHolder hands the category at the bound
 * position to the holder's bind, which sets the text, loads the image with Glide and installs a
 * click listener capturing that category. The row count is the current size of categoryList, so
 * the list and adapter must be changed together and the adapter notified.
 */
package com.jalroza.maymayshopbuyer.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.CategoryItem
import com.jalroza.maymayshopbuyer.util.getImage
import de.hdodenhof.circleimageview.CircleImageView

class CategorySearchAdapter(
    private var categoryList: ArrayList<CategoryItem>,
    private var itemClickListener: ItemClickListener
) :
    RecyclerView.Adapter<CategorySearchAdapter.CategorySearchViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategorySearchViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_category_search_item_view, parent, false)
        return CategorySearchViewHolder(view)
    }

    /**
     * Read again on each layout pass, so the count reflects whatever categoryList holds at that
     * moment.
     */
    override fun getItemCount(): Int {
        return categoryList.size
    }

    override fun onBindViewHolder(holder: CategorySearchViewHolder, position: Int) {
        holder.bind(categoryList[position])
    }

    inner class CategorySearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(category: CategoryItem) {
            val context = itemView.context
            itemView.findViewById<TextView>(R.id.tvCategoryTitle).text = category.name
            // A null or empty url falls back to the drawable getImage resolves for
            // ic_landing_item_background, so every bound row gets an image request.
            if (!category.url.isNullOrEmpty()) {
                Glide.with(context).load(category.url)
                    .into(itemView.findViewById<CircleImageView>(R.id.ivCategory))
            } else {
                Glide.with(context)
                        .load(
                                getImage(
                                        "ic_landing_item_background",
                                        context
                                )
                        )
                        .into(itemView.findViewById<CircleImageView>(R.id.ivCategory))
            }

            // The click passes the category captured at bind time plus adapterPosition read at
            // click time, which is -1 if the row has been unbound.
            itemView.setOnClickListener {
                itemClickListener.onCategoryItemClick(
                    adapterPosition,
                    category.id,
                    category.name
                )
            }
        }
    }

    /**
     * Receives the tapped row's position together with the category's id and name.
     */
    interface ItemClickListener {
        fun onCategoryItemClick(position: Int, categoryId: Int, categoryName: String)
    }
}
