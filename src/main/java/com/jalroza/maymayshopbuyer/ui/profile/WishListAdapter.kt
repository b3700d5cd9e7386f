/*
 * Shows wish list items as rows in a RecyclerView, newest first, by reading wishList through a
 * reversed view. Each bound row loads the product image, shows the name and the price, and marks
 * the heart icon as selected. The price shows a percent off and a struck-through original price
 * when the item is promoted, or a from–to range when it has one. Tapping a row opens
 * ProductDetailActivity, and tapping the heart passes the product id and the item's index in
 * wishList to the listener.
 */
package com.jalroza.maymayshopbuyer.ui.profile

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.request.WishListItemResponse
import com.jalroza.maymayshopbuyer.ui.productdetail.ProductDetailActivity
import com.jalroza.maymayshopbuyer.util.decimalSeparator
import kotlinx.android.synthetic.main.row_wish_list_item.view.*

class WishListAdapter(val wishList:MutableList<WishListItemResponse>,val listener: wishListClickListener):
RecyclerView.Adapter<WishListAdapter.ViewHolder>(){
    // Receives the product id and the item's index in wishList, not the adapter position.
    interface wishListClickListener {
        fun onWishItemClickListener(item: Int, position: Int)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WishListAdapter.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_wish_list_item,
                parent,
                false
            )
        )
    }
    override fun getItemCount(): Int {
        return wishList.size
    }
    // asReversed gives a live reversed view, so the rows follow later changes to wishList.
    override fun onBindViewHolder(holder: WishListAdapter.ViewHolder, position: Int) {
        // Items are shown newest first
        holder.bind(wishList.asReversed().get(position))
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun bind(item:WishListItemResponse) {
            itemView.apply {
                Glide.with(context).load(item.url).placeholder(R.drawable.loading).into(ivProduct)
                tvItemName.text = item.name.toString()
                // Every row comes from the wish list, so the heart is always shown as selected.
                ivAddWishList.isSelected = true
                // A promotePercent of zero means the item is not on promotion.
                if(item.promotePercent != 0){
                    tvPromotePercent.text = item.promotePercent.toString() + " % Off"
                    tvPromotePercent.visibility = View.VISIBLE
                    if(item.hasFromToPrice){
                        tvPromoPrice.text = item.fromPrice.toLong()
                            .decimalSeparator()+" ~ "+item.toPrice.toLong().decimalSeparator()+" Ks"
                    }else{
                        tvPromoPrice.text = item.promotePrice.toLong()
                            .decimalSeparator()+" Ks"
                        tvOriginalPrice.text = item.originalPrice.toLong()
                            .decimalSeparator()+" Ks"
                        // Using or adds the strike-through flag while keeping the view's other
                        // paint flags.
                        tvOriginalPrice.paintFlags=tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        tvOriginalPrice.visibility = View.VISIBLE
                    }
                }else{
                    // Rows are recycled, so views shown for a promoted item must be hidden again
                    // here.
                    tvPromotePercent.visibility = View.GONE
                    tvOriginalPrice.visibility = View.GONE
                    if(item.hasFromToPrice){
                        tvPromoPrice.text = item.fromPrice.toLong()
                            .decimalSeparator()+" ~ "+item.toPrice.toLong().decimalSeparator()+" Ks"
                    }else{
                        tvPromoPrice.text = item.originalPrice.toLong()
                            .decimalSeparator()+" Ks"
                    }
                }
                setOnClickListener {
                    val intent = ProductDetailActivity.newIntent(context)
                    intent.putExtra("from", "productDetail")
                    intent.putExtra("productID", item.productId)
                    context.startActivity(intent)
                }
                // For example, with five items, the top row has adapterPosition 0 and maps to
                // wishList index 4.
                ivAddWishList.setOnClickListener(View.OnClickListener {
                    // Map the displayed (reversed) position back to the index in wishList
                    listener.onWishItemClickListener(item.productId, wishList.size - (adapterPosition + 1))
                })
            }
        }
    }
}
