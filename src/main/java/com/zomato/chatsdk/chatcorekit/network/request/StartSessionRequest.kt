package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Body of getOrCreateSession: the payload token that names the order/issue the chat is about. */
data class StartSessionRequest(
    @Expose @SerializedName("payloadToken") val payloadToken: String?
) : Serializable
