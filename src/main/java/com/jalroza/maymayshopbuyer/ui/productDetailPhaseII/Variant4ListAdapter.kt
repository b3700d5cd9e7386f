/*
 * Renders a third variant list the same way as Variant2ListAdapter and Variant3ListAdapter, but
 * sends clicks to Variant4ClickListener. Rows come from row_other_variant. ViewHolder.bind marks
 * the row matching selectedPosition, loads an image only when a URL exists, and attaches the click
 * callback.
 */
package com.jalroza.maymayshopbuyer.ui.productDetailPhaseII

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.P2ProductDetailResponse.VariantValue

/**
 * selectedPosition must be empty or parse as an Int, because bind converts it with toInt()
 * whenever it is non-empty.
 */
class Variant4ListAdapter(
    private val variantValueList: List<VariantValue>,
    private val listener: Variant4ClickListener,
    private val selectedPosition: String
) : RecyclerView.Adapter<Variant4ListAdapter.ViewHolder>()
{

    interface Variant4ClickListener
    {
        fun onVariant4ItemClick(vValue: VariantValue, position: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.row_other_variant, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        holder.bind(variantValueList[position], selectedPosition)
    }

    override fun getItemCount(): Int
    {
        return variantValueList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        private val context = itemView.context
        /**
         * bind sets everything it touches in both branches, so rebinding a recycled view fully
         * overwrites what the previous value left.
         */
        fun bind(skuValue: VariantValue, selectedPosition: String)
        {

            // isNotEmpty() gives the same guard as the other adapters' != "". For example, "3"
            // highlights only position 3, while "" leaves every row unselected.
            if (selectedPosition.isNotEmpty() && selectedPosition.toInt() == adapterPosition)
            {
                itemView.isSelected = true
                itemView.findViewById<TextView>(R.id.tvVariantValue).setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            }
            else
            {
                itemView.isSelected = false
                itemView.findViewById<TextView>(R.id.tvVariantValue).setTextColor(ContextCompat.getColor(context, R.color.text_color_black))

            }


            // A null or empty URL hides the image. Otherwise Glide shows loading_animation until
            // the picture arrives.
            if (skuValue.url.isNullOrEmpty())
            {
                itemView.findViewById<ImageView>(R.id.ivVariantImage).visibility = View.GONE
            }
            else
            {
                Glide.with(context)
                    .load(skuValue.url)
                    .placeholder(R.drawable.loading_animation)
                    .into(itemView.findViewById(R.id.ivVariantImage))
                itemView.findViewById<ImageView>(R.id.ivVariantImage).visibility = View.VISIBLE
            }

            itemView.findViewById<TextView>(R.id.tvVariantValue).text = skuValue.valueName.toString()
            itemView.setOnClickListener{
                // The position is taken from adapterPosition at tap time, not the position
                // captured during binding.
                listener.onVariant4ItemClick(skuValue, adapterPosition)
            }
        }
    }

}
