package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A fresh URL for a media message; session is the channel to switch to when it changed. */
data class MediaUrlResponse(
    @Expose @SerializedName("url") val url: String?,
    @Expose @SerializedName("session") val session: String?
) : Serializable
