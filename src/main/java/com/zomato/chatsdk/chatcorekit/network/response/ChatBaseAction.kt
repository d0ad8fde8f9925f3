package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An action the server attaches to chat content: its type and the type's data. */
data class ChatBaseAction(
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("data") val data: Any?
) : Serializable
