/*
 * Fills the nested lists inside SubCategoryOneAdapter rows. Each row has an image and a name.
 * Every row, whatever its content, opens fragmentDetailSearch for its own category when tapped.
 * The bundle carries the same 6/id/name string under key_category_id as the leaf rows one level
 * up, so both levels reach the search screen with data in the same format.
 */
package com.jalroza.maymayshopbuyer.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.SearchCategoryData
import com.jalroza.maymayshopbuyer.model.viewmodels.ProductSearchViewModel
import com.jalroza.maymayshopbuyer.util.getImage
import kotlinx.android.synthetic.main.row_sub_category_item.view.*
import java.util.ArrayList

class SubCategoryTwoAdapter(
    private val subCategoryList: ArrayList<SearchCategoryData.SubCategory1.SubCategory2>,
    val searchViewModel: ProductSearchViewModel
) : RecyclerView.Adapter<SubCategoryTwoAdapter.SubCategoryTwoViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryTwoViewHolder {
        val viewItem =
            LayoutInflater.from(parent.context).inflate(R.layout.row_sub_category_item, parent, false)
        return SubCategoryTwoViewHolder(viewItem)
    }

    override fun onBindViewHolder(holder: SubCategoryTwoViewHolder, position: Int) {
        holder.bind(subCategoryList[position],searchViewModel)
    }

    override fun getItemCount(): Int {
        return subCategoryList.size
    }

    inner class SubCategoryTwoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(subCategory: SearchCategoryData.SubCategory1.SubCategory2, searchViewModel: ProductSearchViewModel) {

            val context = itemView.context
            itemView.apply {
                // A null or empty url uses the bundled background image found by name through
                // getImage. Because both branches load into ivSubCategory, a recycled row always
                // replaces the previous image.
                if(subCategory.url.isNullOrEmpty()){
                    Glide.with(context)
                        .load(getImage("ic_landing_item_background", context))
                        .into(ivSubCategory)
                }else{
                    Glide
                        .with(itemView.context)
                        .load(subCategory.url)
                        .into(ivSubCategory)
                }
                tvSubCategoryName.text = subCategory.name

                setOnClickListener {
                    // Built the same way as in SubCategoryOneAdapter: id 40 and name Rice give
                    // "6/40/Rice". A name that contains a slash adds an extra segment to the
                    // string.
                    val categoryInfo = "6/${subCategory.id}/${subCategory.name}"
                    // The destination is looked up in the NavController of the nearest nav host
                    // enclosing the tapped view; navigate throws if that controller's graph cannot
                    // reach fragmentDetailSearch.
                    it.findNavController().navigate(
                        R.id.fragmentDetailSearch,
                        bundleOf(context.resources.getString(R.string.key_category_id) to categoryInfo)
                    )
                }
            }
        }
    }
}
