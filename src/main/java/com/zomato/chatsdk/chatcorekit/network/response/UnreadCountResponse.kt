package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Unread messages per conversation. */
data class UnreadCountResponse(
    @Expose @SerializedName("unreadCount") val unreadCount: Int?
) : Serializable
