package com.zomato.restaurantkit.newRestaurant.v14respage.respage.views

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.io.Serializable

/** Sends the error the user reports in a restaurant's details. */
interface ReportErrorApi {

    /** Reports [message] about restaurant [resId]; [params] are the opening link's query parameters. */
    @FormUrlEncoded
    @POST("v2/restaurant/report_error")
    fun reportError(
        @Field("res_id") resId: Int,
        @Field("message") message: String,
        @FieldMap params: Map<String, String>,
    ): Call<ReportErrorResponse>
}

class ReportErrorResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
) : Serializable
