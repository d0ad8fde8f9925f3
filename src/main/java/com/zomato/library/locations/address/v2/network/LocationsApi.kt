package com.zomato.library.locations.address.v2.network

import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.library.locations.address.v2.models.PredictedAddressResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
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

    /**
     * Locations matching [query], nearest first from the given position when there is one.
     */
    @GET("v2/location/search")
    fun searchLocations(
        @Query("q") query: String,
        @Query("lat") latitude: Double?,
        @Query("lon") longitude: Double?,
    ): Call<LocationSearchResponse>

    /**
     * What is at a map position (reverse geocode): the served location nearest to it, with the pin
     * and footer texts.
     */
    @GET("v2/location/current")
    fun getLocationFromLatLng(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("source") source: String?,
    ): Call<LocationFromLatLngResponse>

    /**
     * Full details of a picked location, by its address, its entity or its position.
     */
    @GET("v2/location/current")
    fun getLocationDetails(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("entity_id") entityId: Int?,
        @Query("entity_type") entityType: String?,
        @Query("address_id") addressId: Int?,
        @Query("source") source: String?,
    ): Call<LocationDetailsResponse>

    /**
     * The saved address the user most likely is at, for a position.
     */
    @GET("v2/user_address/predicted")
    fun getPredictedAddress(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
    ): Call<PredictedAddressResponse>

    /**
     * Saves an address: the position, the tag and the form fields (field identifier to value).
     */
    @FormUrlEncoded
    @POST("v2/user_address/add")
    fun saveAddress(@FieldMap fields: Map<String, String>): Call<SaveAddressResponse>
}
