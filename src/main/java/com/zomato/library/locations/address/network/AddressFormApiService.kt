package com.zomato.library.locations.address.network

import com.zomato.library.locations.address.v2.network.SaveAddressResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Endpoints of the address form.
 */
interface AddressFormApiService {
    @GET("v2/user_address/form")
    fun getAddressForm(@Query("source") source: String?): Call<AddressFormResponse>

    /** Saves the form: the fields (identifier to value) with the position and source. */
    @FormUrlEncoded
    @POST("v2/user_address/add")
    fun saveAddress(@FieldMap fields: Map<String, String>): Call<SaveAddressResponse>
}
