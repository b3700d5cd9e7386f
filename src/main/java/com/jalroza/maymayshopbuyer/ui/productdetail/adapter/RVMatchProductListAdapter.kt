/*
 * Renders products matched by tag as cards showing image, name and price, and reports a tapped
 * card's productId to the supplied ProductClickListener. A nonzero promotePercent switches a card
 * to the promotional layout: a discount label, the promoted price in Ks, and the original price
 * struck through. Otherwise only the original price shows. Holders are inner so their click
 * handler can read the adapter's list and listener.
 */
package com.jalroza.maymayshopbuyer.ui.productdetail.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.interfaces.ProductClickListener
import com.jalroza.maymayshopbuyer.model.response.ProductListByRelatedTagResponseItem
import com.jalroza.maymayshopbuyer.util.decimalSeparator

class RVMatchProductListAdapter(
    val productList: ArrayList<ProductListByRelatedTagResponseItem>,
    val itemClickListener: ProductClickListener
) :
    RecyclerView.Adapter<RVMatchProductListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_match_product_item_view, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = productList[position]
        holder.bind(product)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * Read once per holder, because the item view, and so its context, stays the same across
         * rebinds.
         */
        val context = itemView.context

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(product: ProductListByRelatedTagResponseItem) {
            Glide.with(context)
                .load(product.url)
                .placeholder(R.drawable.loading_animation)
                .into(itemView.findViewById<ImageView>(R.id.imgProductByTag))

            itemView.findViewById<TextView>(R.id.tvProductNamebyTag).text = product.name

            // Example: promotePercent 20, promotePrice 8000 and originalPrice 10000 show "20 %
            // Off", then 8000 formatted by decimalSeparator plus " Ks", then 10000 formatted and
            // struck through without Ks. With promotePercent 0, the label and the struck price are
            // hidden, and the formatted 10000 with Ks appears in the promotion price view. toLong
            // drops any fraction before formatting.
            if (0 != product.promotePercent) {

                itemView.findViewById<TextView>(R.id.tvPromotePercent).apply {
                    visibility = View.VISIBLE
                    text = "${product.promotePercent} % Off"
                }

                itemView.findViewById<TextView>(R.id.tvPromotionPriceByTag).apply {
                    visibility = View.VISIBLE
                    text = "${product.promotePrice.toLong().decimalSeparator()} Ks"
                }

                itemView.findViewById<TextView>(R.id.tvProductCostbyTag).apply {
                    setTextColor(ContextCompat.getColor(context, R.color.default_text_color))
                    // OR-ing keeps the view's other paint flags. Repeating it on a recycled holder
                    // changes nothing, since the flag is already set.
                    paintFlags = itemView.findViewById<TextView>(R.id.tvProductCostbyTag).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    visibility = View.VISIBLE
                    text = "${product.originalPrice.toLong().decimalSeparator()}"
                }

            } else {
                // Every visibility is set here because holders are recycled from promoted rows.
                // The cost view keeps its strike-through and colour but stays hidden.
                itemView.findViewById<TextView>(R.id.tvPromotePercent).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvProductCostbyTag).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvPromotionPriceByTag).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvPromotionPriceByTag).text = "${product.originalPrice.toLong().decimalSeparator()} Ks"
            }
        }

        override fun onClick(v: View?) {
            // adapterPosition is read when the tap happens, so the id matches the product the
            // holder shows now.
            itemClickListener.onItemClick(productList[adapterPosition].productId)
        }
    }
}
