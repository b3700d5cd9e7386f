/*
 * Shows cart products in a RecyclerView and marks those whose productId appears in a list of
 * product issues with action "Delete" or "OutOfStock", dimming them and showing notices. Each bind
 * copies the item and its quantity into the holder, resets the row to its normal look, then
 * applies the matching issues in list order. The plus, minus and delete buttons change the
 * holder's local quantity and report the position and new value to the IssueItemClickListener.
 * This adapter never changes the lists itself.
 */
package com.jalroza.maymayshopbuyer.ui.cart.adapter

import android.graphics.Paint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.CartResponseData
import com.jalroza.maymayshopbuyer.model.response.CartResponseData.ProductInfo
import com.jalroza.maymayshopbuyer.model.response.ProductIssue
import com.jalroza.maymayshopbuyer.util.decimalSeparator
import com.jalroza.maymayshopbuyer.util.showToast
import kotlinx.android.synthetic.main.row_item_cart.view.*

class CartIssueItemListAdapter(
        val itemList: List<CartResponseData.ProductInfo>,
        val issueList: List<ProductIssue>,
        private val itemClickListener: IssueItemClickListener
) : RecyclerView.Adapter<CartIssueItemListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_item_cart, parent, false)

        return ViewHolder(itemView)
    }

    // Counts itemList after dropping entries that are equal by equals, while binding indexes
    // itemList directly by position.
    override fun getItemCount(): Int = itemList.distinct().size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemList[position], issueList)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private var view = itemView
        /**
         * These hold the item and quantity of the last bind. onClick reads and changes them, so a
         * recycled holder acts on whatever row was bound last.
         */
        private var item = ProductInfo()
        private var qty = 1
        val context = itemView.context

        init {
            itemView.btn_increase.setOnClickListener(this)
            itemView.btn_decrease.setOnClickListener(this)
            itemView.btn_delete.setOnClickListener(this)
        }

        fun bind(item: ProductInfo, issueList: List<ProductIssue>) {
            this.item = item
            this.qty = item.qty

            itemView.cartGetOneLy.visibility = if (item.isGetOne) View.VISIBLE else View.GONE
            itemView.tvPromoteBuyOne.visibility = if (item.isGetOne) View.VISIBLE else View.GONE

            if (item.isGetOne) {
                itemView.tvPromoteBuyOne.visibility = View.VISIBLE
                // When the free product is the same product, the label says buy one get one.
                // Otherwise it names the free product from promotionGetOne.
                itemView.tvPromoteBuyOne.text = if (item.productId == item.promotionGetOne.getOneProductId) "Buy 1 and get 1 same item" else "Free \"${item.promotionGetOne.getOneProductName}\" "
                Glide.with(context)
                        .load(item.productUrl)
                        .placeholder(R.drawable.loading_animation)
                        .error(R.drawable.ic_landing_item_background)
                        .fitCenter()
                        .into(itemView.imgGetOne)
            }

            // Resets the views that the issue loop may change, because a recycled holder still
            // shows the state of its previous row.
            itemView.btn_increase.setImageResource(R.drawable.ic_add_count)
            itemView.txtStockLeft.visibility = View.GONE
            Glide.with(context).load(item.productUrl).into(itemView.iv_photo)
            itemView.tv_name.text = item.name

            val variation: String = "${item.variation}"
            // A promotePrice of exactly 0.0 means no promotion. For example, price 5000.0 with
            // promotePrice 4000.0 shows 5000 struck through and 4000 as the price, each truncated
            // to Long and passed through decimalSeparator.
            if (item.promotePrice != 0.0) {
                itemView.tvOriginalPrice.text = "${decimalSeparator(item.price.toLong())} Ks"
                itemView.tvOriginalPrice.paintFlags = itemView.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                itemView.tvOriginalPrice.visibility = View.VISIBLE

                itemView.tv_attribute.text = "${decimalSeparator(item.promotePrice.toLong())} Ks "

                // The slash and variation show unless the variation text is exactly "Default".
                if (variation != "Default") {
                    itemView.tv_variation.visibility = View.VISIBLE
                    itemView.tv_variation.text = "/ ${item.variation}"
                } else {
                    itemView.tv_variation.visibility = View.GONE
                }


            } else {
                itemView.tv_attribute.text = "${decimalSeparator(item.price.toLong())} Ks "
                if (variation != "Default") {
                    itemView.tv_variation.visibility = View.VISIBLE
                    itemView.tv_variation.text = "/ ${item.variation}"
                } else {
                    itemView.tv_variation.visibility = View.GONE
                }

            }

            itemView.tv_qty.text = qty.toString()

            // This is the look of a row with no issue: alpha 0.9, counter visible, out-of-stock
            // panel hidden and black quantity text.
            itemView.layoutItemCart.alpha = 0.9F
            itemView.layoutCount.visibility = View.VISIBLE
            itemView.layoutoutofstock.visibility = View.GONE
            itemView.tv_qty.setTextColor(ContextCompat.getColor(context, R.color.text_color_black))

            // Every issue with this productId is applied in order, so where several match, the
            // last one's settings win on shared views. Actions other than "Delete" and
            // "OutOfStock" change nothing.
            for (issue in issueList.indices) {
                if (item.productId == issueList[issue].productId) {
                    when (issueList[issue].action) {
                        "Delete" -> {
                            // Delete dims the row to 0.4, hides the counter and shows the panel
                            // with a removal message naming the product.
                            itemView.layoutItemCart.alpha = 0.4F

                            itemView.txtOutofStock1.text = "\u101e\u1004\u103a\u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1011\u102c\u1038\u101e\u1031\u102c\u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1019\u103e\u102c \u1019\u103e\u102c\u101a\u1030\u104d \u1019\u101b\u1014\u102d\u102f\u1004\u103a\u1010\u1031\u102c\u1037\u1015\u102b"
                            val html = "Please remove <b>\"${item.name}\"</b> form your cart."
                            itemView.txtOutofStock2.text = Html.fromHtml(html)
                            itemView.txtOutofSTOCK.text = "Not available!"
                            itemView.layoutoutofstock.visibility = View.VISIBLE
                            itemView.txtOutofSTOCK.visibility = View.VISIBLE
                            itemView.txtStockLeft.visibility = View.GONE
                            itemView.layoutCount.visibility = View.GONE
                        }
                        "OutOfStock" -> {
                            // A partial-stock warning shows only when qty exceeds a nonzero
                            // availableQty. For example, qty 5 with availableQty 3 shows "only 3
                            // stock left", a red quantity and the disabled plus icon, while qty 2
                            // with availableQty 3 restores the normal look.
                            if(qty > item.availableQty && item.availableQty != 0) {
                                itemView.txtStockLeft.text = "only ${item.availableQty} stock left"
                                itemView.txtStockLeft.visibility = View.VISIBLE

                                itemView.tv_qty.setTextColor(ContextCompat.getColor(context, R.color.red))
                                itemView.btn_increase.setImageResource(R.drawable.ic_add_count_disable)

                                itemView.layoutoutofstock.visibility = View.VISIBLE
                                itemView.layoutItemCart.alpha = 0.4F

                            }else{
                                itemView.txtStockLeft.visibility = View.GONE

                                itemView.tv_qty.setTextColor(ContextCompat.getColor(context, R.color.text_color_black))
                                itemView.btn_increase.setImageResource(R.drawable.ic_add_count)

                                itemView.layoutoutofstock.visibility = View.GONE
                                itemView.layoutItemCart.alpha = 0.9F

                            }

                            // Zero stock overrides the branch above: the row is dimmed, the
                            // stock-left text and counter are hidden, and the panel asks for
                            // removal.
                            if(item.availableQty == 0){
                                itemView.layoutItemCart.alpha = 0.4F
                                itemView.txtOutofStock1.text = "\u101e\u1004\u103a\u101b\u103d\u1031\u1038\u1001\u103b\u101a\u103a\u1011\u102c\u1038\u101e\u1031\u102c\u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1019\u103e\u102c \u101c\u1000\u103a\u1000\u103b\u1014\u103a\u1019\u101b\u103e\u102d\u1010\u1031\u102c\u1037\u1015\u102b"
                                val html = "Please remove <b>\"${item.name}\"</b> form your cart."
                                itemView.txtOutofStock2.text = Html.fromHtml(html)
                                itemView.layoutoutofstock.visibility = View.VISIBLE
                                itemView.txtOutofSTOCK.visibility = View.VISIBLE
                                itemView.txtStockLeft.visibility = View.GONE
                                itemView.layoutCount.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            // Closing hides the panel only until the next bind, which shows it again if the issue
            // still matches.
            itemView.btnclose.setOnClickListener {
                itemView.layoutoutofstock.visibility = View.GONE
            }

            // The minus button's state is set only here from the bound quantity, not after later
            // clicks.
            if (qty == 1) itemView.btn_decrease.isEnabled = false else itemView.btn_decrease.isEnabled = true
        }

        override fun onClick(v: View?) {
            if (v?.id == R.id.btn_increase) {
                // Increase is allowed only while qty is below availableQty. For example, qty 3
                // with availableQty 3 shows the toast and reports nothing. The plus icon set
                // during bind is only visual and does not take part in this check.
                if (qty < item.availableQty) {
                    qty += 1
                    itemClickListener.onIssueItemIncreaseClick(adapterPosition, qty)
                } else {
                    showToast(context, "\u1015\u1005\u1039\u1005\u100a\u103a\u1038\u1021\u101b\u1031\u1021\u1010\u103d\u1000\u103a \u1011\u1015\u103a\u1019\u101b\u103e\u102d\u1010\u1031\u102c\u1037\u1015\u102b")
                }
            } else if (v?.id == R.id.btn_decrease) {
                // This applies no lower bound of its own; the only guard is the button's enabled
                // state set in bind.
                qty -= 1
                itemClickListener.onIssueItemDecreaseClick(adapterPosition, qty)
            } else if (v?.id == R.id.btn_delete) {
                // Only the position is passed; removing the item is left to the listener.
                itemClickListener.onIssueItemDeleteClick(adapterPosition)
            }
        }
    }

    // declare interface
    interface IssueItemClickListener {
        fun onIssueItemIncreaseClick(position: Int, qty: Int)
        fun onIssueItemDecreaseClick(position: Int, qty: Int)
        fun onIssueItemDeleteClick(position: Int)
    }
}
