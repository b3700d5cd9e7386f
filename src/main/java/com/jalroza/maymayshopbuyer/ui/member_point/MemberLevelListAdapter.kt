/*
 * Lists member levels in a RecyclerView, marks the level whose id matches selectedLevelID, and
 * reports row taps to a listener. Each row inflates member_level_item_view, and bind toggles its
 * tabSelectedML indicator and sets the name. The list and the selected id are read-only, so the
 * highlight only moves if a new adapter is created.
 */
package com.jalroza.maymayshopbuyer.ui.member_point

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.MemberLevel

class MemberLevelListAdapter(
    val memberLevelList: List<MemberLevel>,
    val selectedLevelID: Int,
    val listener: OnMemberSelectedListener
) : RecyclerView.Adapter<MemberLevelListAdapter.NewViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewViewHolder {
        return NewViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.member_level_item_view, parent, false)
        )
    }

    override fun getItemCount() = memberLevelList.size

    override fun onBindViewHolder(holder: NewViewHolder, position: Int) {
        holder.bind(memberLevelList[position], selectedLevelID)
    }

    inner class NewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val context: Context = itemView.context

        fun bind(level: MemberLevel, selectedLevelID: Int) {
            itemView.findViewById<View>(R.id.tabSelectedML).visibility =
                when (memberLevelList[adapterPosition].id == selectedLevelID) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }

            itemView.findViewById<TextView>(R.id.tvMemberLevel).text = level.name
        }

        /**
         * Passes the tapped level and its position. The adapter itself does not change the
         * highlight.
         */
        override fun onClick(view: View?) {
            listener.memberSelected(memberLevelList[adapterPosition], adapterPosition)
        }

        init {
            // The holder registers itself once at creation, so rebinding never stacks click
            // listeners.
            itemView.setOnClickListener(this@NewViewHolder)
        }

    }

    //For Member Level Selected
    interface OnMemberSelectedListener {
        fun memberSelected(member: MemberLevel, position: Int)
    }
}
