package com.library.zomato.ordering.orderscheduling

import android.os.Handler
import android.os.Looper
import com.library.zomato.ordering.orderscheduling.data.ResponseData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkResultCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Runs the scheduling sheet's calls; a url may be absolute or relative to the app's server. */
class OrderScheduleRepository(
    private val api: OrderScheduleApi = RetrofitHelper.createService(OrderScheduleApi::class.java, null)
) {

    /**
     * The request body: the json object [postBody] (its values kept as sent), with [extra] fields
     * added.
     */
    fun buildBody(postBody: String?, extra: Map<String, Any?> = emptyMap()): JsonObject {
        val body = try {
            postBody?.takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it) }?.takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: JsonSyntaxException) {
            null
        } ?: JsonObject()
        val gson = Gson()
        for ((key, value) in extra) body.add(key, gson.toJsonTree(value))
        return body
    }

    /** The days and slots, for the dishes [itemIds] of the cart when given. */
    fun fetchSchedule(url: String, postBody: String?, itemIds: List<String>?, callback: NetworkResultCallback<ResponseData>) {
        val extra = if (itemIds != null) mapOf("item_ids" to itemIds) else emptyMap()
        api.fetchSchedule(relative(url), buildBody(postBody, extra)).enqueue(Forwarder(callback))
    }

    fun callAction(url: String, postBody: String?, extra: Map<String, Any?>, callback: NetworkResultCallback<Any>) {
        api.callAction(relative(url), buildBody(postBody, extra)).enqueue(Forwarder(callback))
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
