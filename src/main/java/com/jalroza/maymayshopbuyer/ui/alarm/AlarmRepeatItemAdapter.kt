/*
 * Shows a selectable list of repeat days, one view_holder_in_repeat_alarm row each, and forwards
 * taps to OnRepeatDayItemClickListener. Each bind shows exactly one of the checked and unchecked
 * layouts, chosen by isSelected.
 */
package com.jalroza.maymayshopbuyer.ui.alarm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.RepeatDayListVO

class AlarmRepeatItemAdapter(
    val repeatDayList : List<RepeatDayListVO>,  private val itemClickListener: OnRepeatDayItemClickListener
) : RecyclerView.Adapter<AlarmRepeatItemAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(repeatDay: RepeatDayListVO) {
            // The adapter never changes isSelected itself, so a tapped row changes its look only
            // after the listener updates the item and the row is bound again.
            if(repeatDay.isSelected)
            {
                itemView.findViewById<RelativeLayout>(R.id.rlUnCheck).visibility = View.GONE
                itemView.findViewById<RelativeLayout>(R.id.rlChecked).visibility = View.VISIBLE
            }
            else
            {
                itemView.findViewById<RelativeLayout>(R.id.rlUnCheck).visibility = View.VISIBLE
                itemView.findViewById<RelativeLayout>(R.id.rlChecked).visibility = View.GONE
            }
            // A null dayName shows as empty text rather than the word null.
            itemView.findViewById<TextView>(R.id.tvRepeatAlarm).text = repeatDay.dayName ?: ""
            itemView.setOnClickListener {
                itemClickListener.onTapRepeatDayItem(repeatDay)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_in_repeat_alarm, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(repeatDayList[position])
    }

    override fun getItemCount(): Int {
        return repeatDayList.size
    }
    /**
     * Receives the same RepeatDayListVO instance that was bound, so the listener can change its
     * isSelected directly.
     */
    interface OnRepeatDayItemClickListener {
        fun onTapRepeatDayItem(repeatDay: RepeatDayListVO)
    }
}
