/*
 * Shows a fixed list of items, each with an image, a name and an original price. A tap reports the
 * row position and product id to the listener. The list comes from the constructor and this
 * adapter never changes it.
 */
package com.jalroza.maymayshopbuyer.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.ItemBuyOneGetOneHomeBinding
import com.jalroza.maymayshopbuyer.model.response.NewItems
import com.jalroza.maymayshopbuyer.util.decimalSeparator

class BuyOneAdapter(private val itemList: ArrayList<NewItems>,
                    private val listener: ItemClickListener
) : RecyclerView.Adapter<BuyOneAdapter.BuyOneHolder>() {

    inner class BuyOneHolder(private val binding: ItemBuyOneGetOneHomeBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(newItems: NewItems){
            // A null or empty url falls back to a local drawable. Otherwise Glide shows the
            // loading animation until the image arrives.
            if (newItems.url.isNullOrEmpty()){
                binding.ivItem.setImageResource(R.drawable.ic_landing_item_background)
            } else{
                Glide.with(binding.root)
                    .load(newItems.url)
                    .placeholder(R.drawable.loading_animation)
                    .into(binding.ivItem)
            }
            // toLong drops any fraction before formatting, so 1999.9 is shown as 1999 plus the "
            // Ks" suffix.
            binding.tvPromoItemPrice.text = decimalSeparator(newItems.originalPrice.toLong()) + " Ks"
            binding.tvItemName.text = newItems.name
            // The listener is set again on every bind. A recycled row therefore reports the
            // product it now shows, and its position is read when the click happens.
            binding.root.setOnClickListener {
                listener.onBuyOneItemClick(adapterPosition, newItems.productId)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyOneHolder {
        val view = ItemBuyOneGetOneHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BuyOneHolder(view)
    }

    override fun onBindViewHolder(holder: BuyOneAdapter.BuyOneHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    interface ItemClickListener{
        fun onBuyOneItemClick(position: Int, productID: Int)
    }
}
