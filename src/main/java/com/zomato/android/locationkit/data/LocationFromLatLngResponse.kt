package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * What the server says about the spot under the map pin: the location there, the pin's text, the
 * footer and message to show, nearby points of interest and the confirm button.
 */
data class LocationFromLatLngResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("location") val location: ZomatoLocation? = null,
    @Expose @SerializedName("pin_location_info") val pinLocationInfo: PinLocationInfo? = null,
    @Expose @SerializedName("map_footer") val mapFooter: LocationMapFooter? = null,
    @Expose @SerializedName("message_data") val messageData: MessageData? = null,
    @Expose @SerializedName("header_info") val headerInfo: HeaderInfo? = null,
    @Expose @SerializedName("pois") val pois: List<POIData>? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("tooltip_config") val tooltipConfig: Boolean? = null,
) : Serializable
