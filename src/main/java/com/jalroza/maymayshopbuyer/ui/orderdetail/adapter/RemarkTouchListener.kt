/*
 * Lets the scrollable remark field in a list row scroll itself: while it can move up or down, the
 * parent is told not to intercept touches, and this is released when the finger lifts.
 */
package com.jalroza.maymayshopbuyer.ui.orderdetail.adapter

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.jalroza.maymayshopbuyer.R

class RemarkTouchListener internal constructor(private val holder: PaymentInfoListAdapter.ViewHolder) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (holder.itemView.findViewById<EditText>(R.id.tvRemark).canScrollVertically(1) || // Scroll down
            holder.itemView.findViewById<EditText>(R.id.tvRemark).canScrollVertically(-1)    // Scroll up
        ) {
            v?.parent?.requestDisallowInterceptTouchEvent(true)

            if (event?.action == MotionEvent.ACTION_UP) {
                v?.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        // False keeps the field's own touch handling, such as scrolling and cursor placement,
        // working.
        return false
    }
}
