/*
 * Shows main categories in a RecyclerView as an image plus a name, and highlights the one whose id
 * matches the selected id given at construction. Each row is inflated once per holder and then
 * refilled in bind. A tap reports the row's position and category id to the listener. Changing the
 * highlight needs a new adapter, because the selected id is fixed.
 */
package com.jalroza.maymayshopbuyer.ui.search

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.SearchCategoryData
import com.jalroza.maymayshopbuyer.util.getImage
import de.hdodenhof.circleimageview.CircleImageView

class MainCategoryAdapter(
    private val mainCategoryList: ArrayList<SearchCategoryData>,
    private val itemClickListener: ItemClickListener,
    val selectedID: Int
) :
    RecyclerView.Adapter<MainCategoryAdapter.MainCategoryViewHolder>() {

    interface ItemClickListener {

        fun onMainCategoryClick(position: Int, id: Int)

    }

    inner class MainCategoryViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(
        itemView
    ) {
        /**
         * Both values are captured from the freshly inflated layout, before any bind runs. A
         * recycled holder that showed the highlight can then be put back to the layout's own
         * marker visibility and background.
         */
        private val defaultMarkerVisibility =
            itemView.findViewById<View>(R.id.activeSelected).visibility
        private val defaultBackground =
            itemView.findViewById<RelativeLayout>(R.id.layout_main_category).background

        fun bind(mainCategory: SearchCategoryData, selectedId: Int) {
            val context = itemView.context

            // A null or empty url falls back to a local drawable, so the image view never keeps a
            // previous row's picture.
            if (!mainCategory.url.isNullOrEmpty()) {
                Glide.with(context)
                    .load(mainCategory.url)
                    .into(itemView.findViewById<CircleImageView>(R.id.imgMainCategory))
            } else
                Glide.with(context)
                    .load(getImage("ic_landing_item_background", context))
                    .into(itemView.findViewById<CircleImageView>(R.id.imgMainCategory))

            itemView.findViewById<TextView>(R.id.tvMainCategoryName).text = mainCategory.name

            // Compares against the adapter's selectedID. With selectedID 5, only the row whose
            // category id is 5 shows the marker and the fixed colour. Every other row has both
            // restored.
            if (selectedID == mainCategory.id) {
                itemView.findViewById<View>(R.id.activeSelected).visibility = View.VISIBLE
                itemView.findViewById<RelativeLayout>(R.id.layout_main_category)
                    .setBackgroundColor(Color.parseColor("#F46C8D"))
            } else {
                itemView.findViewById<View>(R.id.activeSelected).visibility = defaultMarkerVisibility
                itemView.findViewById<RelativeLayout>(R.id.layout_main_category).background =
                    defaultBackground
            }

            // Set again on each bind, so the listener reports the category bound last;
            // adapterPosition is read at tap time, not at bind time.
            itemView.setOnClickListener {
                itemClickListener.onMainCategoryClick(adapterPosition, mainCategory.id)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainCategoryViewHolder {
        return MainCategoryViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.row_main_category_categorysearch, parent, false
                )
        )
    }

    override fun getItemCount() = mainCategoryList.size

    override fun onBindViewHolder(holder: MainCategoryViewHolder, position: Int) {
        holder.bind(mainCategoryList[position], selectedID)
    }


}
