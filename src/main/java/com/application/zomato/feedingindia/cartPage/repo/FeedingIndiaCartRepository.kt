/*
 * Wraps the cart API so that each call runs asynchronously through Retrofit's enqueue and reports
 * back through a NetworkResultCallback. Forwarder maps Retrofit's response and failure callbacks
 * onto that callback's success or failure.
 */
package com.application.zomato.feedingindia.cartPage.repo

import com.application.zomato.feedingindia.cartPage.data.model.FeedingIndiaCartResponse
import com.application.zomato.feedingindia.cartPage.data.model.FeedingIndiaDonateResponse
import com.application.zomato.feedingindia.cartPage.domain.payment.FeedingIndiaCartPaymentStatusResponse
import com.zomato.commons.network.NetworkResultCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * When no API is given, one is created through RetrofitHelper.
 */
class FeedingIndiaCartRepository(
    private val api: FeedingIndiaCartApi = RetrofitHelper.createService(FeedingIndiaCartApi::class.java, null)
) {
    fun fetchCart(callback: NetworkResultCallback<FeedingIndiaCartResponse>) = api.fetchCart().enqueue(Forwarder(callback))

    fun donate(amount: Double, isCitizen: Boolean, callback: NetworkResultCallback<FeedingIndiaDonateResponse>) =
        api.donate(amount, isCitizen).enqueue(Forwarder(callback))

    fun paymentStatus(orderId: String, callback: NetworkResultCallback<FeedingIndiaCartPaymentStatusResponse>) =
        api.paymentStatus(orderId).enqueue(Forwarder(callback))

    private class Forwarder<T : Any>(private val callback: NetworkResultCallback<T>) : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            // Only a successful (2xx) response that has a body counts as success. For example, a
            // 500, or a 204 with no body, arrives as onFailure with an IllegalStateException whose
            // message is "HTTP 500" or "HTTP 204".
            if (response.isSuccessful && body != null) callback.onSuccess(body)
            else callback.onFailure(IllegalStateException("HTTP ${response.code()}"))
        }

        // The throwable from Retrofit is passed on unchanged.
        override fun onFailure(call: Call<T>, t: Throwable) = callback.onFailure(t)
    }
}
