/*
 * Renders reward products as RecyclerView rows. Each bind loads the product image with Glide, or a
 * drawable from getImage when url is null or empty. It then fills the name, the start-to-end date
 * range and the point cost. It picks a discounted or a plain price display from rewardPercent. A
 * tap opens ProductDetailActivity with the extras "from" set to "rewardProductDetail" and
 * "productID" set to the reward's product id.
 */
package com.jalroza.maymayshopbuyer.ui.member_point

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.RewardProductResponse
import com.jalroza.maymayshopbuyer.ui.productdetail.ProductDetailActivity
import com.jalroza.maymayshopbuyer.util.convertDate
import com.jalroza.maymayshopbuyer.util.decimalSeparator
import com.jalroza.maymayshopbuyer.util.getImage

class PointItemAdapter(
    val rewardItemList: List<RewardProductResponse>,
) : RecyclerView.Adapter<PointItemAdapter.NewViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_landing_point_item, parent, false)
        return NewViewHolder(view)
    }

    override fun getItemCount() = rewardItemList.size

    override fun onBindViewHolder(holder: NewViewHolder, position: Int) {
        holder.bind(rewardItemList[position])
    }

    class NewViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(reward: RewardProductResponse) {
            val context = itemView.context
            val imageURL = reward.url
            // isNullOrEmpty covers both a missing and a blank-length url, so either case uses the
            // background drawable.
            if (!imageURL.isNullOrEmpty()) {
                Glide.with(context).load(reward.url).into(itemView.findViewById<ImageView>(R.id.ivPointItem))
            } else {
                Glide.with(context).load(getImage("ic_landing_item_background",
                    context)).into(itemView.findViewById<ImageView>(R.id.ivPointItem))
            }
            itemView.findViewById<TextView>(R.id.tvRewardItemName).text = reward.name
            itemView.findViewById<TextView>(R.id.tvRewardValidateDate).text =
                "${reward.startDate.convertDate()} - ${reward.endDate.convertDate()}"
            itemView.findViewById<TextView>(R.id.tvEqualityPoints).text = "${reward.point} Points"
            // Row views are recycled, so each branch sets the badge visibility and the strike flag
            // explicitly; otherwise a reused row could keep the previous reward's look. For
            // example, rewardPercent 10 shows "10 % Off" and the promoted amount with " Ks", and
            // strikes through the original price. rewardPercent 0 hides both badges and clears the
            // strike.
            if(reward.rewardPercent!=0){
                itemView.findViewById<TextView>(R.id.tvRewardPercent).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvRewardPercent).text = "${reward.rewardPercent} % Off"
                itemView.findViewById<TextView>(R.id.tvPromoteRewardAmount).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvPromoteRewardAmount).text = decimalSeparator(reward.rewardAmount)+" Ks"

                itemView.findViewById<TextView>(R.id.tvProductPrice).setTextColor(ContextCompat.getColor(context, R.color.default_text_color))
                // OR-ing adds only the strike-through bit and keeps the other paint flags already
                // set on the view.
                itemView.findViewById<TextView>(R.id.tvProductPrice).paintFlags =
                    itemView.findViewById<TextView>(R.id.tvProductPrice).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                itemView.findViewById<TextView>(R.id.tvProductPrice).text = decimalSeparator(reward.originalPrice).toString()
            }else{
                itemView.findViewById<TextView>(R.id.tvRewardPercent).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvPromoteRewardAmount).visibility = View.GONE
                // AND with the inverted flag clears just the strike-through bit and leaves the
                // other paint flags intact.
                itemView.findViewById<TextView>(R.id.tvProductPrice).paintFlags =
                    itemView.findViewById<TextView>(R.id.tvProductPrice).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                itemView.findViewById<TextView>(R.id.tvProductPrice).text = decimalSeparator(reward.originalPrice)+" Ks"

            }
            // The listener is replaced on every bind, so it captures the reward currently bound to
            // this holder, not the one it was first created for.
            itemView.setOnClickListener {
                val intent = ProductDetailActivity.newIntent(context)
                intent.putExtra("from", "rewardProductDetail")
                intent.putExtra("productID",reward.productId)
                context.startActivity(intent)
            }
        }
    }
}
