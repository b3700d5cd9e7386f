/*
 * Looks up a row's label and icon views once, so a recycled row can be refilled without searching
 * its layout again.
 */
package com.jalroza.maymayshopbuyer.ui.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jalroza.maymayshopbuyer.R

internal class ListRowHolder(row: View?) {
    val img: ImageView
    val label: TextView

    init {
        this.label = row?.findViewById<View>(R.id.txt_filter) as TextView
        this.img = row?.findViewById<View>(R.id.iv_filter) as ImageView
    }
}
