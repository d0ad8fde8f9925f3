package com.zomato.dining.zomatoPayV3

import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Fetches the pay-at-restaurant cart page of a restaurant (res_id and the cart's parameters). */
interface ZomatoPayV3Api {
    @FormUrlEncoded
    @POST("gw/dining/zpay/cart")
    fun fetchCart(@FieldMap params: Map<String, String>): Call<ZomatoPayV3CartPageResponse>
}
