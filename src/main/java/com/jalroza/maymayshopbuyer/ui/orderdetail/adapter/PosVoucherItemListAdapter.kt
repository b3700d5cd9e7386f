/*
 * Shows POS voucher line items in a RecyclerView, giving each row its quantity, name and original
 * price. A buy-one-get-one section is added when the item is flagged. addItems appends to the list
 * the adapter was given.
 */
package com.jalroza.maymayshopbuyer.ui.orderdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.databinding.ItemPosPriceInfoBinding
import com.jalroza.maymayshopbuyer.model.response.POSItem
import com.jalroza.maymayshopbuyer.util.decimalSeparator

class PosVoucherItemListAdapter(private var arrayList: ArrayList<POSItem>) :
    RecyclerView.Adapter<PosVoucherItemListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPosPriceInfoBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * Items are appended, not replaced, so passing the same list twice shows each item twice; the
     * whole list is then redrawn.
     */
    fun addItems(_arrayList: ArrayList<POSItem>) {
        arrayList.addAll(_arrayList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = arrayList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(arrayList[position])
    }

    inner class ViewHolder(private val binding: ItemPosPriceInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: POSItem) {
            // Visibility is set on every bind because recycled rows can still hold the previous
            // item's state.
            binding.posGetOneLy.visibility = if(item.isGetOne) View.VISIBLE else View.GONE

            if (item.isGetOne) {
                binding.tvPosItemQtyGetOne.text = item.qty.toString()
                binding.tvPosItemProductNameGetOne.text = item.promotionGetOne.getOneProductName + "(Buy 1 Get 1)"

            }
            binding.tvPosItemQty.text = item.qty.toString()
            binding.tvPosItemProductName.text = item.name

            // toLong drops the fraction, so 1500.75 reaches decimalSeparator as 1500.
            binding.tvPosItemProductPrice.text = item.originalPrice.toLong().decimalSeparator().toString()
        }
    }
}
