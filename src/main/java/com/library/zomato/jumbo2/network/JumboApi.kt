package com.library.zomato.jumbo2.network

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** Jumbo's collector: takes one batch of events, {"app_payload": [...]}. */
interface JumboApi {

    @POST("jumbo/v2/events")
    fun send(@Body body: RequestBody): Call<ResponseBody>
}
