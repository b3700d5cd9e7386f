/*
 * Backs a spinner-style list where each row pairs a text with an image resource at the same index.
 * Rows are reused through the view's tag, which holds a ListRowHolder. The row count comes from
 * the text list only.
 */
package com.jalroza.maymayshopbuyer.ui.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.jalroza.maymayshopbuyer.R

class PriceFilterAdapter(
    private val imageList: ArrayList<Int>,
    private val textList: List<String?>,
    context: Context
) : BaseAdapter() {
    private val mInflator: LayoutInflater

    init {
        this.mInflator = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        return this.textList.size
    }

    override fun getItem(position: Int): Any? {
        return this.textList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        val holder: ListRowHolder
        var convertView = convertView
        // A new row is inflated only when none is offered for reuse. Its holder is stored as the
        // tag, so later passes can read it back with a cast.
        if (convertView == null) {
            convertView =
                this.mInflator.inflate(R.layout.row_spinner_search_item_view, parent, false)
            holder = ListRowHolder(convertView)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ListRowHolder
        }
        holder.label.text = this.textList[position]
        // Uses the text's index, so imageList must be at least as long as textList.
        holder.img.setImageResource(this.imageList[position])
        return convertView
    }
}
