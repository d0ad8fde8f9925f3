/*
 * Retrofit endpoints of the donation cart: fetch the cart, place a donation and read an order's
 * payment status.
 */
package com.application.zomato.feedingindia.cartPage.repo

import com.application.zomato.feedingindia.cartPage.data.model.FeedingIndiaCartResponse
import com.application.zomato.feedingindia.cartPage.data.model.FeedingIndiaDonateResponse
import com.application.zomato.feedingindia.cartPage.domain.payment.FeedingIndiaCartPaymentStatusResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FeedingIndiaCartApi {

    @GET("v2/feeding_india/cart")
    fun fetchCart(): Call<FeedingIndiaCartResponse>

    /**
     * The amount and the citizenship flag are sent as form fields in the POST body.
     */
    @FormUrlEncoded
    @POST("v2/feeding_india/donate")
    fun donate(@Field("amount") amount: Double, @Field("is_citizen") isCitizen: Boolean): Call<FeedingIndiaDonateResponse>

    /**
     * The order id comes from the donate response and is sent in the query string.
     */
    @GET("v2/feeding_india/payment_status")
    fun paymentStatus(@Query("order_id") orderId: String): Call<FeedingIndiaCartPaymentStatusResponse>
}
