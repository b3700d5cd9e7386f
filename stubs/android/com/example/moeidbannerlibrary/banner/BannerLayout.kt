// Stand-in for BannerLayout of the private module com.example.moeidbannerlibrary (not served): setAdapter()
// puts the adapter's pages, each as wide as the banner, into a horizontally scrolling row.
package com.example.moeidbannerlibrary.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

class BannerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val scroller = HorizontalScrollView(context).apply { isHorizontalScrollBarEnabled = false }
    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    init {
        scroller.addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        addView(scroller, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setAdapter(adapter: BaseBannerAdapter) {
        row.removeAllViews()
        for (position in 0 until adapter.getCount()) {
            val page = adapter.getView(row, position)
            if (width > 0) page.layoutParams.width = width
            row.addView(page)
        }
        scroller.scrollTo(0, 0)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w == oldw) return
        for (i in 0 until row.childCount) row.getChildAt(i).layoutParams.width = w
        post { row.requestLayout() }
    }
}
