package com.zomato.library.locations.address.v2.network

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Location endpoints of the app server.
 */
interface LocationsApi {
    /**
     * The user's saved addresses and locations; version is the client's list version.
     */
    @GET("v2/user_address/saved_locations")
    fun getSavedLocations(
        @QueryMap versionMap: Map<String, String>,
        @Query("version") version: Int,
    ): Call<LocationSearchResponse>

    /**
     * Saved and nearby locations of the user, nearest first when a position is sent.
     */
    @GET("v2/user_address/user_locations")
    fun getUserLocations(
        @Query("lat") latitude: Double?,
        @Query("lon") longitude: Double?,
        @Query("accuracy") accuracy: Int?,
        @QueryMap versionMap: Map<String, String>,
    ): Call<LocationSearchResponse>
}
