/*
 * Shows variant values as rows, each showing an image when the value has a url or just its name
 * otherwise, and highlights the row whose index matches the selection string. The adapter passes
 * each value and the selection to its inner ViewHolder, which sets background, selection state,
 * colours, visibility and a click handler. Taps go back through the listener with the value and
 * the row's position. The adapter never changes the selection itself.
 */
package com.jalroza.maymayshopbuyer.ui.productDetailPhaseII

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.P2ProductDetailResponse

/**
 * selectedPosition holds a decimal row index as text. Empty means no row is selected. Any other
 * non-numeric text makes toInt throw during bind.
 */
class ColorVariantListAdapter(private val variantValueList : List<P2ProductDetailResponse.VariantValue>,
                              private val listener: Variant1ClickListener, private val selectedPosition : String)
    :RecyclerView.Adapter<ColorVariantListAdapter.ViewHolder>(){

    interface Variant1ClickListener {
        fun onVariant1ItemClick(vValue : P2ProductDetailResponse.VariantValue, position : Int)
    }

    /**
     * called when recyclerview needs a new [ViewHolder] of the given type to represent
     * an item
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_color_variant, parent, false)
        return ViewHolder(view)
    }

    /**
     * Called by recyclerview to display the data at the specified position. This method should
     * update the contents of the [ViewHolder.itemView] to reflect the item at the given position
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(variantValueList[position],selectedPosition)
    }

    override fun getItemCount() = variantValueList.size

    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        private val context : Context = itemView.context
        /**
         * This is read once, before any bind replaces the frame background, so rows can later get
         * the layout's own background back.
         */
        private val defaultFrameBackground = itemView.findViewById<FrameLayout>(R.id.layoutFrame).background

        fun bind(skuValue: P2ProductDetailResponse.VariantValue, selectedPosition: String) {

            // The row background depends only on whether the value has a url, not on whether the
            // row is selected.
            var bgId =  when(skuValue.url.isNullOrEmpty()) {
                true -> R.drawable.selected_variant_indicator
                false -> R.drawable.selected_tab_indicator
            }

            itemView.setBackgroundResource(bgId)

            // The selection is matched against the holder's current position, so "2" highlights
            // the third row.
            if (selectedPosition.isNotEmpty() && selectedPosition.toInt() == adapterPosition) {
                itemView.isSelected = true
                // image variants get a highlighted frame, text-only variants a white label
                if (!skuValue.url.isNullOrEmpty()) {
                    itemView.findViewById<FrameLayout>(R.id.layoutFrame).setBackgroundResource(R.drawable.border_line_pink)
                }
                else {
                    itemView.findViewById<TextView>(R.id.tvVariantValue).setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                }
            }
            else {
                // Holders are reused, so the highlight from a row that was bound as selected
                // earlier has to be cleared here.
                itemView.isSelected = false
                itemView.findViewById<FrameLayout>(R.id.layoutFrame).background = defaultFrameBackground
                itemView.findViewById<TextView>(R.id.tvVariantValue).setTextColor(ContextCompat.getColor(context, R.color.text_color_black))
            }

            if (!skuValue.url.isNullOrEmpty()) {
                Glide.with(context).load(skuValue.url)
                    .placeholder(R.drawable.loading_animation)
                    .into(itemView.findViewById(R.id.ivVariantImage))

                itemView.findViewById<FrameLayout>(R.id.layoutFrame).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.ivVariantImage).visibility = View.VISIBLE
            }
            else {
                // Text-only values hide the whole frame, so only the name shows.
                itemView.findViewById<FrameLayout>(R.id.layoutFrame).visibility = View.GONE
            }
            itemView.findViewById<TextView>(R.id.tvVariantValue).text = skuValue.valueName.toString()

            // adapterPosition is read when the tap happens, not when the row is bound, so it
            // reports the row's position at that moment.
            itemView.setOnClickListener {
                listener.onVariant1ItemClick(skuValue,adapterPosition)
            }
        }
    }
}
