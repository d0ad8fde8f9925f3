/*
 * Declares the Retrofit GET endpoint that fetches binge page data using caller-supplied query
 * parameters.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface TvShowDetailApi {
    @GET("watch/binge")
    fun fetchBingeWatchPage(@QueryMap params: HashMap<String, String>): Call<TvShowDetailPageData>
}
