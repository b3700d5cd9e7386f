/*
 * Builds and runs a one-shot animation that draws a source view into a circular bitmap image,
 * places that image over the activity's decor view at the source's window position, and moves and
 * scales it onto the centre of a destination view. The chained setters only store fields and
 * startAnimation reads them, so attachActivity, setTargetView and setDestView must come first or
 * its non-null assertions throw. The temporary image is removed from the decor view when the
 * animation ends, and a caller's listener, if set, is added after that removal listener.
 */
package com.jalroza.maymayshopbuyer.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

// "Fly to cart": a circular copy of the target view moves onto the destination view and shrinks
class CircleAnimationUtil {
    private var mActivity: Activity? = null
    private var mTargetView: View? = null
    private var mDestView: View? = null
    private var mMoveDuration = 1000
    private var mAnimationListener: Animator.AnimatorListener? = null

    fun attachActivity(activity: Activity): CircleAnimationUtil {
        mActivity = activity
        return this
    }

    fun setTargetView(view: View): CircleAnimationUtil {
        mTargetView = view
        return this
    }

    fun setMoveDuration(duration: Int): CircleAnimationUtil {
        mMoveDuration = duration
        return this
    }

    fun setDestView(view: View?): CircleAnimationUtil {
        mDestView = view
        return this
    }

    fun setAnimationListener(listener: Animator.AnimatorListener): CircleAnimationUtil {
        mAnimationListener = listener
        return this
    }

    fun startAnimation() {
        val target = mTargetView!!
        val dest = mDestView!!
        val decorView = mActivity!!.window.decorView as ViewGroup

        // Both views must already be laid out, because a zero width or height makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(target.width, target.height, Bitmap.Config.ARGB_8888)
        target.draw(Canvas(bitmap))
        val circleView = ImageView(mActivity)
        circleView.setImageDrawable(
            RoundedBitmapDrawableFactory.create(target.resources, bitmap).apply { isCircular = true }
        )

        val targetLocation = IntArray(2)
        val destLocation = IntArray(2)
        target.getLocationInWindow(targetLocation)
        dest.getLocationInWindow(destLocation)
        circleView.x = targetLocation[0].toFloat()
        circleView.y = targetLocation[1].toFloat()
        decorView.addView(circleView, FrameLayout.LayoutParams(target.width, target.height))

        // Centres the copy on the destination: a destination at x 300 with width 40 and a target
        // of width 100 give 300 + (40 - 100) / 2 = 270.
        val toX = destLocation[0] + (dest.width - target.width) / 2f
        val toY = destLocation[1] + (dest.height - target.height) / 2f
        // Scale follows height only, so a 100 px tall copy flying to a 40 px tall view ends at 0.4
        // on both axes.
        val scale = dest.height.toFloat() / target.height
        val animatorSet = AnimatorSet()
        animatorSet.duration = mMoveDuration.toLong()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(circleView, View.X, toX),
            ObjectAnimator.ofFloat(circleView, View.Y, toY),
            ObjectAnimator.ofFloat(circleView, View.SCALE_X, scale),
            ObjectAnimator.ofFloat(circleView, View.SCALE_Y, scale)
        )
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                decorView.removeView(circleView)
            }
        })
        mAnimationListener?.let { animatorSet.addListener(it) }
        animatorSet.start()
    }
}
