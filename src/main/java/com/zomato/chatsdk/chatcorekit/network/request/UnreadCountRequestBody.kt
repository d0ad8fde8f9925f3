package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Asks for the unread count of the given conversations. */
data class UnreadCountRequestBody(
    @Expose @SerializedName("conversationIds") val conversationIds: List<String>?
) : Serializable
