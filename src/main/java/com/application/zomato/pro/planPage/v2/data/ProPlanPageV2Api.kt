package com.application.zomato.pro.planPage.v2.data

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The membership plan page, loaded with the query its opener gives. */
interface ProPlanPageV2Api {

    @GET("v2/gold/plan_page")
    fun getPlanPage(@QueryMap params: Map<String, String>): Call<ProPlanPageV2Response>
}
