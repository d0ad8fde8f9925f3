package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.data.TabData2
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The side menu (the drawer's header and items) at the url the home data gives. */
interface SideMenuApi {
    @GET
    fun getSideMenu(@Url url: String, @Query("user_id") userId: Int): Call<TabData2>
}
