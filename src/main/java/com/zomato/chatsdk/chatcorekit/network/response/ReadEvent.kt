package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One participant's read of a message; [timestamp] is in milliseconds. */
data class ReadEvent(
    @Expose @SerializedName("user_id") val userId: String?,
    @Expose @SerializedName("client_id") val clientId: String?,
    @Expose @SerializedName("user_name") val userName: String?,
    @Expose @SerializedName("photo_url") val photoUrl: String?,
    @Expose @SerializedName("timestamp") val timestamp: String?
) : Serializable
