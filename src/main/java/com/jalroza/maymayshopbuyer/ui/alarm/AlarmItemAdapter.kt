/*
 * Shows RecentAlarmList entries in a RecyclerView, one inflated view_holder_in_alarm row per
 * entry, and reports row taps to the Delegate given at construction. onBindViewHolder hands the
 * entry at each position to ViewHolder.bindData. bindData turns the 24-hour hour field into a
 * 12-hour clock with an am/pm label, fills the title and loads the image with Glide.
 */
package com.jalroza.maymayshopbuyer.ui.alarm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.RecentAlarmList
import java.util.Locale

class AlarmItemAdapter(
    val alarmList : List<RecentAlarmList>, val delegate: AlarmItemAdapter.Delegate
) : RecyclerView.Adapter<AlarmItemAdapter.ViewHolder>() {

    private var listener: Delegate? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindData(alarm: RecentAlarmList) {
            val amPm:String
            // Worked example: hour 0 gives 0 % 12 = 0, which is shown as 12 am; hour 12 becomes 12
            // pm and hour 13 becomes 1 pm.
            var dispHour = alarm.hour % 12
            val dispMinute = alarm.minute
            if(dispHour == 0) dispHour = 12
            amPm = if(alarm.hour >= 12) "pm"
            else "am"
            // Both fields pad to two digits, so hour 9 and minute 5 show as 09:05.
            itemView.findViewById<TextView>(R.id.tvAlarmTime).text = String.format(Locale.getDefault(), "%02d:%02d", dispHour, dispMinute)
            // A null title shows as empty text.
            itemView.findViewById<TextView>(R.id.tvAlarmTitle).text = alarm.title ?: ""
            itemView.findViewById<TextView>(R.id.tvAlarmTimeFormat).text = amPm
            Glide.with(itemView.context)
                .load(alarm.image)
                .into(itemView.findViewById<ImageView>(R.id.ivAlarmItem))
            itemView.setOnClickListener {
                delegate.onTapItem(alarm)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_in_alarm, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(alarmList[position])
    }

    override fun getItemCount(): Int {
        return alarmList.size
    }

    interface Delegate {
        fun onTapItem(alarm: RecentAlarmList)
    }
}
