package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.data.HomeData
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The home screen's endpoint on the app's server. */
interface HomeApi {

    /** The home data (tabs and page settings) for the city or point the params give. */
    @GET("v2/tabbed/home")
    suspend fun getHomeData(@QueryMap params: Map<String, String>): HomeData
}
