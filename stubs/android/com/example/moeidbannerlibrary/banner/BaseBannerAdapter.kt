// Stand-in for BaseBannerAdapter of the private module com.example.moeidbannerlibrary (not served): one
// image page per url (loaded with Glide); a tap on a page reports its position to the click listener.
package com.example.moeidbannerlibrary.banner

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide

open class BaseBannerAdapter(private val context: Context, private val urls: List<String>) {

    private var clickListener: OnBannerItemClickListener? = null

    fun setOnBannerItemClickListener(listener: OnBannerItemClickListener?) {
        clickListener = listener
    }

    fun getCount(): Int = urls.size

    fun getView(parent: ViewGroup, position: Int): ImageView {
        val image = ImageView(context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(context).load(urls[position]).into(image)
        image.setOnClickListener { clickListener?.onItemClick(position) }
        return image
    }
}
