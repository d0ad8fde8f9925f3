/*
 * Fetches the feed with one GET request through a Retrofit service and turns the reply into a
 * Resource held in LiveData. Each call gets its own LiveData, which starts at loading and is set
 * once more, to success or error, when the request ends.
 */
package com.daldelia.quickdelivery.ui.screens.feed.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldelia.quickdelivery.ui.screens.feed.models.FeedResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET

/** Loads the quick-delivery feed page. */
class FeedRepository(
    private val api: FeedApi = RetrofitHelper.createService(FeedApi::class.java, null)
) {

    interface FeedApi {
        @GET("quick_delivery/feed")
        fun getFeed(): Call<FeedResponse>
    }

    fun getFeed(): LiveData<Resource<FeedResponse>> {
        val result = MutableLiveData<Resource<FeedResponse>>(Resource.loading(null))
        api.getFeed().enqueue(object : Callback<FeedResponse> {
            override fun onResponse(call: Call<FeedResponse>, response: Response<FeedResponse>) {
                val feed = response.body()
                // Success needs both a 2xx status and a parsed body. A 2xx reply with no body, or
                // any non-2xx status, becomes an error that carries the HTTP status message.
                result.value = if (response.isSuccessful && feed != null) Resource.success(feed)
                else Resource.error(message = response.message())
            }

            override fun onFailure(call: Call<FeedResponse>, t: Throwable) {
                result.value = Resource.error(message = t.message)
            }
        })
        return result
    }
}
