package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Several outgoing messages sent in one call. */
data class MultiMessageRequest(
    @Expose @SerializedName("messages") val messages: List<SendMessageRequest>?
) : Serializable
