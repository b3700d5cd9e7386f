// Stand-in for CarouselViewListener of com.jama:carouselview (not served): fills one page of the carousel.
package com.jama.carouselview

import android.view.View

fun interface CarouselViewListener {
    fun onBindView(view: View, position: Int)
}
