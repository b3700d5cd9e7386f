/*
 * Turns a list of popular products into home-screen rows for a RecyclerView. The RecyclerView
 * takes the row count from getItemCount, and onCreateViewHolder inflates one row layout per
 * holder. onBindViewHolder then hands the item at that position to PopularViewHolder.bind, which
 * fills in the image, name, promotion badge and prices. Taps go back to the caller through
 * ItemClickListener with the row position and product id. The adapter reads the list it was given
 * on every call, so the caller must notify the adapter after changing that list.
 */
package com.jalroza.maymayshopbuyer.ui.home

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.PopularItems
import com.jalroza.maymayshopbuyer.util.decimalSeparator
import com.jalroza.maymayshopbuyer.util.getImage
import kotlinx.android.synthetic.main.row_landing_popular_item.view.*

class PopularItemAdapter(private val itemList : ArrayList<PopularItems>,
                         private val itemClickListener: ItemClickListener
): RecyclerView.Adapter<PopularItemAdapter.PopularViewHolder>() {

    // Inflates with attachToRoot false so RecyclerView attaches the row itself while the parent's
    // layout params still apply.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularViewHolder {
        val view = LayoutInflater.from(parent.context).inflate( R.layout.row_landing_popular_item,
            parent, false)
        return PopularViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: PopularViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    inner class PopularViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

        /**
         * Visibility is set in both branches of each check below, because a recycled holder keeps
         * whatever the previous item left visible.
         */
        fun bind(item : PopularItems){
            val context = itemView.context


            // A null or empty url falls back to a drawable looked up by name through getImage;
            // otherwise Glide loads the url into the image view.
            if(item.url.isNullOrEmpty()){
                Glide.with(context).load(getImage("ic_landing_item_background",context)).into(itemView.ivPopularItem)
            }else{
                Glide.with(context).load(item.url).into(itemView.ivPopularItem)
            }

            itemView.tvPopularItemName.text = item.name
            // A zero or negative percent hides the whole badge; for example, 15 shows "15% Off".
            // This check is independent of the price check below.
            if(item.promotePercent<=0){// not promotion percent,
                itemView.promoLayout.visibility = View.GONE
            }else{
                itemView.promoLayout.visibility = View.VISIBLE
                itemView.tvPromoPopularPercent.text = "${item.promotePercent}% Off"
            }

            // The struck-out original price appears only when promotePrice is positive. With
            // promotePrice 8000 and originalPrice 10000, the row shows 8000 as the main price and
            // 10000 struck through. With promotePrice 0, it shows only 10000.
            if(item.promotePrice<=0){//not promotion price,
                itemView.tvPopularItemPrice.text = decimalSeparator(item.originalPrice) + " Ks"
                itemView.tvOriginalItemPrice.visibility = View.GONE
            }else{
                itemView.tvPopularItemPrice.text = decimalSeparator(item.promotePrice) + " Ks"
                itemView.tvOriginalItemPrice.visibility = View.VISIBLE
                itemView.tvOriginalItemPrice.text = decimalSeparator(item.originalPrice) + " Ks"
                itemView.tvOriginalItemPrice.paintFlags = itemView.tvOriginalItemPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG // strike through
            }

            // adapterPosition is read at tap time, so it reflects the row's current place, while
            // item.id is captured during this bind.
            itemView.setOnClickListener {
                itemClickListener.onPopularItemClick(adapterPosition,item.id)
            }

        }
    }

    interface ItemClickListener{
        fun onPopularItemClick(position: Int, productID:Int)
    }
}
