package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Where to PUT one part of an upload. */
data class UploadPartResponse(
    @Expose @SerializedName("url") val url: String?
) : Serializable
