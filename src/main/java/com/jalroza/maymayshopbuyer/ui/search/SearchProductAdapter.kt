/*
 * Binds a list of Product items to RecyclerView rows that show the name, an optional discount
 * badge, one or two prices and an image loaded with Glide, with a bundled drawable used when there
 * is no URL. Taps go to the caller's ItemClickListener with the row position and product id.
 */
package com.jalroza.maymayshopbuyer.ui.search

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.Product
import com.jalroza.maymayshopbuyer.util.decimalSeparator
import com.jalroza.maymayshopbuyer.util.getImage
import kotlinx.android.synthetic.main.row_product_item_view.view.*

class SearchProductAdapter(
    private var itemList: ArrayList<Product>,
    private val itemClickListener: ItemClickListener
) : RecyclerView.Adapter<SearchProductAdapter.SearchViewModel>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewModel {
        return SearchViewModel(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_product_item_view, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: SearchViewModel, position: Int) {
        holder.bind(itemList[position])
    }

    // Rows are reused, so each check sets its views in both branches to clear what an earlier
    // product left behind.
    inner class SearchViewModel(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: Product) {
            itemView.apply {
                context.apply {
                    tvItemName.text = item.name
                    // Example: promotePercent 20 shows "20% Off", while zero or a negative value
                    // hides the badge.
                    if (item.promotePercent > 0) {
                        tvPromotePercent.text = "${item.promotePercent}% Off"
                        tvPromotePercent.visibility = View.VISIBLE
                    } else {
                        tvPromotePercent.text = ""
                        tvPromotePercent.visibility = View.GONE
                    }

                    // With no promotion price, the original price goes in the main field and the
                    // second field is hidden. Otherwise the promotion price is shown there, with
                    // the original struck through below it.
                    if (item.promotePrice <= 0) {
                        tvPromoPrice.text = decimalSeparator(item.originalPrice) + " Ks"
                        tvOriginalPrice.visibility = View.GONE
                    } else {
                        tvOriginalPrice.visibility = View.VISIBLE
                        tvPromoPrice.text = decimalSeparator(item.promotePrice) + " Ks"
                        tvOriginalPrice.text = decimalSeparator(item.originalPrice) + " Ks"
                        // The strike flag is ORed into the existing paint flags, so other flags
                        // stay set.
                        tvOriginalPrice.paintFlags = tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }

                    if (!item.url.isNullOrEmpty()) {
                        Glide.with(this).load(item.url).into(ivProduct)
                    } else {
                        Glide.with(this).load(getImage("ic_landing_item_background", this)).into(ivProduct)
                    }


                    setOnClickListener {
                        // adapterPosition is read when the tap happens, so it gives the row's
                        // current position rather than its position at bind time.
                        itemClickListener.onItemClick(adapterPosition, item.id)
                    }
                }
            }
        }
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, productId: Int)
    }
}
