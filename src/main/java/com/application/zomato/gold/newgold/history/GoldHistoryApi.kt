package com.application.zomato.gold.newgold.history

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The membership history page and the entries of each of its tabs. */
interface GoldHistoryApi {

    @GET("v2/gold/history")
    fun getHistory(): Call<GenericTabsResponse>

    @GET("v2/gold/history/tab")
    fun getTab(@Query("tab_id") tabId: String): Call<GenericTabResponse>
}
