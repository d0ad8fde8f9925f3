package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The chat conversation opened for a payload token. */
data class StartSessionResponse(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("conversationId") val conversationId: String?,
    @Expose @SerializedName("channel") val channel: String?
) : Serializable
