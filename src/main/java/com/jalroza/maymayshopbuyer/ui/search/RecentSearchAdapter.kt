/*
 * Lists recent searches in a RecyclerView, showing each entry's content. Repeated entries are
 * collapsed by equals before counting and binding. A tap hands the bound RecentData to the
 * listener.
 */
package com.jalroza.maymayshopbuyer.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.RecentData

class RecentSearchAdapter(
    private var recentList: ArrayList<RecentData>,
    private val itemClickListener: RecentItemClickListener
) :
    RecyclerView.Adapter<RecentSearchAdapter.RecentViewHolder>() {

    interface RecentItemClickListener {

        fun onRecentItemClick(recentData: RecentData)

    }

    inner class RecentViewHolder(
        itemView: View
    ) : RecyclerView
    .ViewHolder(
        itemView
    ) {
        fun bind(recentData: RecentData) {
            itemView.findViewById<TextView>(R.id.tv_recent_item).text = recentData.content

            itemView.setOnClickListener {
                itemClickListener.onRecentItemClick(recentData)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentViewHolder {
        return RecentViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.row_recent_search_item_view, parent, false
            )
        )
    }

    /**
     * Both count and bind build a new distinct list on each call, so the two agree on positions.
     * For [a, b, a] the count is 2, and position 1 binds b.
     */
    override fun getItemCount() = recentList.distinct().size

    override fun onBindViewHolder(holder: RecentViewHolder, position: Int) {
        holder.bind(recentList.distinct()[position])
    }


}
