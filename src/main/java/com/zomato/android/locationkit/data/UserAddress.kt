package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A saved address of the user.
 */
data class UserAddress(
    @Expose @SerializedName("id") var id: Int? = null,
    @Expose @SerializedName("alias") var alias: String? = null,
    @Expose @SerializedName("address_text") var addressText: String? = null,
    @Expose @SerializedName("latitude") var latitude: Double = 0.0,
    @Expose @SerializedName("longitude") var longitude: Double = 0.0,
) : Serializable
