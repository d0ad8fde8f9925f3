package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Starts an upload of one file. */
data class MediaFileBody(
    @Expose @SerializedName("fileName") val fileName: String?,
    @Expose @SerializedName("mimeType") val mimeType: String?,
    @Expose @SerializedName("size") val size: Long?
) : Serializable
