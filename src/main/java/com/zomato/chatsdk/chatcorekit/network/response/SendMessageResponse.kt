package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server copy of a sent message. */
data class SendMessageResponse(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("internalMessageId") val internalMessageId: String?,
    @Expose @SerializedName("clientId") val clientId: Int?,
    @Expose @SerializedName("sender") val sender: String?,
    @Expose @SerializedName("text") val text: String?,
    @Expose @SerializedName("timestamp") val timestamp: Long?
) : Serializable
