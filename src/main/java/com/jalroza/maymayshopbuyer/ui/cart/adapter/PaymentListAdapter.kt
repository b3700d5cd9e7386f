/*
 * Shows each payment service from a fixed list as a row whose image Glide loads from the service's
 * url. Tapping a row reports its position to the caller through ItemChooseListener. The adapter
 * then calls notifyDataSetChanged so every row is rebound and the caller's choice can show when
 * the list redraws.
 */
package com.jalroza.maymayshopbuyer.ui.cart.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.CartResponseData

class PaymentListAdapter(
    val serviceList: List<CartResponseData.NewPaymentService>,
    private val itemChooseListener: ItemChooseListener
) :
    RecyclerView.Adapter<PaymentListAdapter.ViewHolder>() {

    /**
     * The implementer receives the row's adapterPosition at tap time; RecyclerView gives
     * NO_POSITION (-1) if the row is no longer bound.
     */
    interface ItemChooseListener {
        fun onItemChoose(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.item_cart_payment,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
  return serviceList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(serviceList[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {



        init {

            itemView.setOnClickListener{


            }
        }

        fun bind(item: CartResponseData.NewPaymentService) {
            Glide.with(itemView.context).load(item.url).into(itemView.findViewById(R.id.ivPaymentType))
            // This runs on every bind, so it replaces the listener set in init. The position is
            // read at tap time, not at bind time.
            itemView.setOnClickListener{

                itemChooseListener.onItemChoose(adapterPosition)
                notifyDataSetChanged()
            }
        }
    }
}
