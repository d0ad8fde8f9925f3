package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Which saved address the search list keeps pinned on top.
 */
data class PinnedAddressConfig(
    @Expose @SerializedName("address_id") val addressId: Int? = null,
) : Serializable
