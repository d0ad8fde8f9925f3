/*
 * Loads the subscriptions page over Retrofit and reports the outcome to a NetworkResultCallback.
 * fetchPage picks the url and body from the init model's action and enqueues the call. A
 * successful HTTP answer with a body goes to onSuccess, while a failed code, an empty body or a
 * network error goes to onFailure.
 */
package com.application.zomato.subscription.repo

import com.zomato.commons.network.NetworkResultCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Loads the subscriptions page from the url of the page's init action, or the default one. */
class SubscriptionRepository(
    private val initModel: SubscriptionsInitModel?,
    private val api: SubscriptionApi = RetrofitHelper.createService(SubscriptionApi::class.java, null)
) {

    fun fetchPage(callback: NetworkResultCallback<SubscriptionPageResponse>) {
        val action = initModel?.initAction
        // A leading slash is stripped and a blank or missing url falls back: "/v2/x" becomes
        // "v2/x", and "  " becomes DEFAULT_URL.
        val url = action?.url?.takeIf { it.isNotBlank() }?.removePrefix("/") ?: DEFAULT_URL
        // postBody wins over postParams; with neither, an empty string is sent.
        val params = action?.postBody ?: action?.postParams ?: ""
        api.fetchPage(url, params).enqueue(object : Callback<SubscriptionPageResponse> {
            override fun onResponse(call: Call<SubscriptionPageResponse>, response: Response<SubscriptionPageResponse>) {
                val body = response.body()
                // A 2xx answer without a body is reported as a failure carrying the HTTP code.
                if (response.isSuccessful && body != null) callback.onSuccess(body)
                else callback.onFailure(IllegalStateException("HTTP ${response.code()}"))
            }

            override fun onFailure(call: Call<SubscriptionPageResponse>, t: Throwable) = callback.onFailure(t)
        })
    }

    companion object {
        const val DEFAULT_URL = "v2/subscription/page"
    }
}
