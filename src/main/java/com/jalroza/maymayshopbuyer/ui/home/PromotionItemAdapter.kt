/*
 * Builds the home screen's promotion rows from a list of PromotionItems. RecyclerView inflates
 * row_landing_promo_item through onCreateViewHolder, and onBindViewHolder passes each item to
 * PromoViewHolder.bind. That method loads the picture, writes the name and chooses between a
 * discounted and a plain price layout. Taps are reported through ItemClickListener with the
 * current position and the item's productId. Unlike the popular-item adapter, the layout choice
 * here rests on the percentage alone.
 */
package com.jalroza.maymayshopbuyer.ui.home

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.PromotionItems
import com.jalroza.maymayshopbuyer.util.decimalSeparator
import com.jalroza.maymayshopbuyer.util.getImage
import kotlinx.android.synthetic.main.row_landing_promo_item.view.*

class PromotionItemAdapter (private val promoList : List<PromotionItems>,private val itemClickListener: ItemClickListener) : RecyclerView.Adapter<PromotionItemAdapter.PromoViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate( R.layout.row_landing_promo_item,
            parent, false)
        return PromoViewHolder(view)
    }

    override fun getItemCount(): Int {
        return promoList.size
    }

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        holder.bind(promoList[position])
    }

    inner class PromoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

        fun bind(promotion : PromotionItems){
            val context = itemView.context
            if(promotion.url.isNullOrEmpty()){
                Glide.with(context).load(getImage("ic_landing_item_background",context)).into(itemView.ivPromotion)
            }else{
                // Remote images show the loading_animation drawable as a placeholder until Glide
                // finishes loading; the fallback branch above sets no placeholder.
                Glide.with(context).load(promotion.url).placeholder(R.drawable.loading_animation).into(itemView.ivPromotion)
            }

            itemView.tvPromoName.text = promotion.name

            // Any non-zero percent, including a negative one, takes the discount branch, which
            // shows both prices. For example, percent 20, promotePrice 4000 and originalPrice 5000
            // give "20% Off", 4000 as the main price and 5000 struck through.
            if(!(promotion.promotePercent == 0)){
                itemView.tvPromotePercent.text = "${promotion.promotePercent}% Off"
                itemView.tvPromotePercent.visibility = View.VISIBLE
                itemView.tvOriginalItemPrice.visibility = View.VISIBLE
                // Both prices are converted to Long before decimalSeparator formats them and " Ks"
                // is appended.
                itemView.tvPromoItemPrice.text =  decimalSeparator(promotion.promotePrice.toLong())+" Ks"
                itemView.tvOriginalItemPrice.text = decimalSeparator(promotion.originalPrice.toLong())+" Ks"
                itemView.tvOriginalItemPrice.paintFlags = itemView.tvOriginalItemPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG // strike through
            }else{
                // The label text is cleared as well as hidden, and only the original price fills
                // the main price view.
                itemView.tvPromotePercent.text = ""
                itemView.tvPromotePercent.visibility = View.GONE
                itemView.tvPromoItemPrice.text = decimalSeparator(promotion.originalPrice.toLong())+" Ks"
                itemView.tvOriginalItemPrice.visibility = View.GONE
            }

            itemView.setOnClickListener {
                // Passes productId together with the row position read at tap time.
                itemClickListener.onPromoItemClick(adapterPosition,promotion.productId)
            }
        }
    }

    interface ItemClickListener{
        fun onPromoItemClick(position: Int, productID:Int)
    }
}
