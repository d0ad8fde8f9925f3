package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Answer to an interactive (Zia) message. */
data class ZiaSubmitRequest(
    @Expose @SerializedName("conversationId") val conversationId: String?,
    @Expose @SerializedName("internalMessageId") val internalMessageId: String?,
    @Expose @SerializedName("payload") val payload: Map<String, Any>?
) : Serializable
