/*
 * Lists product image URLs as thumbnails. Tapping any thumbnail opens ProductImageListActivity
 * with the complete list under the extra key productImgList, and the new screen slides in from the
 * right. Binding copies the list into an ArrayList because putStringArrayListExtra needs one.
 */
package com.jalroza.maymayshopbuyer.ui.productdetail.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.ui.productdetail.ProductImageListActivity

class ProductImageListAdapter(private val productImageList: List<String>) :
    RecyclerView.Adapter<ProductImageListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.row_image_item_view, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return productImageList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val file = productImageList[position]

        // Every row gets the whole list, not just its own image, because the opened screen shows
        // all images. The copy is rebuilt on each bind.
        val list = ArrayList<String>()
        for (i in 0 until productImageList.size) {
            list.add(productImageList[i])
        }

        holder.bind(file,list)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(img: String,imgList: ArrayList<String>) {
            val context = itemView.context
            Glide.with(context)
                .load(img)
                .into(itemView.findViewById<ImageView>(R.id.imgProduct))

            // The listener is set again on each bind, which replaces the one left from the row's
            // previous position.
            itemView.setOnClickListener {
                // The cast below requires the item view's context to be an Activity. With any
                // other context it throws ClassCastException.
                context.run {
                    startActivity(ProductImageListActivity.newIntent(context).apply {
                        putStringArrayListExtra("productImgList", ArrayList(imgList))
                    })

                    (context as Activity).overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                }
            }
        }
    }

}
