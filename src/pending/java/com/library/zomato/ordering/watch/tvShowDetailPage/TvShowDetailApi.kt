package com.library.zomato.ordering.watch.tvShowDetailPage

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.f
import retrofit2.http.u

interface TvShowDetailApi {
    /**
     * The query map passes each entry through unchanged as a request parameter.
     */
    @f("watch/binge")
    fun fetchBingeWatchPage(@u params: HashMap<String, String>): Call<TvShowDetailPageData>
}
