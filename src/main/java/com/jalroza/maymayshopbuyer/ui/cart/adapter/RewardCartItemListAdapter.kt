/*
 * Lists reward products in the cart with photo, name, variation and a price whose layout depends
 * on the reward percent. Delete taps are passed on by position to ItemClickListener. Each
 * ViewHolder registers itself once, in init, as the delete button's click handler. It keeps the
 * last bound item and its quantity between binds.
 */
package com.jalroza.maymayshopbuyer.ui.cart.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.RewardCartDetail
import com.jalroza.maymayshopbuyer.util.decimalSeparator

class RewardCartItemListAdapter(val itemList: ArrayList<RewardCartDetail.ProductInfo>, private val itemClickListener: ItemClickListener) : RecyclerView.Adapter<RewardCartItemListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
     val view = LayoutInflater.from(parent.context)
         .inflate(R.layout.row_reward_item_cart,parent,false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
    return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
holder.bind(itemList[position])
    }

    /**
     * The adapter only reports the position; removing the entry from itemList and notifying the
     * adapter is the implementer's job.
     */
    interface ItemClickListener {
        fun onDeleteClick(position: Int)
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private var view: View = itemView
        private var item: RewardCartDetail.ProductInfo =
            RewardCartDetail.ProductInfo()

        /**
         * Starts at 1 and is overwritten from item.qty on every bind.
         */
        private var qty = 1


        val context: Context


        init {

            context = itemView.context
            itemView.findViewById<ImageView>(R.id.btn_delete).setOnClickListener(this)
        }

        fun bind(item: RewardCartDetail.ProductInfo) {
            this.item = item
            qty = item.qty
            Glide.with(context).load(item.productUrl).into(itemView.findViewById(R.id.iv_photo))
            itemView.findViewById<TextView>(R.id.tv_name).text = item.name
            // Shows whatever toString returns for the variation object.
            itemView.findViewById<TextView>(R.id.tv_attribute).text = item.variation.toString()

            // Both views are made visible first because a recycled row may still be hidden by the
            // zero-price branch of an earlier bind.
            itemView.findViewById<TextView>(R.id.rewardItemCost).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.PlusSign).visibility = View.VISIBLE
            // A nonzero reward percent shows the formatted originalPrice struck through, plus the
            // formatted rewardAmount followed by " Ks". Both prices are cut to whole numbers by
            // toLong, so 4999.9 becomes 4999 before formatting.
            if (item.rewardPercent != 0) {
                itemView.findViewById<TextView>(R.id.rewardItemOriginalCost)
                    .text = decimalSeparator(item.originalPrice.toLong()).toString()
                // OR-ing keeps the view's other paint flags. The strike flag is never removed, but
                // the other branch hides this view entirely.
                itemView.findViewById<TextView>(R.id.rewardItemOriginalCost)
                    .paintFlags =
                    itemView.findViewById<TextView>(R.id.rewardItemOriginalCost)
                        .paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                itemView.findViewById<TextView>(R.id.rewardItemOriginalCost).visibility =
                    View.VISIBLE
                itemView.findViewById<TextView>(R.id.rewardItemCost).text =
                    "${decimalSeparator(item.rewardAmount.toLong())} Ks"
            }else{
                itemView.findViewById<TextView>(R.id.rewardItemOriginalCost).visibility = View.GONE
                // With no reward, a nonzero original price is shown plainly. A price of exactly
                // 0.0 hides both the cost and the plus sign.
                if (item.originalPrice != 0.0){
                    itemView.findViewById<TextView>(R.id.rewardItemCost).text = "${decimalSeparator(item.originalPrice.toLong())} Ks"
                }else{
                    itemView.findViewById<TextView>(R.id.rewardItemCost).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.PlusSign).visibility = View.GONE
                }

            }

        }

        /**
         * Picks the action by view id; only the delete button is registered, so any other id does
         * nothing.
         */
        override fun onClick(v: View?) {
            when(v?.id) {
                R.id.btn_delete -> {
                    itemClickListener.onDeleteClick(adapterPosition)
                }
            }
        }



    }


}
