/*
 * Binds a list of local Alarm objects to view_holder_in_alarm rows through view binding and passes
 * row taps to the Delegate. The list is held by reference and can be swapped with setAlarms. Each
 * bind loads the image with Glide and fills the title, time and am/pm text from AlarmUtils.
 */
package com.jalroza.maymayshopbuyer.ui.alarm

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.ViewHolderInAlarmBinding
import com.jalroza.maymayshopbuyer.model.localModel.Alarm
import com.jalroza.maymayshopbuyer.util.AlarmUtils

class AlarmListAdaper(
    private var alarmList: ArrayList<Alarm>,
    private val listener: Delegate,
) : RecyclerView.Adapter<AlarmListAdaper.AlarmHolder>() {

    /**
     * Replaces the whole list and redraws every row, since no per-item change is worked out. The
     * adapter keeps the caller's list, so later edits to it appear only after another notify.
     */
    fun setAlarms(alarmList: ArrayList<Alarm>) {
        this.alarmList = alarmList
        notifyDataSetChanged()
    }

    inner class AlarmHolder(private val binding: ViewHolderInAlarmBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(alarm: Alarm) {

            Glide.with(itemView.context)
                .load(alarm.image)
                .into(itemView.findViewById<ImageView>(R.id.ivAlarmItem))

            binding.tvAlarmTitle.text = alarm.label
            binding.tvAlarmTime.text = AlarmUtils.getReadableTime(alarm.time)
            binding.tvAlarmTimeFormat.text = AlarmUtils.getAmPm(alarm.time)

            binding.root.setOnClickListener {
                listener.onTapItem(alarm)
            }

        }
    }

    interface Delegate {
        fun onTapItem(alarm: Alarm)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ViewHolderInAlarmBinding.inflate(layoutInflater, parent,false)
        return AlarmHolder(binding)
    }

    override fun onBindViewHolder(holder: AlarmHolder, position: Int) {

        val alarm = alarmList[position]
        holder.bind(alarm)

    }

    override fun getItemCount(): Int {
        return alarmList.size
    }
}
