/*
 * Shows a list of banks as images in a RecyclerView. The bank whose id equals selectedBankID shows
 * its selectUrl image, and every other bank shows its url image. A tap on a row passes that bank
 * and its position to the ItemClickListener.
 */
package com.jalroza.maymayshopbuyer.ui.cart.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.BankResponse
import kotlinx.android.synthetic.main.row_bank_item_view.view.*

class BankListAdapter(
    val bankList: List<BankResponse>,
    val selectedBankID: Int,
    val clickListener: ItemClickListener
) : RecyclerView.Adapter<BankListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_bank_item_view, parent, false)

        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int = bankList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(bankList[position], selectedBankID)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val context = itemView.context

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * The image is chosen at each bind. Because selectedBankID is fixed for this adapter, the
         * highlighted row changes only when a new adapter is built with another ID.
         */
        fun bind(b: BankResponse, selectedBankID: Int) {
            if (b.id == selectedBankID) {
                Glide.with(context).load(b.selectUrl).into(itemView.imageBank)
            } else {
                Glide.with(context).load(b.url).into(itemView.imageBank)
            }
        }

        override fun onClick(v: View?) {
            // Reads the bank at the holder's current adapter position, not the position it was
            // bound at.
            clickListener.onBankClick(bankList[adapterPosition], adapterPosition)
        }

    }

    interface ItemClickListener {
        fun onBankClick(bank: BankResponse, position: Int)
    }

}
