package com.library.zomato.ordering.orderscheduling

import android.os.Handler
import android.os.Looper
import com.library.zomato.ordering.orderscheduling.data.ResponseData
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.commons.network.NetworkResultCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Runs the scheduling sheet's calls; a url may be absolute or relative to the app's server. */
class OrderScheduleRepository(
    private val api: OrderScheduleApi = RetrofitHelper.createService(OrderScheduleApi::class.java, null)
) {

    /** The request body: [postBody]'s fields, with the ids of the dishes in the cart. */
    fun buildBody(postBody: String?, itemIds: List<String>?): HashMap<String, Any?> =
        HashMap(ZUtilKT.parsePostBody(postBody)).apply {
            if (itemIds != null) put("item_ids", itemIds)
        }

    fun fetchSchedule(url: String, postBody: String?, itemIds: List<String>?, callback: NetworkResultCallback<ResponseData>) {
        api.fetchSchedule(relative(url), buildBody(postBody, itemIds)).enqueue(Forwarder(callback))
    }

    fun callAction(url: String, postBody: String?, callback: NetworkResultCallback<Any>) {
        api.callAction(relative(url), buildBody(postBody, null)).enqueue(Forwarder(callback))
    }

    /** A leading "/" would drop the base url's own path, so it is left out. */
    private fun relative(url: String): String = if (url.startsWith("/")) url.substring(1) else url

    /** Hands the answer to [callback] on the main thread, whichever thread it arrived on. */
    private class Forwarder<T : Any>(private val callback: NetworkResultCallback<in T>) : Callback<T> {
        private val main = Handler(Looper.getMainLooper())

        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            main.post {
                if (response.isSuccessful && body != null) callback.onSuccess(body)
                else callback.onFailure(IllegalStateException("HTTP ${response.code()}"))
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            main.post { callback.onFailure(t) }
        }
    }
}
