/*
 * Shows categories in a RecyclerView, one inflated row per item with a name and a round image.
 * onBindViewHolder hands each item to CategoryHolder.bind, which sets the title, loads the image
 * with Glide and forwards row taps to the supplied ItemClickListener with the row's position, id
 * and name.
 */
package com.jalroza.maymayshopbuyer.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalroza.maymayshopbuyer.R
import com.jalroza.maymayshopbuyer.model.response.CategoryItem
import com.jalroza.maymayshopbuyer.util.getImage

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

class MainCategoryListAdapter (private var categoryList:ArrayList<CategoryItem>,private val itemClickListener: ItemClickListener) : RecyclerView.Adapter<MainCategoryListAdapter.CategoryHolder>() {
   
   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
      val v = LayoutInflater.from(parent.context).inflate(R.layout.row_landing_category_item,parent,false)
      return CategoryHolder(v)
   }
   
   override fun getItemCount(): Int {
      return categoryList.size
   }
   
   override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
      val category = categoryList[position]
      holder.bind(category)
   }
   
   inner class CategoryHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
      fun bind(category: CategoryItem){
         val context = itemView.context
         itemView.findViewById<TextView>(R.id.tvCategoryTitle).text= category.name
         // With a null or empty url a bundled drawable looked up by name is loaded instead; both
         // branches load into the image view, so a recycled row's old image is replaced.
         if (!category.url.isNullOrEmpty()) {
            Glide.with(context)
               .load(category.url)
               .centerCrop()
               .into(itemView.findViewById<CircleImageView>(R.id.ivCategory))
         }else{
            Glide.with(context)
               .load(getImage("ic_landing_item_background", context))
               .into(itemView.findViewById<CircleImageView>(R.id.ivCategory))
         }
         itemView.setOnClickListener {
            // adapterPosition is read when the tap happens, not at bind time, so it follows later
            // moves; it can be RecyclerView.NO_POSITION if the row was removed.
            itemClickListener.onCategoryItemClick(adapterPosition, category.id, category.name)
         }
      }
   }
   
   interface ItemClickListener{
      fun onCategoryItemClick(position: Int,id: Int,name:String)
   }
}
