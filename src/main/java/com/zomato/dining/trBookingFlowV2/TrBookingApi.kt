package com.zomato.dining.trBookingFlowV2

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Fetches a restaurant's table booking page; the fields name the restaurant (res_id) and options. */
interface TrBookingApi {
    @FormUrlEncoded
    @POST("gw/dining/tr/booking_page")
    fun fetchPage(@FieldMap params: Map<String, String>): Call<TrBookingResponse>
}
