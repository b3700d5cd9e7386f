/*
 * Lists product suggestions in a RecyclerView, each shown as a trimmed name and an image loaded
 * with Glide. Each holder registers itself as its row's click listener once, when it is created.
 * bind only refreshes the content, and a tap looks up the current item by position to report its
 * name.
 */
package com.jalroza.maymayshopbuyer.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.ProductSuggestionResponse

class ProductSearchResultIListAdapter(
    val searchResultList: ArrayList<ProductSuggestionResponse>,
    val listener: SearchedItemClickListener
) :
    RecyclerView.Adapter<ProductSearchResultIListAdapter.ViewHolder>() {

    interface SearchedItemClickListener {
        fun searchItemClick(searchText: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.search_result_item_view, parent, false)
        )
    }

    override fun getItemCount() = searchResultList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(searchResultList[position])
    }


    inner class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        val context: Context = itemView.context

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(s: ProductSuggestionResponse) {
            // Trimming applies only to the displayed text. The placeholder shows while Glide loads
            // imageUrl into the row's image view.
            itemView.findViewById<TextView>(R.id.tvSearchResultText).text = s.name.trim()
            Glide.with(context).load(s.imageUrl)
                .placeholder(R.drawable.loading_animation)
                .into(itemView.findViewById<ImageView>(R.id.iv_searchResultItem))
        }


        /**
         * The position is read when the tap happens. It reports the name as stored in the list,
         * without the trim used for display.
         */
        override fun onClick(v: View?) {
            listener.searchItemClick(searchResultList[adapterPosition].name)
        }

    }
}
