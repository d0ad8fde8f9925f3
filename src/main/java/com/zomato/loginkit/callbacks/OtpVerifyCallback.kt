package com.zomato.loginkit.callbacks

import com.zomato.loginkit.model.LoginOTPVerificationResponse

/** Hears an OTP check: the verified login, or an error (message, code, type). */
interface OtpVerifyCallback {
    fun onOtpVerificationSuccess(response: LoginOTPVerificationResponse)
    fun onError(message: String?, code: Any?, type: String?)
}
