/*
 * Shows saved delivery addresses as selectable rows and forwards select, edit and delete taps to
 * an AddressClickListener by position. Each row is built through view binding. bind fills the
 * label, address text, landmark and label icon from a DeliveryAddressResp. The selection state
 * comes only from the address's selected flag. The adapter neither changes addressList nor tracks
 * which row is selected, so a new selection shows only once rows are bound again with updated
 * data.
 */
package com.jalroza.maymayshopbuyer.ui.cart.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.databinding.RowItemSelectAddressBinding
import com.jalroza.maymayshopbuyer.model.response.DeliveryAddressResp

class DeliveryAddressListAdapter(
    private val addressList: List<DeliveryAddressResp>,
    val addressClickListener: AddressClickListener
) :
    RecyclerView.Adapter<DeliveryAddressListAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return addressList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowItemSelectAddressBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(addressList[position])
    }


    inner class ViewHolder(private val binding: RowItemSelectAddressBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * These three listeners are set once per holder; the row's own click listener is set in
         * bind instead.
         */
        init {
            binding.radAddress.setOnClickListener(this)
            binding.ivEditAddress.setOnClickListener(this)
            binding.ivDeleteAddress.setOnClickListener(this)
        }

        fun bind(address: DeliveryAddressResp) {
            // Selection mirrors address.selected on each bind.
            binding.radAddress.isSelected = address.selected
            binding.tvAddressLable.text = address.labelName
            // For the all-township name literal, only address and city are joined, for example "12
            // Main St, Yangon". Otherwise the township is added as a third part.
            if (address.townshipName != "All Township (\u1019\u103c\u102d\u102f\u1014\u101a\u103a\u1021\u102c\u1038\u101c\u102f\u1036\u1038)") {
                binding.tvAddress.text =
                    "${address.address}, ${address.cityName}, ${address.townshipName}"
            } else {
                binding.tvAddress.text = "${address.address}, ${address.cityName}"
            }
            // The landmark row is hidden when the landmark is null or empty, but its text is still
            // assigned.
            binding.layoutLandMartkSA.visibility =
                if (!address.landmark.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.tvLandMark.text = address.landmark
            // Only the three exact labels set an icon; any other label leaves the image as it was
            // before this bind.
            when (address.labelName) {
                "Home" -> {
                    binding.ivAddressLabel.setImageResource(R.drawable.ic_home_active)
                }
                "Work" -> {
                    binding.ivAddressLabel.setImageResource(R.drawable.ic_work_active)
                }
                "Other" -> {
                    binding.ivAddressLabel.setImageResource(R.drawable.ic_location)
                }
            }
            // A tap anywhere on the row selects it, like the radio button. This listener is
            // replaced on every bind and uses adapterPosition, while onClick uses
            // bindingAdapterPosition.
            binding.root.setOnClickListener { addressClickListener.onRadioCheck(adapterPosition) }
        }

        override fun onClick(v: View?) {
            when (v?.id) {
                // bindingAdapterPosition can be NO_POSITION (-1) during layout changes and is
                // passed on as it is.
                R.id.radAddress -> addressClickListener.onRadioCheck(bindingAdapterPosition)
                R.id.ivEditAddress -> addressClickListener.onEditClick(bindingAdapterPosition)
                R.id.ivDeleteAddress -> addressClickListener.onDeleteClick(bindingAdapterPosition)
            }
        }
    }

    interface AddressClickListener {
        fun onEditClick(position: Int)
        fun onDeleteClick(position: Int)
        fun onRadioCheck(position: Int)
    }
}
