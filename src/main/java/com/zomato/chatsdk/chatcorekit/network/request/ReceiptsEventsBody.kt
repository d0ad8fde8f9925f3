package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Delivered/read events for messages of one conversation. */
data class ReceiptsEventsBody(
    @Expose @SerializedName("conversationId") val conversationId: String?,
    @Expose @SerializedName("internalMessageIds") val internalMessageIds: List<String>?,
    @Expose @SerializedName("event") val event: String?
) : Serializable
