/*
 * Binds a list of PointHistory entries, fixed at construction, into RecyclerView rows inflated
 * from point_histroy_item_view. Each row shows the entry's remark and its created date passed
 * through convertDate. Showing a different list means creating a new adapter.
 */
package com.jalroza.maymayshopbuyer.ui.member_point

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.PointHistory
import com.jalroza.maymayshopbuyer.util.convertDate

class PointHistoryAdapter(val pointHistroyList: List<PointHistory>) :
    RecyclerView.Adapter<PointHistoryAdapter.NewViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.point_histroy_item_view, parent, false)
        return NewViewHolder(view)
    }

    override fun getItemCount() = pointHistroyList.size

    override fun onBindViewHolder(holder: NewViewHolder, position: Int) {
        // Positions run from 0 to getItemCount minus one, which equals the list size, so the index
        // stays in range.
        holder.bind(pointHistroyList[position])
    }


    class NewViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(point: PointHistory) {
            val context = itemView.context
            itemView.findViewById<TextView>(R.id.tvMPHistoryDesc).text = point.remark
            // The convertDate result is turned into text with toString before it is assigned.
            itemView.findViewById<TextView>(R.id.tvPointReceiveDate).text = point.createdDate.convertDate().toString()
        }

    }

}
