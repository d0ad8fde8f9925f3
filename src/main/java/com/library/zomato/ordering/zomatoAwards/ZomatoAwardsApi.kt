package com.library.zomato.ordering.zomatoAwards

import com.library.zomato.ordering.zomatoAwards.data.ZomatoAwardsApiData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ZomatoAwardsApi {
    /** A tab (and sub tab, section) of the awards page at [url]; the query map passes each entry through unchanged. */
    @GET
    fun fetchAwards(@Url url: String, @QueryMap params: HashMap<String, String>): Call<ZomatoAwardsApiData>
}
