// Stand-in for OtpView of com.mukesh:otpview (not served): an EditText whose text is the code the user
// types; it takes at most itemCount characters and calls the completion listener once the code is complete.
package com.mukesh

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class OtpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var completionListener: OnOtpCompletionListener? = null

    /** Number of characters of a complete code (the app's codes have 6 digits). */
    var itemCount: Int = 6
        set(value) {
            field = value
            filters = arrayOf(InputFilter.LengthFilter(value))
        }

    init {
        filters = arrayOf(InputFilter.LengthFilter(itemCount))
    }

    fun setOtpCompletionListener(listener: OnOtpCompletionListener?) {
        completionListener = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Called from the TextView constructor too, before this class's fields are set.
        val listener = completionListener ?: return
        if (text != null && text.length == itemCount) listener.onOtpCompleted(text.toString())
    }
}
