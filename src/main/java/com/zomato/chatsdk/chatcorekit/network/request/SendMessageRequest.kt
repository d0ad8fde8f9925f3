package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One outgoing chat message. */
data class SendMessageRequest(
    @Expose @SerializedName("conversationId") val conversationId: String?,
    @Expose @SerializedName("clientId") val clientId: Int?,
    @Expose @SerializedName("messageType") val messageType: String?,
    @Expose @SerializedName("text") val text: String?
) : Serializable
