package com.zomato.loginkit.callbacks

import com.zomato.loginkit.model.PhoneVerificationBaseResponse

/** Hears a phone number's verification: verified, or an error (message, code, type). */
interface VerifyPhoneCallback {
    fun onPhoneVerificationSuccess(response: PhoneVerificationBaseResponse)
    fun onError(message: String?, code: Any?, type: String?)
}
