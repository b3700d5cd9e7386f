/*
 * Shows a non-cancelable, untitled loading dialog with a transparent window background over the
 * given activity. The dialog is built lazily on the first showDialog call and reused afterwards;
 * hideDialog only dismisses it, so a later showDialog shows the same instance again.
 */
package com.jalroza.maymayshopbuyer.util

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

import com.jalroza.maymayshopbuyer.databinding.DialogLoadingBinding

class LoadingDialog(private val activity: Activity) {
    private var dialog: Dialog? = null

    fun showDialog() {
        if (dialog == null) {
            dialog = Dialog(activity).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(DialogLoadingBinding.inflate(activity.layoutInflater).root)
                setCancelable(false)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        if (!dialog!!.isShowing) dialog!!.show()
    }

    fun hideDialog() {
        if (dialog?.isShowing == true) dialog!!.dismiss()
    }
}
