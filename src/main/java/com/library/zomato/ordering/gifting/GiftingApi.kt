package com.library.zomato.ordering.gifting

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface GiftingApi {

    /** The gifting page; [postbackParams] are those the previous page response handed back. */
    @FormUrlEncoded
    @POST("gifting/page")
    fun fetchPage(@Field("postback_params") postbackParams: String?): Call<GiftingPageFetchResponse>
}
