/*
 * Works exactly like Variant2ListAdapter, with its own listener type, Variant3ClickListener, so
 * clicks in this list reach a separate callback. Each row shows a value's name and, when it has a
 * URL, its image. The row whose index matches selectedPosition is drawn as selected.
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
 * selectedPosition is the highlighted row's index as text, or empty for none. It is a constructor
 * val, so the highlight stays fixed until the adapter is replaced.
 */
class Variant3ListAdapter(
    private val variantValueList: List<VariantValue>,
    private val listener: Variant3ClickListener,
    private val selectedPosition: String
) : RecyclerView.Adapter<Variant3ListAdapter.ViewHolder>()
{

    interface Variant3ClickListener
    {
        fun onVariant3ItemClick(vValue: VariantValue, position: Int)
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

        fun bind(vValue: VariantValue, selectedPosition: String)
        {
            // Both branches set isSelected and the text colour, so a reused view never keeps the
            // highlight from another row. For example, with selectedPosition "0", only the first
            // row turns white.
            if (selectedPosition != "" && selectedPosition.toInt() == adapterPosition)
            {
                itemView.isSelected = true
                itemView.findViewById<TextView>(R.id.tvVariantValue).setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            }
            else
            {
                itemView.isSelected = false
                itemView.findViewById<TextView>(R.id.tvVariantValue).setTextColor(ContextCompat.getColor(context, R.color.text_color_black))
            }


            // When there is no URL, the image view is collapsed with GONE instead of being left
            // blank, so the row takes no space for it.
            if (vValue.url.isNullOrEmpty())
            {
                itemView.findViewById<ImageView>(R.id.ivVariantImage).visibility = View.GONE
            }
            else
            {
                Glide.with(context)
                    .load(vValue.url)
                    .placeholder(R.drawable.loading_animation)
                    .into(itemView.findViewById(R.id.ivVariantImage))
                itemView.findViewById<ImageView>(R.id.ivVariantImage).visibility = View.VISIBLE
            }

            itemView.findViewById<TextView>(R.id.tvVariantValue).text = vValue.valueName.toString()
            // The listener receives the bound value and the row's position at click time, which
            // onVariant3ItemClick's caller can use as the new selected index.
            itemView.setOnClickListener{
                listener.onVariant3ItemClick(vValue, adapterPosition)
            }
        }
    }

}
