package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Where the tracking page hears the order's live updates: the MQTT broker and the order's topic. */
data class CrystalMqttData(
    @SerializedName("broker_url") @Expose val brokerUrl: String? = null,
    @SerializedName("topic") @Expose val topic: String? = null,
    @SerializedName("qos") @Expose val qos: Int? = null,
) : Serializable
