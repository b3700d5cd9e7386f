/*
 * Renders each TagData as a chip and passes chip taps to ItemClickListener with the tag's
 * position, id and name. The chip at the last index gets the primary background, white text and a
 * visible white icon. Every other chip is grey with black text and no icon. Which chip is
 * highlighted depends only on its index, so the highlight moves whenever the list changes size.
 */
package com.jalroza.maymayshopbuyer.ui.search

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.TagData
import kotlinx.android.synthetic.main.row_custom_tag_item_view.view.*
import java.util.ArrayList

class TagAdapter(private val tagList: ArrayList<TagData>, private val itemClickListener: ItemClickListener) : RecyclerView.Adapter<TagAdapter.TagHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_custom_tag_item_view, parent, false)
        return TagHolder(view)
    }

    override fun getItemCount(): Int {
        return tagList.size
    }

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        holder.bind(tagList[position], position)
    }

    inner class TagHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        fun bind(tag: TagData, position: Int){
            val context = itemView.context

            itemView.apply {
                // Whitespace is trimmed only for display; the click still reports the untrimmed
                // tag.name.
                chipView.text = tag.name.trim()

                // Both branches set the icon visibility, text colour and background, so a recycled
                // chip never keeps the other style. With 4 tags, only position 3 is highlighted.
                // After the list grows, the old last row keeps the highlight until it is rebound.
                if (position == tagList.size - 1) {
                    chipView.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary))
                    chipView.chipIconTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorWhite))
                    chipView.isChipIconVisible = true
                    chipView.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorWhite)))
                }

                else {
                    chipView.isChipIconVisible = false
                    chipView.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorBlack)))
                    chipView.chipBackgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.itemBackgroundGrey))
                }

                // Only taps on the chip itself are reported. The position is read at tap time.
                chipView.setOnClickListener { itemClickListener.onTagItemClick(adapterPosition, tag.id, tag.name) }
            }
        }
    }

    interface ItemClickListener{
        fun onTagItemClick(position: Int, id: Int, name: String)
    }
}
