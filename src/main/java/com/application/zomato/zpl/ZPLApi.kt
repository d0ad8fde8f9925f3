package com.application.zomato.zpl

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ZPLApi {
    /** The landing page at [url] (the sub tab's api call url); the query map passes each entry through unchanged. */
    @GET
    fun fetchLandingPage(@Url url: String, @QueryMap params: HashMap<String, String>): Call<ZPLApiData>
}
