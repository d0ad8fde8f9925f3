package com.application.zomato.login

import com.zomato.loginkit.callbacks.VerifyPhoneCallback
import com.zomato.loginkit.model.PhoneVerificationBaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback that relays a phone verification result to the listener, which must also be a
 * ZomatoActivity.PhoneVerificationListener for anything to reach it.
 */
class PhoneVerificationCallback
/**
 * Instantiates a new Verify Phone Number callback.
 *
 * @param listener the listener
 */
(
        listener: ZomatoActivity.PhoneVerificationListener?
) : Callback<PhoneVerificationBaseResponse> {

    /**
     * The Listener.
     */
    val callback: VerifyPhoneCallback? = listener

    override fun onFailure(call: Call<PhoneVerificationBaseResponse>?,
                           t: Throwable?) {
        // A listener is passed only the failure message; message and code stay null.
        if (callback != null) {
            (callback as ZomatoActivity.PhoneVerificationListener)
                    .onError(null, null, t?.message)
        }
    }

    override fun onResponse(call: Call<PhoneVerificationBaseResponse>?,
                            response: Response<PhoneVerificationBaseResponse>?) {
        val verificationListener = callback as? ZomatoActivity.PhoneVerificationListener

        // A response body is only read when the response is accepted; otherwise the error carries
        // its HTTP code as text.
        if (response != null && response.isSuccessful && response.body() != null) {
            val body = response.body()
            // A null body on an accepted response is reported to the listener as an error below.
            body?.let {
                if (it.isSuccess) {
                    verificationListener?.onPhoneVerificationSuccess(it)
                } else {
                    verificationListener?.onError(it.message, null, null)
                }
            }
            return
        }
        // With a null response this passes the string "null", since toString is called on the null
        // value.
        verificationListener?.onError(null, null, response?.code().toString())
    }
}
