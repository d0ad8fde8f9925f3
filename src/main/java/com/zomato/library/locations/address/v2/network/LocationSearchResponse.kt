package com.zomato.library.locations.address.v2.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

/**
 * Answer of the location search and location list calls: the matching locations, and the tracking
 * data of the map screens.
 */
data class LocationSearchResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("locations") val locations: List<ZomatoLocation>? = null,
    @Expose @SerializedName("tracking_config") val trackingConfig: TrackingConfig? = null,
) : Serializable {

    data class TrackingConfig(
        @Expose @SerializedName("map_tracking_data") val mapTrackingData: List<TrackingData>? = null,
    ) : Serializable
}
