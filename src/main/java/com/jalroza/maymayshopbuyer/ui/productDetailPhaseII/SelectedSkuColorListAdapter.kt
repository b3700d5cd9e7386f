/*
 * Shows a row of variant value images, one row per entry in order. The entry whose valueName
 * matches vValue gets a pink border and a visible tick. Each holder records its layout's original
 * border and tick visibility when it is created. Because holders are recycled, a row that does not
 * match is set back to those recorded values. Each row's image is loaded with Glide, and a loading
 * animation shows until the image arrives.
 */
package com.jalroza.maymayshopbuyer.ui.productDetailPhaseII

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.P2ProductDetailResponse

/**
 * vValue is compared to each valueName by exact string equality, so every entry with an equal name
 * is highlighted and no row is highlighted when none match.
 */
class SelectedSkuColorListAdapter  (
    private val variantValueList:List<P2ProductDetailResponse.VariantValue>,
    private val vValue :String
):
    RecyclerView.Adapter<SelectedSkuColorListAdapter.ViewHolder>()
{
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_selected_sku_color_item, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(variantValueList[position])
    }

    override fun getItemCount() = variantValueList.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val context: Context = itemView.context
        /**
         * Read once, when the holder is created and before any bind changes it, so this holds the
         * background the layout was inflated with.
         */
        private val defaultBorder = itemView.findViewById<ConstraintLayout>(R.id.layoutBorder).background
        private val defaultTickVisibility = itemView.findViewById<ImageView>(R.id.ivSelectedTick).visibility

        fun bind(obj: P2ProductDetailResponse.VariantValue) {

            if(obj.valueName==vValue)
            {
                var mlayoutBorder=itemView.findViewById<ConstraintLayout>(R.id.layoutBorder)
                mlayoutBorder.setBackgroundResource(R.drawable.border_line_pink)

                var tvCartQuantity=itemView.findViewById<ImageView>(R.id.ivSelectedTick)
                tvCartQuantity.visibility=View.VISIBLE
            }
            else
            {
                // A recycled holder may have been highlighted for an earlier item; without this
                // reset it would keep the pink border and tick.
                itemView.findViewById<ConstraintLayout>(R.id.layoutBorder).background=defaultBorder
                itemView.findViewById<ImageView>(R.id.ivSelectedTick).visibility=defaultTickVisibility
            }

            Glide.with(context).load(obj.url)
                .placeholder(R.drawable.loading_animation)
                .into(itemView.findViewById(R.id.ivSKUImage))
        }

    }

}
