package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A point of interest drawn on the location map: a marker with a name label, or its polygon when
 * selected or expanded. Hidden ones and ones without coordinates are not drawn.
 */
data class POIData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("latitude") val latitude: Double? = null,
    @Expose @SerializedName("longitude") val longitude: Double? = null,
    @Expose @SerializedName("is_hidden") val isHidden: Boolean? = null,
    @Expose @SerializedName("is_selected") val isSelected: Boolean? = null,
    @Expose @SerializedName("is_expanded") val isExpanded: Boolean? = null,
    @Expose @SerializedName("polygon") val polygon: List<Point>? = null,
) : Serializable {

    data class Point(
        @Expose @SerializedName("latitude") val latitude: Double? = null,
        @Expose @SerializedName("longitude") val longitude: Double? = null,
    ) : Serializable
}
