/*
 * Shows brand logos, highlights the brand whose id equals selectedBrandID and passes the tapped
 * brand's id to a listener. When callFrom is "home", the row count is capped at six. Like the town
 * list, it keeps a backup copy from construction so filter can narrow the shared list by name
 * prefix and later restore it.
 */
package com.jalroza.maymayshopbuyer.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.Brand
import kotlinx.android.synthetic.main.brand_item_view.view.*

class BrandListAdapter() : RecyclerView.Adapter<BrandListAdapter.ViewHolder>() {

    private lateinit var brandList: MutableList<Brand>
    private lateinit var clickListener: OnClickListener
    private var selectedBrandID = 0
    private var callFrom = ""
    private var searchResultBrandList: MutableList<Brand> = ArrayList()

    constructor(brandList: MutableList<Brand>,selectedBrandID: Int, itemClickListener: OnClickListener,callFrom: String ) : this() {
        this.brandList = brandList
        this.selectedBrandID = selectedBrandID
        this.clickListener = itemClickListener
        this.callFrom = callFrom
        searchResultBrandList.addAll(brandList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandListAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.brand_item_view, parent, false)
        return ViewHolder(view)
    }

    interface OnClickListener {
        fun onBrandClick(brandID: Int)
    }

    // On the home screen at most six brands are shown
    override fun getItemCount(): Int {
        // Examples: 8 brands on "home" gives 6. 4 brands on "home" where two are equal gives 3. 10
        // distinct brands from another caller gives 10. Because distinct() shrinks only the count,
        // duplicates push the last rows off the screen.
        return if (callFrom == "home") {
            if (brandList.size < 6) {
                brandList.distinct().size
            } else {
                6
            }
        } else {
            brandList.distinct().size

        }
    }

    override fun onBindViewHolder(holder: BrandListAdapter.ViewHolder, position: Int) {
        // If the backup is still empty at bind time, it is refilled from the current list. This
        // happens, for example, when the list passed in was empty at construction and received its
        // items later.
        if (searchResultBrandList.isEmpty()) {
            searchResultBrandList.addAll(brandList)
        }
        holder.bind(brandList[position])
    }

    fun filter(text: String) {
        brandList.clear()
        if (text.length == 0) {
            brandList.addAll(searchResultBrandList)
        } else {
            for (city in searchResultBrandList) {
                // Prefix match only, ignoring case.
                if (city.name.toLowerCase().startsWith(text.toLowerCase())) {
                    brandList.add(city)
                }
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val context = itemView.context
        /**
         * Captured once per holder so a recycled row can drop the selected highlight.
         */
        private val defaultBackground = itemView.background

        init {
            view.setOnClickListener(this)
        }

        fun bind(brand: Brand) {
            // Both branches set the background because holders are reused. Without the else, a
            // recycled row would keep the highlight of an earlier brand.
            if (brand.id == selectedBrandID){
                itemView.setBackgroundResource(R.drawable.bg_brand_selected)
            } else {
                itemView.background = defaultBackground
            }
            Glide.with(context).load(brand.logoUrl).into(
                itemView.ivBrand
            )
        }

        override fun onClick(v: View?) {
            // The id is taken from the list at its current position, not from the brand passed to
            // the last bind.
            clickListener.onBrandClick(brandList[adapterPosition].id)
        }
    }
}
