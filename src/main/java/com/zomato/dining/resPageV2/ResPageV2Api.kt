package com.zomato.dining.resPageV2

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Fetches a dining restaurant page; the fields name the restaurant (res_id) and page options. */
interface ResPageV2Api {
    @FormUrlEncoded
    @POST("gw/dining/res_page_v2")
    fun fetchPage(@FieldMap params: Map<String, String>): Call<ResPageV2Response>
}
