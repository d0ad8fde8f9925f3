package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** App config fetched after the chat opened. */
data class DeferredAppConfig(
    @Expose @SerializedName("messageConfig") val messageConfig: MessageConfig?
) : Serializable
