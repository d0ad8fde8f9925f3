package com.zomato.library.locations.share

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Endpoints of shared addresses, addressed by the share hash.
 */
interface SharedAddressApi {
    @GET("v2/user_address/shared")
    fun getSharedAddress(@Query("hash") hash: String): Call<SharedAddressResponse>

    /**
     * fields is a JSON object of field identifier to value.
     */
    @FormUrlEncoded
    @POST("v2/user_address/shared/save")
    fun saveSharedAddress(
        @Field("hash") hash: String,
        @Field("fields") fields: String,
    ): Call<SaveSharedAddressResponse>
}
