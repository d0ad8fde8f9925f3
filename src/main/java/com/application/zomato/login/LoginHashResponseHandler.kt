package com.application.zomato.login

import com.zomato.loginkit.model.LoginDetails
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands a login-with-hash answer to the callback: details with status "success" and a token log
 * the user in; anything else is an error with the server's message or display message (keys
 * LoginDetailsNull / LoginDetailsStatusZero when there is none); a refused request carries its
 * HTTP code.
 */
class LoginHashResponseHandler(private val callback: LoginRequestCallback) : Callback<LoginDetails> {

    override fun onResponse(call: Call<LoginDetails>, response: Response<LoginDetails>) {
        if (!response.isSuccessful) {
            callback.onError(null, response.code(), null)
            return
        }
        val details = response.body()
        if (details != null && details.status == "success" && !details.token.isNullOrEmpty()) {
            callback.onLoginSuccess(details)
        } else {
            callback.onError(errorMessage(details), null, null)
        }
    }

    override fun onFailure(call: Call<LoginDetails>, t: Throwable) {
        callback.onError(null, null, t.message)
    }

    private fun errorMessage(details: LoginDetails?): String? = when {
        details == null -> "LoginDetailsNull"
        !details.message.isNullOrEmpty() -> details.message
        !details.displayMessage.isNullOrEmpty() -> details.displayMessage
        else -> "LoginDetailsStatusZero"
    }
}
