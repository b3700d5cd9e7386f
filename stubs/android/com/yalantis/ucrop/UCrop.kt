// Stand-in for UCrop of com.yalantis:ucrop (the served 2.2.0 is built on the old support library and cannot
// take an androidx Fragment): no crop screen. start() hands the picked image back uncropped: it delivers
// RESULT_OK for the request code to the fragment's onActivityResult (on the main looper), with an intent
// whose output (getOutput) is the source Uri. Aspect ratio, result size and options are accepted, not applied.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

class UCrop private constructor(private val source: Uri) {

    fun withAspectRatio(x: Float, y: Float): UCrop = this

    fun withMaxResultSize(width: Int, height: Int): UCrop = this

    fun withOptions(options: Options): UCrop = this

    @Suppress("DEPRECATION")
    fun start(context: Context, fragment: Fragment, requestCode: Int) {
        val result = Intent().putExtra(EXTRA_OUTPUT_URI, source)
        Handler(Looper.getMainLooper()).post {
            if (fragment.isAdded) fragment.onActivityResult(requestCode, Activity.RESULT_OK, result)
        }
    }

    /** Crop-screen options: there is no crop screen, so they change nothing. */
    class Options {
        fun setCompressionQuality(quality: Int) {}

        fun setCompressionFormat(format: Bitmap.CompressFormat) {}

        fun setHideBottomControls(hide: Boolean) {}

        fun setToolbarTitle(title: String?) {}
    }

    companion object {
        const val REQUEST_CROP = 69
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"

        /** Nothing is written to [destination]: the result's output is [source]. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun of(source: Uri, destination: Uri): UCrop = UCrop(source)

        @JvmStatic
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)
    }
}
