package com.zomato.library.locations.address.v2.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/**
 * Full details of a picked location.
 */
data class LocationDetailsResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("location") val location: ZomatoLocation? = null,
) : Serializable
