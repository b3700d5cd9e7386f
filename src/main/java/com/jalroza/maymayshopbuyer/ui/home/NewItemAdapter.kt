/*
 * Lists new products in a RecyclerView, binding each NewItems entry to an inflated row through
 * NewViewHolder.bind. Binding loads the product image with Glide, shows the name and either a
 * discounted or a plain price, and wires a row tap to ItemClickListener.onNewItemClick with the
 * position and product id.
 */
package com.jalroza.maymayshopbuyer.ui.home

import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.NewItems
import com.jalroza.maymayshopbuyer.util.decimalSeparator
import com.jalroza.maymayshopbuyer.util.getImage

import java.util.ArrayList

class NewItemAdapter (private val newList:ArrayList<NewItems>,private val itemClickListener: ItemClickListener) : RecyclerView.Adapter<NewItemAdapter.NewViewHolder>() {
   
   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewViewHolder {
      val v = LayoutInflater.from(parent.context).inflate(R.layout.row_landing_new_item,parent,false)
      return NewViewHolder(v)
   }
   
   override fun getItemCount(): Int {
      return newList.size
   }
   
   override fun onBindViewHolder(holder: NewViewHolder, position: Int) {
     val new = newList[position]
      holder.bind(new)
   }
   
   inner class NewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      fun bind(new: NewItems){
         val context = itemView.context
         // A non-empty url is loaded with an animated placeholder shown while it downloads;
         // otherwise a bundled drawable found by name is shown.
         if (!new.url.isNullOrEmpty()) {
            Glide.with(context)
               .load(new.url)
               .placeholder(R.drawable.loading_animation)
               .into(itemView.findViewById<ImageView>(R.id.ivNewItem))
            Log.d("NewItemBindImageUrl>>",new.url)
         }else{
            Glide.with(context)
               .load(getImage("ic_landing_item_background", context))
               .into(itemView.findViewById<ImageView>(R.id.ivNewItem))
         }
         itemView.findViewById<TextView>(R.id.tvNewItemName).text = new.name
         // Any nonzero promotePercent counts as a sale: the promoted price becomes the main price
         // and the original is shown struck through. Example: promotePercent 20, promotePrice
         // 8000, originalPrice 10000 shows "20% Off", decimalSeparator(8000) plus " Ks" as the
         // price, and decimalSeparator(10000) plus " Ks" crossed out.
         if (new.promotePercent != 0) {
            itemView.findViewById<TextView>(R.id.tvPromotePercent).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvPromotePercent).text = "${new.promotePercent}% Off"
            itemView.findViewById<TextView>(R.id.tvOriginalItemPrice).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvNewItemPrice).text = "${decimalSeparator(new.promotePrice.toLong())} Ks"
            itemView.findViewById<TextView>(R.id.tvOriginalItemPrice).text = "${decimalSeparator(new.originalPrice.toLong())} Ks"
            // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the view's other paint flags set.
            itemView.findViewById<TextView>(R.id.tvOriginalItemPrice).paintFlags = itemView.findViewById<TextView>(R.id.tvOriginalItemPrice).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
         }else{
            // Without a promotion both the badge and the original price are hidden, so a row
            // recycled from a sale item shows only the single price.
            itemView.findViewById<TextView>(R.id.tvPromotePercent).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tvPromotePercent).text = ""
            itemView.findViewById<TextView>(R.id.tvNewItemPrice).text = "${decimalSeparator(new.originalPrice.toLong())} Ks"
            itemView.findViewById<TextView>(R.id.tvOriginalItemPrice).visibility = View.GONE
         }
         itemView.setOnClickListener {
            itemClickListener.onNewItemClick(this@NewViewHolder.adapterPosition,new.productId)
         }
      }
   }
   
   interface ItemClickListener{
      fun onNewItemClick(position: Int,productID: Int)
   }
}
