package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server copies of messages sent together. */
data class MultiMessageResponse(
    @Expose @SerializedName("messages") val messages: List<SendMessageResponse>?
) : Serializable
