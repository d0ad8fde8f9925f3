package com.library.zomato.ordering.zomatoAwards

import com.library.zomato.ordering.zomatoAwards.data.ZomatoAwardsApiData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface ZomatoAwardsApi {
    /** A tab (and sub tab, section) of the awards page; the query map passes each entry through unchanged. */
    @GET("awards")
    fun fetchAwards(@QueryMap params: HashMap<String, String>): Call<ZomatoAwardsApiData>
}
