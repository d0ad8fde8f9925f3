package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Where and as whom to connect to the MQTT broker, and the topic to subscribe to. */
data class PubSubConfigResponse(
    @Expose @SerializedName("host") val host: String?,
    @Expose @SerializedName("port") val port: Int?,
    @Expose @SerializedName("username") val username: String?,
    @Expose @SerializedName("password") val password: String?,
    @Expose @SerializedName("topic") val topic: String?
) : Serializable
