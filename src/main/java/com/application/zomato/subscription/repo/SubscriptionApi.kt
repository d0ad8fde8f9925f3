package com.application.zomato.subscription.repo

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface SubscriptionApi {

    /** The page; [postbackParams] are the page's own params (e.g. the plan picked earlier). */
    @FormUrlEncoded
    @POST
    fun fetchPage(@Url url: String, @Field("postback_params") postbackParams: String): Call<SubscriptionPageResponse>
}
