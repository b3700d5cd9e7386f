/*
 * Shows each OrderItem in a fixed list as a row with its name, image, price and an
 * option-and-quantity line. The adapter inflates one row layout and passes each item to
 * ViewHolder.bind. bind picks one of two price layouts: a single price when promotePercent and
 * rewardPercent are both zero, or a struck-through original price next to promotePrice otherwise.
 * When isGetOne is set, bind also fills a get-one promotion block.
 */
package com.jalroza.maymayshopbuyer.ui.orderdetail.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.OrderItem
import com.jalroza.maymayshopbuyer.util.decimalSeparator

/**
 * The list is read through its index and size only.
 */
class OrderItemListAdapter(private val orderItemList: List<OrderItem>) :
    RecyclerView.Adapter<OrderItemListAdapter.ViewHolder>() {


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context = itemView.context


        fun bind(item: OrderItem) {
            itemView.findViewById<TextView>(R.id.tvProductName).text = item.name

            // Comma-separated sku values are shown slash-separated, so "Red,XL" becomes "Red /
            // XL". Other values pass through unchanged.
            var productOption = if (item.skuValue.contains(","))
                item.skuValue.replace(",", " / ")
            else
                item.skuValue

            // The plural is used only above one, so a qty of 0 or 1 both read "item".
            var orderItemText = if (item.qty > 1) "items" else "item"

            if (item.isGetOne) {
                // Visibility is set in both branches because holders are recycled. A row that was
                // bound to a get-one item would otherwise keep the block visible.
                itemView.findViewById<ConstraintLayout>(R.id.cartGetOneLy).visibility = View.VISIBLE

            } else {
                itemView.findViewById<ConstraintLayout>(R.id.cartGetOneLy).visibility = View.GONE

            }

            if (item.isGetOne) {

                itemView.findViewById<TextView>(R.id.tvPromoteBuyOne).visibility = View.VISIBLE
                Glide.with(context)
                    .load(item.promotionGetOne.url)
                    .error(R.drawable.ic_landing_item_background)
                    .fitCenter()
                    .into(itemView.findViewById(R.id.imgGetOne))

                itemView.findViewById<TextView>(R.id.txtGetOnePd).text =
                    item.promotionGetOne.getOneProductName

                val skuOtData = item.promotionGetOne.getProductDetailSkuValueForGetOne
                // A qty of 0 or 1 shows as "1 item". A qty of 3 gives "<sku value> / 3 items".
                var qty = if (item.qty == 0 || item.qty == 1)
                    "1 item"
                else
                    item.qty.toString() + " items"

                itemView.findViewById<TextView>(R.id.otherGetOneOp).text =
                    skuOtData.value + " / " + qty


            }
            // No promotion and no reward: only the original price is shown
            if (item.promotePercent == 0 && item.rewardPercent == 0.0) {

                itemView.findViewById<TextView>(R.id.tvOriginalPrice).visibility = View.GONE
                // The price is truncated to Long, formatted by decimalSeparator and suffixed with
                // " Ks".
                itemView.findViewById<TextView>(R.id.tvPromotionPrice).text =
                    decimalSeparator(item.originalPrice.toLong()) + " Ks"

                // "Default" means the option text is left out. A qty of 0 shows as "/ 1 item", and
                // a qty of 2 gives "/ 2 items".
                if (productOption == "Default") {
                    val qty = if (item.qty == 0) {
                        "/ 1 item"
                    } else {
                        "/ ${item.qty} $orderItemText"
                    }
                    itemView.findViewById<TextView>(R.id.tvSkuValue).text = qty
                } else {
                    val option = if (item.qty == 0) {
                        "/ $productOption  / 1 item"
                    } else {
                        "/ $productOption / ${item.qty} $orderItemText"
                    }
                    itemView.findViewById<TextView>(R.id.tvSkuValue).text = option

                }


            } else {
                // Rows with a discount or reward show the original price struck through beside
                // promotePrice.
                itemView.findViewById<TextView>(R.id.tvPromoteBuyOne).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvOriginalPrice).visibility = View.VISIBLE

                // The original price gets no decimalSeparator and no " Ks", so 12000.0 shows as
                // "12000".
                itemView.findViewById<TextView>(R.id.tvOriginalPrice).text = item.originalPrice.toLong().toString()
                // OR-ing keeps the view's existing paint flags while adding strike-through.
                itemView.findViewById<TextView>(R.id.tvOriginalPrice).paintFlags =
                    itemView.findViewById<TextView>(R.id.tvOriginalPrice).paintFlags or
                            Paint.STRIKE_THRU_TEXT_FLAG
                itemView.findViewById<TextView>(R.id.tvPromotionPrice).text =
                    decimalSeparator(item.promotePrice.toLong()) + " Ks"

                // Unlike the plain-price branch, this one has no qty-0 special case, so qty 0
                // prints "/ 0 item".
                if (productOption == "Default") {
                    itemView.findViewById<TextView>(R.id.tvSkuValue).text =
                        "/ ${item.qty} $orderItemText"
                } else {
                    itemView.findViewById<TextView>(R.id.tvSkuValue).text = "/ $productOption / ${item.qty} $orderItemText"

                }

            }

            // The product image loads last and has no error drawable, unlike the get-one image.
            Glide.with(context)
                .load(item.url)
                .into(itemView.findViewById(R.id.imgItem))


        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.row_order_item_view, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return orderItemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(orderItemList[position])
    }


}
