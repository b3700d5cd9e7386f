// Stand-in for OnOtpCompletionListener of com.mukesh:otpview (not served): told the complete code.
package com.mukesh

fun interface OnOtpCompletionListener {
    fun onOtpCompleted(otp: String)
}
