/*
 * Declares the membership cart's Retrofit calls, each a form-encoded POST of string fields: the
 * cart and the order go to fixed paths, and the payment status goes to a URL passed with each
 * call.
 */
package com.application.zomato.gold.newgold.cart.repo

import com.application.zomato.gold.newgold.cart.models.GoldCartResponse
import com.application.zomato.gold.newgold.cart.models.GoldPaymentStatusResponse
import com.application.zomato.gold.newgold.cart.models.GoldPlaceOrderResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface GoldCartApi {

    @FormUrlEncoded
    @POST("v2/gold/cart")
    fun fetchCart(@FieldMap params: Map<String, String>): Call<GoldCartResponse>

    @FormUrlEncoded
    @POST("v2/gold/place_order")
    fun placeOrder(@FieldMap params: Map<String, String>): Call<GoldPlaceOrderResponse>

    @FormUrlEncoded
    @POST
    fun paymentStatus(@Url url: String, @FieldMap params: Map<String, String>): Call<GoldPaymentStatusResponse>
}
