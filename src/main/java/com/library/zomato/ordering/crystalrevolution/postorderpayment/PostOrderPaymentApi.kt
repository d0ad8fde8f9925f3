package com.library.zomato.ordering.crystalrevolution.postorderpayment

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Pays a placed order: the payment's data from the page and the method picked for it. */
interface PostOrderPaymentApi {
    @FormUrlEncoded
    @POST("v2/payments/post_order/pay")
    fun pay(@FieldMap params: Map<String, String>): Call<PostOrderPaymentResponse>
}
