package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Chat app config. */
data class AppConfigResponse(
    @Expose @SerializedName("messageConfig") val messageConfig: MessageConfig?
) : Serializable
