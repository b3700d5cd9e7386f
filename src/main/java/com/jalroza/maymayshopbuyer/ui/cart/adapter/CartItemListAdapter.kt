/*
 * Shows cart products as RecyclerView rows and passes quantity and delete taps to an
 * ItemClickListener. Each ViewHolder keeps its own copy of the bound product and quantity. The
 * increase and decrease handlers work out the new quantity locally and report it with the row
 * position. Nothing here writes back to itemList or calls notify, so the quantity text and the
 * decrease button state change only when the row is bound again. When isBuyNow is true, every
 * bound row hides its delete button.
 */
package com.jalroza.maymayshopbuyer.ui.cart.adapter

import android.content.Context
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.CartResponseData
import com.jalroza.maymayshopbuyer.util.decimalSeparator
import com.jalroza.maymayshopbuyer.util.showToast

/**
 * itemList is read by position and never changed here; isBuyNow is fixed for the adapter's
 * lifetime and applies to all rows.
 */
class CartItemListAdapter(
    val itemList: List<CartResponseData.ProductInfo>,
    private val itemClickListener: ItemClickListener,
    private val isBuyNow: Boolean,
) :
    RecyclerView.Adapter<CartItemListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_item_cart, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        holder.bind(itemList[position])
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private val view = itemView
        /**
         * Holds the last bound product so that onClick can check availableQty. It is an empty
         * ProductInfo until bind runs for the first time.
         */
        private var item = CartResponseData.ProductInfo()
        /**
         * Quantity copy that is reset from item.qty on every bind and changed by the increase and
         * decrease handlers before it is reported.
         */
        private var qty: Int = 1
        val context: Context = itemView.context

        /**
         * Listeners are attached once per holder, not on each bind; onClick tells the three
         * buttons apart by view id.
         */
        init {
            itemView.findViewById<ImageView>(R.id.btn_increase).setOnClickListener(this)
            itemView.findViewById<ImageView>(R.id.btn_decrease).setOnClickListener(this)
            itemView.findViewById<ImageView>(R.id.btn_delete).setOnClickListener(this)
        }

        fun bind(item: CartResponseData.ProductInfo) {
            // This only ever hides the button, which holds because isBuyNow cannot change after
            // construction.
            if (isBuyNow) {
                itemView.findViewById<ImageView>(R.id.btn_delete).visibility = View.GONE
            }
            Log.i("TAGAGAGAGAA", "bind: $item ")
            this.item = item
            qty = item.qty
            itemView.findViewById<TextView>(R.id.tv_name).text = item.name
            itemView.findViewById<LinearLayout>(R.id.cartGetOneLy).visibility =
                if (item.isGetOne) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.tvPromoteBuyOne).visibility =
                if (item.isGetOne) View.VISIBLE else View.GONE
            // The free item is the same product when productId equals getOneProductId, for example
            // 12 and 12, and a buy-one-get-one text is shown; otherwise the free product's name is
            // shown in quotes, with its image below.
            if (item.isGetOne) {
                itemView.findViewById<TextView>(R.id.tvPromoteBuyOne).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.txtGetOnePd).text =
                    if (item.productId == item.promotionGetOne.getOneProductId) {
                        "Buy 1 and get 1 same item"
                    } else {
                        "Free \"" + item.promotionGetOne.getOneProductName + "\" "
                    }
                Glide.with(context).load(item.promotionGetOne.url)
                    .placeholder(R.drawable.loading_animation).error(R.drawable.ic_landing_item_background).fitCenter()
                    .into(itemView.findViewById<ImageView>(R.id.imgGetOne))
            }

            // A non-zero promotePrice means a discount: the regular price is shown struck through
            // and promotePrice becomes the main price. Both go through toLong, which drops any
            // fraction, so 12000.75 is formatted as 12000.
            if (item.promotePrice != 0.0) {
                itemView.findViewById<TextView>(R.id.tvOriginalPrice).text =
                    "${decimalSeparator(item.price.toLong())} Ks"
                itemView.findViewById<TextView>(R.id.tvOriginalPrice).paintFlags =
                    itemView.findViewById<TextView>(R.id.tvOriginalPrice).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                itemView.findViewById<TextView>(R.id.tvOriginalPrice).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_attribute).text =
                    "${decimalSeparator(item.promotePrice.toLong())} Ks "
                itemView.findViewById<TextView>(R.id.tv_variation).text = "/ " + item.variation
                // A variation named exactly Default counts as no variation, and its label is
                // hidden.
                if (item.variation != "Default") {
                    itemView.findViewById<TextView>(R.id.tv_variation).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_variation).text =
                        "/ " + item.variation
                } else {
                    itemView.findViewById<TextView>(R.id.tv_variation).visibility = View.GONE
                }
            } else {
                itemView.findViewById<TextView>(R.id.tv_attribute).text =
                    "${(decimalSeparator(item.price.toLong()))} Ks "
                if (item.variation != "Default") {
                    itemView.findViewById<TextView>(R.id.tv_variation).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_variation).text =
                        "/ " + item.variation
                } else {
                    itemView.findViewById<TextView>(R.id.tv_variation).visibility = View.GONE
                }
            }

            itemView.findViewById<TextView>(R.id.tv_qty).text = qty.toString()

            // The decrement in onClick has no check of its own. Disabling the decrease button at 1
            // is what stops a bound row from going below 1.
            if (qty == 1) {
                itemView.findViewById<ImageView>(R.id.btn_decrease).isEnabled = false
            } else {
                itemView.findViewById<ImageView>(R.id.btn_decrease).isEnabled = true
            }

            Glide.with(itemView.context).load(item.productUrl)
                .error(R.drawable.ic_landing_item_background).fitCenter()
                .into(itemView.findViewById<ImageView>(R.id.iv_photo))
        }

        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.btn_increase -> {
                    // Increase is capped at availableQty. With availableQty 3, qty 2 becomes 3 and
                    // is reported, while qty 3 shows a toast and the listener is not called.
                    if (qty < item.availableQty) {
                        qty++
                        itemClickListener.onIncreaseClick(adapterPosition, qty)
                    } else context.showToast("\u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1021\u101b\u1031\u1021\u1010\u103d\u1000\u103a \u1011\u1015\u103a\u1019\u101b\u103e\u102d\u1010\u1031\u102c\u1037\u1015\u102b")
                }
                R.id.btn_decrease -> {
                    // Reports the already-decremented value, so qty 4 sends 3.
                    qty--
                    itemClickListener.onDecreaseClick(adapterPosition, qty)
                }
                R.id.btn_delete -> {
                    itemClickListener.onDeleteClick(adapterPosition)
                }
            }
        }
    }

    /**
     * Callbacks get the adapter position. Increase and decrease also get the new absolute
     * quantity, not a change of one.
     */
    interface ItemClickListener {
        fun onIncreaseClick(position: Int, qty: Int)
        fun onDecreaseClick(position: Int, qty: Int)
        fun onDeleteClick(position: Int)
    }
}
