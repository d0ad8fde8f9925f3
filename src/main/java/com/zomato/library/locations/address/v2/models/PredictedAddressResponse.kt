package com.zomato.library.locations.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/**
 * The saved address the server predicts the user is at, with its location when it has one.
 */
data class PredictedAddressResponse(
    @Expose @SerializedName("address") val address: UserAddress? = null,
    @Expose @SerializedName("predicted_location") val predictedLocation: ZomatoLocation? = null,
) : Serializable
