package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Body of the callback getOrCreateConversation call: the payload token and the action asked for. */
data class CallbackSessionRequest(
    @Expose @SerializedName("payloadToken") val payloadToken: String?,
    @Expose @SerializedName("action") val action: SupportedActionTypes?
) : Serializable
