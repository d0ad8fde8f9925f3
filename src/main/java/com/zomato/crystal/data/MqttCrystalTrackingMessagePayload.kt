package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A live update of a tracked order pushed over MQTT: where the rider is and, when it changed, the
 * order's status.
 */
data class MqttCrystalTrackingMessagePayload(
    @SerializedName("latitude") @Expose val latitude: Double? = null,
    @SerializedName("longitude") @Expose val longitude: Double? = null,
    @SerializedName("header_data") @Expose val headerData: HeaderData? = null,
) : Serializable
