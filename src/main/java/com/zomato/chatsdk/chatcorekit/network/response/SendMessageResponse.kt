package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server copy of a sent message; [messageType] "image" is a picture, otherwise it is text. */
data class SendMessageResponse(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("internalMessageId") val internalMessageId: String?,
    @Expose @SerializedName("clientId") val clientId: Int?,
    @Expose @SerializedName("sender") val sender: String?,
    @Expose @SerializedName("text") val text: String?,
    @Expose @SerializedName("timestamp") val timestamp: Long?,
    @Expose @SerializedName("messageType") val messageType: String? = null
) : Serializable, UniversalRvData
