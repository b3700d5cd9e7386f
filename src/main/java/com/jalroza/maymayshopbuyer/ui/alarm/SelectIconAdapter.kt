/*
 * Binds a list of image sources to selectable cards and reports taps through
 * OnSelectIconListener.onTapSelectIcon. The chosen position lives in columnIndex and is seeded
 * from select on the first bind. A tap moves it and calls notifyDataSetChanged, so every visible
 * card rebinds and only the tapped one stays selected.
 */
package com.jalroza.maymayshopbuyer.ui.alarm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import kotlinx.android.synthetic.main.view_holder_in_selected_icon.view.*

class SelectIconAdapter(
    val selectIconList: List<String>,
    val select: Int,
    private val itemClickListener: OnSelectIconListener
) : RecyclerView.Adapter<SelectIconAdapter.ViewHolder>() {
    // Selected position; -1 until the first bind takes it from select
    private var columnIndex = -1

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindData(selectIconVO: String) {
            // If select is -1, columnIndex stays -1 and no card is marked. With select 2 and three
            // items, only the card at position 2 is marked.
            if (columnIndex == -1) {
                columnIndex = select
            }
            itemView.cardRemind.isSelected = columnIndex == adapterPosition

            Glide.with(itemView.context).load(selectIconVO).into(itemView.iv_item_addCategory)
            Glide.with(itemView.context).load(selectIconVO).into(itemView.iv_item_addCategory)
            itemView.cardRemind.setOnClickListener {
                // With card 2 selected, tapping card 0 sets columnIndex to 0, and the full rebind
                // then clears card 2 and marks card 0.
                columnIndex = adapterPosition

                itemView.cardRemind.isSelected = true

                itemClickListener.onTapSelectIcon(selectIconVO, adapterPosition)
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.view_holder_in_selected_icon, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val addCategory = selectIconList[position]
        holder.bindData(addCategory)
    }

    override fun getItemCount(): Int {
        return selectIconList.size
    }

    interface OnSelectIconListener {
        fun onTapSelectIcon(selectIconVO: String, position: Int)
    }
}
