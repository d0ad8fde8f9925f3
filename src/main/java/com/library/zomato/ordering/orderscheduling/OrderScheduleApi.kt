package com.library.zomato.ordering.orderscheduling

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.library.zomato.ordering.orderscheduling.data.ResponseData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The scheduling sheet's calls; their urls come with the action that opens the sheet and with its
 * buttons.
 */
interface OrderScheduleApi {

    /** The days and time slots the order can be scheduled for. */
    @POST
    fun fetchSchedule(@Url url: String, @Body body: JsonObject): Call<ResponseData>

    /** A button's api call (e.g. checking that the picked slot is still free). */
    @POST
    fun callAction(@Url url: String, @Body body: JsonObject): Call<JsonElement>
}
