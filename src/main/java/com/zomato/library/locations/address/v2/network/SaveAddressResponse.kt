package com.zomato.library.locations.address.v2.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/**
 * Answer to saving an address: the saved address and the location it now is.
 */
data class SaveAddressResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("address") val address: UserAddress? = null,
    @Expose @SerializedName("location") val location: ZomatoLocation? = null,
) : Serializable
