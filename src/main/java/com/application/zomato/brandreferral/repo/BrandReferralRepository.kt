/*
 * Sends the referral page's requests through the Retrofit api and turns each answer into exactly
 * one success or failure on the caller's callback. fetchPage asks for the page itself, while call
 * is the general path the view model also uses for button calls to a url taken from the button's
 * action.
 */
package com.application.zomato.brandreferral.repo

import com.zomato.commons.network.NetworkResultCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The referral page, and the api calls of its buttons (collecting the coupon). */
class BrandReferralRepository(
    private val api: BrandReferralApi = RetrofitHelper.createService(BrandReferralApi::class.java, null)
) {

    /**
     * With no init model, both type and params are sent as empty strings.
     */
    fun fetchPage(initModel: BrandReferralInitModel?, callback: NetworkResultCallback<BrandReferralResponse>) =
        call(PAGE_URL, initModel?.type ?: "", initModel?.postbackParams ?: "", callback)

    fun call(url: String, type: String, postbackParams: String, callback: NetworkResultCallback<BrandReferralResponse>) {
        // A leading slash is removed so Retrofit resolves the url against the base url's path
        // instead of the host root.
        api.post(url.removePrefix("/"), type, postbackParams).enqueue(object : Callback<BrandReferralResponse> {
            override fun onResponse(call: Call<BrandReferralResponse>, response: Response<BrandReferralResponse>) {
                val body = response.body()
                // A 2xx reply with no body also fails; for example, a 404 reaches the callback as
                // an exception with the message "HTTP 404".
                if (response.isSuccessful && body != null) callback.onSuccess(body)
                else callback.onFailure(IllegalStateException("HTTP ${response.code()}"))
            }

            override fun onFailure(call: Call<BrandReferralResponse>, t: Throwable) = callback.onFailure(t)
        })
    }

    companion object {
        const val PAGE_URL = "v2/brand_referral/page"
    }
}
