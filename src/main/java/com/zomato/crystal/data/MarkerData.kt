package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A marker on the tracking page's map: where it stands, its [id] (the map marker's title) and the
 * info window it opens.
 */
data class MarkerData(
    @SerializedName("latitude") @Expose val latitude: Double? = null,
    @SerializedName("longitude") @Expose val longitude: Double? = null,
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("info_window") @Expose val infoWindowData: InfoWindowData? = null,
) : Serializable
