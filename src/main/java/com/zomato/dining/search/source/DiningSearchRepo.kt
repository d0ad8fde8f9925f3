/*
 * Posts form-encoded search parameters through a Retrofit service and reports each answer to a
 * NetworkResultCallback. Every load keeps its call in pending, so the next load or cancel can stop
 * it; a cancelled call's failure is not passed on.
 */
package com.zomato.dining.search.source

import com.zomato.commons.network.NetworkResultCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.dining.network.SearchUrls
import com.zomato.dining.search.data.DiningSearchResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Loads pages of dining search results from [url] with the page's query parameters. A newer load
 * cancels the one in flight; an answer whose status is not "success" goes to onFailure.
 */
open class DiningSearchRepo(
    private val url: String = SearchUrls.searchResultsUrl,
    private val service: Service = RetrofitHelper.createService(Service::class.java, "DiningSdk")
) {

    interface Service {
        @FormUrlEncoded
        @POST
        fun fetchResults(@Url url: String, @FieldMap params: Map<String, String>): Call<DiningSearchResponse>
    }

    /**
     * The latest call started by load; it stays set after that call finishes.
     */
    private var pending: Call<DiningSearchResponse>? = null

    open fun load(params: Map<String, String>, callback: NetworkResultCallback<DiningSearchResponse>) {
        pending?.cancel()
        val call = service.fetchResults(url, params)
        pending = call
        call.enqueue(object : Callback<DiningSearchResponse> {
            override fun onResponse(call: Call<DiningSearchResponse>, response: Response<DiningSearchResponse>) {
                val body = response.body()
                if (response.isSuccessful && body?.status == "success") {
                    callback.onSuccess(body)
                } else {
                    // For example, a 500 with no body fails with "search request failed: 500". A
                    // successful body whose status isn't "success" passes on its own message when
                    // it has one.
                    callback.onFailure(IllegalStateException(body?.message ?: "search request failed: " + response.code()))
                }
            }

            override fun onFailure(call: Call<DiningSearchResponse>, t: Throwable) {
                // A call stopped by a newer load or by cancel also ends here, and is dropped
                // without telling the caller.
                if (!call.isCanceled) callback.onFailure(t)
            }
        })
    }

    fun cancel() {
        pending?.cancel()
    }
}
