package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A page of a conversation's messages, oldest first. */
data class GetMessageResponse(
    @Expose @SerializedName("messages") val messages: List<SendMessageResponse>?,
    @Expose @SerializedName("hasMore") val hasMore: Boolean?
) : Serializable
