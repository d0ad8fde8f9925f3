package com.zomato.dining.maps.network

import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.dining.maps.data.MapListResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/** The dining map's server calls. */
class DiningMapsFetcher(
    private val service: Service = RetrofitHelper.createService(Service::class.java, "DiningSdk")
) {

    interface Service {
        /** The map around a point: lat, lon, zoom, the visible bounds and page parameters. */
        @FormUrlEncoded
        @POST("gw/dining/maps")
        fun fetchMap(@FieldMap params: Map<String, String>): Call<MapListResponse>

        /** An "api_call_on_tap" action of the map: its url with its post params. */
        @FormUrlEncoded
        @POST
        fun triggerApiCall(@Url url: String, @FieldMap params: Map<String, String>): Call<Any>
    }

    fun fetchMap(params: Map<String, String>): Call<MapListResponse> = service.fetchMap(params)

    fun triggerApiCall(url: String, params: Map<String, String>): Call<Any> = service.triggerApiCall(url, params)
}
