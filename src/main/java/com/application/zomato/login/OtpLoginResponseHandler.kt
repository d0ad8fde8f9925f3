package com.application.zomato.login

import com.zomato.loginkit.callbacks.ResendOtpListener
import com.zomato.loginkit.model.OtpLoginResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the answer to an OTP sent to the listener: an accepted "success" answer is sent; any other
 * answer is an error with the server's message, a refused request one with its HTTP code.
 */
class OtpLoginResponseHandler(private val listener: ResendOtpListener) : Callback<OtpLoginResponse> {

    override fun onResponse(call: Call<OtpLoginResponse>, response: Response<OtpLoginResponse>) {
        val body = response.body()
        when {
            !response.isSuccessful -> listener.onError(null, response.code(), null)
            body != null && body.isSuccess -> listener.onResendSuccess(body)
            else -> listener.onError(body?.message, null, null)
        }
    }

    override fun onFailure(call: Call<OtpLoginResponse>, t: Throwable) {
        listener.onError(null, null, t.message)
    }
}
