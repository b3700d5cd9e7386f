/*
 * Lists size chart images, one row per entry in list order, each loaded into the row's image view
 * with Glide. There is no selection state. Each row binds only the image from the entry's url.
 */
package com.jalroza.maymayshopbuyer.ui.productDetailPhaseII

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.P2ProductDetailResponse

class SizeChartImageListAdapter(
    private val sizeChatList: List<P2ProductDetailResponse.SizeChart>,
) :
    RecyclerView.Adapter<SizeChartImageListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_image_item_view, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bind(sizeChatList[position])
    }

    override fun getItemCount() = sizeChatList.size

   /**
    * Declared as a nested class, not an inner one, so a holder keeps no reference to the adapter.
    */
   class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        fun bind(sizeChart: P2ProductDetailResponse.SizeChart) {

            // No placeholder is set here, unlike the colour adapter, so no loading image is
            // requested while the chart image loads.
            Glide.with(context).load(sizeChart.url)
                .into(itemView.findViewById(R.id.imgProduct))
        }

    }

}
