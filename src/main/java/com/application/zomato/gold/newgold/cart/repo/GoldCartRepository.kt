/*
 * Sends the three membership cart calls through one Retrofit service and hands each answer to a
 * NetworkResultCallback. Every call is enqueued, so it returns at once and the callback fires
 * later, and Forwarder turns each outcome into one onSuccess or one onFailure. The status call
 * reads statusEndpoint when it is made, so an endpoint set after an order is placed applies to the
 * next status request.
 */
package com.application.zomato.gold.newgold.cart.repo

import com.application.zomato.gold.newgold.cart.models.GoldCartResponse
import com.application.zomato.gold.newgold.cart.models.GoldPaymentStatusResponse
import com.application.zomato.gold.newgold.cart.models.GoldPlaceOrderResponse
import com.zomato.commons.network.NetworkResultCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The membership cart's calls: the cart of a plan, placing its order, the order's payment status. */
class GoldCartRepository(
    private val api: GoldCartApi = RetrofitHelper.createService(GoldCartApi::class.java, null)
) {

    /** Where the payment status is asked for; the placed order may name another one. */
    var statusEndpoint: String = DEFAULT_STATUS_ENDPOINT

    fun fetchCart(params: Map<String, String>, callback: NetworkResultCallback<GoldCartResponse>) =
        api.fetchCart(params).enqueue(Forwarder(callback))

    fun placeOrder(params: Map<String, String>, callback: NetworkResultCallback<GoldPlaceOrderResponse>) =
        api.placeOrder(params).enqueue(Forwarder(callback))

    /**
     * The leading slash is dropped so Retrofit resolves the path against the base URL's path
     * rather than the host root; the order id is the only form field.
     */
    fun fetchPaymentStatus(orderId: String, callback: NetworkResultCallback<GoldPaymentStatusResponse>) =
        api.paymentStatus(statusEndpoint.removePrefix("/"), mapOf("order_id" to orderId)).enqueue(Forwarder(callback))

    private class Forwarder<T : Any>(private val callback: NetworkResultCallback<T>) : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            // Only a 2xx answer with a parsed body counts as success; a 4xx or 5xx, or an empty
            // body, becomes a failure whose message is the code, e.g. "HTTP 500".
            if (response.isSuccessful && body != null) callback.onSuccess(body)
            else callback.onFailure(IllegalStateException("HTTP ${response.code()}"))
        }

        override fun onFailure(call: Call<T>, t: Throwable) = callback.onFailure(t)
    }

    companion object {
        const val DEFAULT_STATUS_ENDPOINT = "v2/gold/payment_status"
    }
}
