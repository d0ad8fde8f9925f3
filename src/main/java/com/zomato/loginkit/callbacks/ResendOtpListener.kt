package com.zomato.loginkit.callbacks

import com.zomato.loginkit.model.OtpLoginResponse

/** Hears an OTP being sent again: started, sent (with the page's new timings), or an error. */
interface ResendOtpListener {
    fun onStart()
    fun onResendSuccess(otpLoginResponse: OtpLoginResponse)
    fun onError(message: String?, code: Any?, type: String?)
}
