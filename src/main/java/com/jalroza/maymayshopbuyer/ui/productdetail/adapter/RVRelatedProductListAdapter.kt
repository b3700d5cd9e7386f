/*
 * Renders products from related categories as cards and passes a tapped card's productId to the
 * ProductClickListener. Each bind picks one of two price layouts from promotePercent. It always
 * sets the visibility of every price view, so a recycled holder drops the state of its previous
 * product. Images load through Glide with a loading placeholder.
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
import com.jalroza.maymayshopbuyer.model.response.ProductByRelatedCategory
import com.jalroza.maymayshopbuyer.util.decimalSeparator

class RVRelatedProductListAdapter(
    val productListByRC: List<ProductByRelatedCategory>,
    val itemClickListener: ProductClickListener
) : RecyclerView.Adapter<RVRelatedProductListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_related_product_item_view, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return productListByRC.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = productListByRC[position]
        holder.bind(product)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * Cached per holder. Being an inner class also lets onClick reach productListByRC and
         * itemClickListener.
         */
        val context = itemView.context

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(product: ProductByRelatedCategory) {
            Glide.with(context)
                .load(product.url)
                .placeholder(R.drawable.loading_animation)
                .into(itemView.findViewById<ImageView>(R.id.imgProductByRC))

            itemView.findViewById<TextView>(R.id.tvProductNameByRC).text = product.name

            // With promotePercent 15, promotePrice 850 and originalPrice 1000, the card shows "15
            // % Off", the formatted 850 followed by " Ks", and the formatted 1000 struck through
            // in the default text colour. With promotePercent 0, only the formatted 1000 with "
            // Ks" appears, in the promotion price view.
            if (0 != product.promotePercent) {
                itemView.findViewById<TextView>(R.id.tvPromotePercent).apply {
                    visibility = View.VISIBLE
                    text = "${product.promotePercent} % Off"
                }

                itemView.findViewById<TextView>(R.id.tvPromotionPriceByRC).apply {
                    visibility = View.VISIBLE
                    text = "${product.promotePrice.toLong().decimalSeparator()} Ks"
                }

                itemView.findViewById<TextView>(R.id.tvProductCostByRC).apply {
                    setTextColor(ContextCompat.getColor(context, R.color.default_text_color))
                    // Adds strike-through while keeping the paint flags already on this TextView.
                    paintFlags = itemView.findViewById<TextView>(R.id.tvProductCostByRC).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    visibility = View.VISIBLE
                    text = "${product.originalPrice.toLong().decimalSeparator()}"
                }
            } else {
                itemView.findViewById<TextView>(R.id.tvPromotePercent).visibility = View.GONE

                // Hiding the cost view also hides any strike-through and colour that a promoted
                // product left on this recycled holder.
                itemView.findViewById<TextView>(R.id.tvProductCostByRC).visibility = View.GONE

                itemView.findViewById<TextView>(R.id.tvPromotionPriceByRC).apply {
                    visibility = View.VISIBLE
                    text = "${product.originalPrice.toLong().decimalSeparator()} Ks"
                }
            }

        }

        override fun onClick(v: View?) {
            // The position is taken when the tap happens, so it reflects the holder's current
            // binding rather than the one it had when created.
            itemClickListener.onItemClick(productListByRC[adapterPosition].productId)
        }
    }
}
