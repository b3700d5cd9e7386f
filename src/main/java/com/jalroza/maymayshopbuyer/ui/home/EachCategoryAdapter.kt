/*
 * Shows a category's products as cards with an image, a name and a price. The price layout depends
 * on promotePercent: with no promotion only the original price shows. With a promotion, the card
 * shows the percent label, the promoted price and the original price struck through. A tap reports
 * the row position and product id to the listener.
 */
package com.jalroza.maymayshopbuyer.ui.home

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.ProductListItem
import com.jalroza.maymayshopbuyer.util.decimalSeparator
import com.jalroza.maymayshopbuyer.util.getImage
import kotlinx.android.synthetic.main.row_landing_each_category_item.view.*

class EachCategoryAdapter(
    private var eachCategoryList: ArrayList<ProductListItem>,
    private var itemClickListener: ItemClickListener
) : RecyclerView.Adapter<EachCategoryAdapter.CategoryViewHolder>() {

    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view){
        fun bind(category: ProductListItem){
            val context = itemView.context

            // Without a url, the background drawable is looked up by name through getImage and
            // loaded through Glide.
            if (category.url.isNullOrEmpty()){
                Glide.with(context).load(
                    getImage("ic_landing_item_background", context)
                )
                    .into(itemView.ivItem)
            } else{
                Glide.with(context).load(category.url)
                    .placeholder(R.drawable.loading_animation)
                    .into(itemView.ivItem)
            }
            itemView.tvItemName.text = category.name

            // Zero means no promotion, so tvItemPrice carries originalPrice. Every view is set in
            // both branches because rows are recycled between products.
            if (category.promotePercent == 0){
                itemView.tvPromotePercent.text = ""
                itemView.tvPromotePercent.visibility = View.GONE
                itemView.tvItemPrice.text = decimalSeparator(category.originalPrice.toLong()) + " Ks"
                itemView.tvOriginalItemPrice.visibility = View.GONE
            } else{
                // Example: promotePercent 20 shows "20% Off", tvItemPrice shows promotePrice and
                // tvOriginalItemPrice shows originalPrice struck through.
                itemView.tvPromotePercent.text = category.promotePercent.toString() + "% Off"
                itemView.tvPromotePercent.visibility = View.VISIBLE
                itemView.tvOriginalItemPrice.visibility = View.VISIBLE
                itemView.tvItemPrice.text = decimalSeparator(category.promotePrice.toLong()) + " Ks"
                itemView.tvOriginalItemPrice.text = decimalSeparator(category.originalPrice.toLong()) + " Ks"
                // The strike flag is OR'd in and stays set if the row is later bound with no
                // promotion, but that branch hides this view.
                itemView.tvOriginalItemPrice.paintFlags = itemView.tvOriginalItemPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            // The listener is replaced on every bind, so a reused row reports its current product.
            itemView.setOnClickListener {
                itemClickListener.onEachCategoryItemClick(adapterPosition,category.productId)
            }
        }
    }

    interface ItemClickListener{
        fun onEachCategoryItemClick(position: Int, productID: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_landing_each_category_item, parent, false))
    }

    override fun getItemCount(): Int {
        return eachCategoryList.size
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(eachCategoryList[position])
    }
}
