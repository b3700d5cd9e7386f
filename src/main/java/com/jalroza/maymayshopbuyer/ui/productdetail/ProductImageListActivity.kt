/*
 * Shows the "productImgList" extra as a horizontal list built in code, with no layout file. A
 * missing extra gives an empty list. newIntent adds no extras, so callers attach the list
 * themselves.
 */
package com.jalroza.maymayshopbuyer.ui.productdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.maymayshopbuyer.ui.productdetail.adapter.FullSizeImageListAdapter
import com.jalroza.maymayshopbuyer.util.getDefaultThemeNoActionBar

// Full-size product images, one per page
class ProductImageListActivity : AppCompatActivity() {

    companion object {
        fun newIntent(context: Context) = Intent(context, ProductImageListActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getDefaultThemeNoActionBar(this)

        val imgList = intent.getStringArrayListExtra("productImgList") ?: arrayListOf()

        val rvFullImage = RecyclerView(this)
        rvFullImage.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // PagerSnapHelper stops the scroll on a single item after each fling, so the list moves
        // like pages.
        PagerSnapHelper().attachToRecyclerView(rvFullImage)
        rvFullImage.adapter = FullSizeImageListAdapter(imgList)
        setContentView(rvFullImage)
    }
}
