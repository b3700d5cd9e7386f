/*
 * Builds a two-level category list. Each SubCategory1 row shows its name and hosts a nested
 * RecyclerView filled by SubCategoryTwoAdapter. Rows with no SubCategory2 children navigate to
 * fragmentDetailSearch themselves, passing the category as one slash-separated string under the
 * key_category_id key. The search view model is not used here and is only passed down to the
 * nested adapters.
 */
package com.jalroza.maymayshopbuyer.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.SearchCategoryData
import com.jalroza.maymayshopbuyer.model.viewmodels.ProductSearchViewModel
import kotlinx.android.synthetic.main.row_sub_category.view.*
import java.util.ArrayList

class SubCategoryOneAdapter(
    private val mainCategoryList: ArrayList<SearchCategoryData.SubCategory1>,
    private val searchViewModel: ProductSearchViewModel
) : RecyclerView.Adapter<SubCategoryOneAdapter.SubCategoryOneViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryOneViewHolder {
        val viewItem =
            LayoutInflater.from(parent.context).inflate(R.layout.row_sub_category, parent, false)
        return SubCategoryOneViewHolder(viewItem)
    }

    override fun onBindViewHolder(holder: SubCategoryOneViewHolder, position: Int) {
        holder.bind(mainCategoryList[position])
    }

    override fun getItemCount(): Int {
        return mainCategoryList.size
    }

    inner class SubCategoryOneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(subCategory: SearchCategoryData.SubCategory1) {

            val context = itemView.context
            itemView.apply {
                tvSubCategoryName.text = subCategory.name

                // A new nested adapter is created on every bind, so a recycled row always shows
                // its current item's children. The cast requires subCategory2 to be an ArrayList
                // at runtime, or a ClassCastException is thrown.
                val subCategoryItemAdapter = SubCategoryTwoAdapter(
                    subCategory.subCategory2 as ArrayList<SearchCategoryData.SubCategory1.SubCategory2>,
                    searchViewModel
                )
                rvSubCategoryItem.adapter = subCategoryItemAdapter

                // Only categories without sub-items open the search directly
                if (subCategory.subCategory2.isEmpty()) {
                    setOnClickListener {
                        // The string has the form 6/id/name; for id 12 and name Shoes it becomes
                        // "6/12/Shoes".
                        val categoryInfo = "6/${subCategory.id}/${subCategory.name}"
                        // findNavController on the tapped view uses the nearest enclosing nav
                        // host, and it throws IllegalStateException if there is none.
                        it.findNavController().navigate(
                            R.id.fragmentDetailSearch,
                            bundleOf(context.resources.getString(R.string.key_category_id) to categoryInfo)
                        )
                    }
                } else {
                    // The listener must be cleared explicitly because rows are recycled: otherwise
                    // a parent row reused from a leaf would keep navigating to that leaf's
                    // category.
                    setOnClickListener(null)
                }
            }
        }
    }
}
