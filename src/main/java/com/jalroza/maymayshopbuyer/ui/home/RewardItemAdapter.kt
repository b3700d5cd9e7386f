/*
 * Shows reward items, priced in points, as rows on the home screen. RecyclerView takes the count
 * from rewardList, inflates row_landing_reward_item for each holder, and binds each RewardItem
 * through RewardViewHolder.bind. That method sets the image, name, points and a date range. Taps
 * reach ItemClickListener with only the row position, so the receiver needs its own access to the
 * same list to find the reward.
 */
package com.jalroza.maymayshopbuyer.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.RewardItem
import com.jalroza.maymayshopbuyer.util.getFormattedDate
import com.jalroza.maymayshopbuyer.util.getImage
import kotlinx.android.synthetic.main.row_landing_reward_item.view.*

class RewardItemAdapter(private val rewardList : ArrayList<RewardItem>, private val itemClickListener: ItemClickListener) : RecyclerView.Adapter<RewardItemAdapter.RewardViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        val view = LayoutInflater.from(parent.context).inflate( R.layout.row_landing_reward_item,
            parent, false)
        return RewardViewHolder(view)
    }

    override fun getItemCount(): Int {
        return rewardList.size
    }

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        holder.bind(rewardList[position])
    }

    inner class RewardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

        fun bind(reward : RewardItem){
            val context = itemView.context
            if(reward.url.isNullOrEmpty()){
                Glide.with(context).load(getImage("ic_landing_item_background",context)).into(itemView.ivRewardItem)
            }else{
                // Remote images get the loading_animation placeholder until loaded; the fallback
                // image above has none.
                Glide.with(context).load(reward.url).placeholder(R.drawable.loading_animation).into(itemView.ivRewardItem)
            }

            itemView.tvRewardItemName.text = reward.name
            // Points are written as they are, e.g. 500 becomes "500 Points", with no
            // decimalSeparator formatting, unlike the price adapters.
            itemView.tvRewardItemPrice.text = "${reward.point} Points"

            // The range is shown unless both dates are null or empty. When only one is missing,
            // both values still go through getFormattedDate, and whatever it returns for the empty
            // side ends up in the text. Clearing the text in the else branch keeps a recycled row
            // from showing the previous reward's dates.
            if(!(reward.startDate.isNullOrEmpty() && reward.endDate.isNullOrEmpty())){
                itemView.tvDate.text = "${getFormattedDate(reward.startDate, context)} - ${getFormattedDate(reward.endDate, context)}"
            }else{
                itemView.tvDate.text = ""
            }

            itemView.setOnClickListener {
                // adapterPosition is read when the tap happens, so it matches the row's place in
                // the adapter at that moment.
                itemClickListener.onRewardItemClick(adapterPosition)
            }
        }
    }

    interface ItemClickListener{
        fun onRewardItemClick(position: Int)
    }
}
