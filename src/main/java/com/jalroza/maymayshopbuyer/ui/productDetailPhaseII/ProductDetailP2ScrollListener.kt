/*
 * Keeps the size-chart image counter in ProductDetailP2Fragment's detail layout in step with the
 * list. It refreshes the counter each time the scroll state changes.
 */
package com.jalroza.maymayshopbuyer.ui.productDetailPhaseII

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalroza.maymayshopbuyer.model.response.P2ProductDetailResponse

class ProductDetailP2ScrollListener(private val lManager: LinearLayoutManager,
private val fragment: ProductDetailP2Fragment,
private val data: P2ProductDetailResponse

): RecyclerView.OnScrollListener(){

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val pos = lManager.findLastVisibleItemPosition()
        // Positions are zero-based, so index 4 of 5 images shows "5/5". With no item visible the
        // position is -1, which gives "0/5".
        fragment.binding.layoutDetailPD.tvSlideSCImagesCount.text = "${pos+1}/${data.sizeChart.size}"
    }
}
