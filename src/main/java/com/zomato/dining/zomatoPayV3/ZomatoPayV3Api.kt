package com.zomato.dining.zomatoPayV3

import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3PaymentResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Fetches the pay-at-restaurant cart page of a restaurant (res_id and the cart's parameters) and pays its bill. */
interface ZomatoPayV3Api {
    @FormUrlEncoded
    @POST("gw/dining/zpay/cart")
    fun fetchCart(@FieldMap params: Map<String, String>): Call<ZomatoPayV3CartPageResponse>

    /** Starts the payment of the bill (res_id, amount). */
    @FormUrlEncoded
    @POST("gw/dining/zpay/make_payment")
    fun makePayment(@FieldMap params: Map<String, String>): Call<ZomatoPayV3PaymentResponse>

    @FormUrlEncoded
    @POST("gw/dining/zpay/payment_status")
    fun paymentStatus(@Field("order_id") orderId: String): Call<ZomatoPayV3PaymentResponse>
}
