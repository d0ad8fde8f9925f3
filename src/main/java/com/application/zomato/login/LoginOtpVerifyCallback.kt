package com.application.zomato.login

import com.zomato.loginkit.callbacks.OtpVerifyCallback
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback that forwards an OTP verification result to the listener.
 */
class LoginOtpVerifyCallback
/**
 * Instantiates a new Login otp verify callback.
 *
 * @param listener the listener
 */
(listener: ZomatoActivity.OtpVerificationListener?) : Callback<LoginOTPVerificationResponse> {

    /**
     * The Listener.
     */
    val callback: OtpVerifyCallback? = listener

    override fun onFailure(call: Call<LoginOTPVerificationResponse>?, t: Throwable?) {
        callback?.onError(null, null, t?.message)
    }

    override fun onResponse(call: Call<LoginOTPVerificationResponse>?,
                            response: Response<LoginOTPVerificationResponse>?) {
        // An accepted response with a null body is reported to the listener as an error.
        if (response != null && response.isSuccessful && response.body() != null) {
            response.body()?.let {
                if (it.isSuccess) {
                    callback?.onOtpVerificationSuccess(it)
                } else {
                    callback?.onError(it.message, null, null)
                }
            }
            return
        }
        // Error text is the HTTP code as a string, or "null" when there is no response.
        callback?.onError(null, null, response?.code().toString())
    }
}
