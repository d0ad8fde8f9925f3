/*
 * Posts the cancel request through Retrofit and turns the answer into a Resource. Each call gets a
 * fresh LiveData that starts at loading and then receives one success or error.
 */
package com.daldelia.quickdelivery.ui.screens.cancelorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.io.Serializable

/** Asks the server to cancel a quick-delivery order; [cancelOrder]'s LiveData tells how it went. */
class CancelOrderRepository(
    private val api: CancelOrderApi = RetrofitHelper.createService(CancelOrderApi::class.java, null)
) {

    interface CancelOrderApi {
        /**
         * The request is sent form-encoded, with the order id as the order_id field.
         */
        @FormUrlEncoded
        @POST("quick_delivery/order/cancel")
        fun cancelOrder(@Field("order_id") orderId: String?): Call<CancelOrderResponse>
    }

    /** The server's answer: "success" once the order is cancelled, otherwise why it was not. */
    data class CancelOrderResponse(
        @SerializedName("status") @Expose val status: String? = null,
        @SerializedName("message") @Expose val message: String? = null,
    ) : Serializable

    /**
     * Each call has its own LiveData, so callers must observe the one returned here rather than a
     * shared field.
     */
    fun cancelOrder(orderId: String?): LiveData<Resource<CancelOrderResponse>> {
        val result = MutableLiveData<Resource<CancelOrderResponse>>(Resource.loading(null))
        api.cancelOrder(orderId).enqueue(object : Callback<CancelOrderResponse> {
            override fun onResponse(call: Call<CancelOrderResponse>, response: Response<CancelOrderResponse>) {
                val body = response.body()
                // Success needs both a 2xx answer and a status of "success". For example, a 200
                // answer whose status is "failed" becomes an error. The error carries the server's
                // message, or the HTTP message if the server gave none, and it keeps the body as
                // data.
                result.value = if (response.isSuccessful && body?.status == "success") Resource.success(body)
                else Resource.error(message = body?.message ?: response.message(), data = body)
            }

            // A network or parsing failure arrives here. It has no body, only the throwable's
            // message, which may be null.
            override fun onFailure(call: Call<CancelOrderResponse>, t: Throwable) {
                result.value = Resource.error(message = t.message)
            }
        })
        return result
    }
}
