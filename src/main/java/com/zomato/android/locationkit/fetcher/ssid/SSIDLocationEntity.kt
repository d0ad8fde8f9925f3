package com.zomato.android.locationkit.fetcher.ssid

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A position remembered for a Wi-Fi network (by SSID), used when the device cannot give one.
 */
data class SSIDLocationEntity(
    @Expose @SerializedName("ssid") val ssid: String,
    @Expose @SerializedName("location") val location: LocationData?,
) {
    data class LocationData(
        @Expose @SerializedName("latitude") val latitude: Double?,
        @Expose @SerializedName("longitude") val longitude: Double?,
    )
}
