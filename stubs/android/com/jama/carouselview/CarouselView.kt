// Stand-in for CarouselView of com.jama:carouselview (not served): show() inflates `size` pages from the
// `resource` layout into a horizontally scrolling row, hands each page to the CarouselViewListener with its
// position, and with autoPlay moves to the next page every few seconds while the view is attached.
// Pages take the carousel's full width; no page indicator is drawn.
package com.jama.carouselview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.jama.carouselview.enums.IndicatorAnimationType
import com.jama.carouselview.enums.OffsetType

class CarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var size = 0
    var resource = 0
    var autoPlay = false
        set(value) {
            field = value
            if (value) scheduleNext() else mainHandler.removeCallbacks(advance)
        }
    var indicatorAnimationType = IndicatorAnimationType.THIN_WORM
    var carouselOffset = OffsetType.CENTER

    /** Position of the page in view. */
    var currentItem = 0
        private set

    private var listener: CarouselViewListener? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private val scroller = HorizontalScrollView(context).apply { isHorizontalScrollBarEnabled = false }
    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val advance = Runnable {
        if (row.childCount > 0) {
            currentItem = (currentItem + 1) % row.childCount
            scroller.smoothScrollTo(row.getChildAt(currentItem).left, 0)
        }
        scheduleNext()
    }

    init {
        scroller.addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        addView(scroller, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setCarouselViewListener(listener: CarouselViewListener?) {
        this.listener = listener
    }

    fun show() {
        row.removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (position in 0 until size) {
            val page = inflater.inflate(resource, row, false)
            if (width > 0) page.layoutParams.width = width
            listener?.onBindView(page, position)
            row.addView(page)
        }
        currentItem = 0
        scroller.scrollTo(0, 0)
        scheduleNext()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w == oldw) return
        for (i in 0 until row.childCount) row.getChildAt(i).layoutParams.width = w
        post { row.requestLayout() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleNext()
    }

    override fun onDetachedFromWindow() {
        mainHandler.removeCallbacks(advance)
        super.onDetachedFromWindow()
    }

    private fun scheduleNext() {
        mainHandler.removeCallbacks(advance)
        if (autoPlay && isAttachedToWindow && row.childCount > 1) mainHandler.postDelayed(advance, AUTO_PLAY_DELAY_MS)
    }

    private companion object {
        /**
         * The delay is fixed at 3.5 seconds in this stub, unlike the library's CarouselView, whose
         * autoPlayDelay property sets it.
         */
        const val AUTO_PLAY_DELAY_MS = 3500L
    }
}
