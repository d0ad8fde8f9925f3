package com.library.zomato.ordering.api

import com.google.gson.JsonElement
import com.library.zomato.ordering.data.ZTab
import com.zomato.crystal.data.MaskedNumberApiResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface OrderApi {
    /** Marks the order [body] names ("tab_id", "action" set or unset) as a favourite of the user. */
    @POST("order/favorite")
    fun markFavorite(@Query("app_id") appId: String, @QueryMap params: Map<String, String>, @Body body: RequestBody): Call<JsonElement>

    /** The order [tabId] as its summary shows it. */
    @GET("order/tab_details")
    fun getTabDetails(@Query("tab_id") tabId: String?, @Query("fetch_crystal_data") fetchCrystalData: Boolean): Call<ZTab>

    /** The masked number to call the rider or restaurant of order [orderId] through. */
    @GET("order/masked_number")
    fun getMaskedNumber(@Query("tab_id") tabId: String?, @Query("order_id") orderId: String?): Call<MaskedNumberApiResponse>
}
