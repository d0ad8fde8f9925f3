package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The stored file of a finished upload. */
data class CompleteUploadResponse(
    @Expose @SerializedName("url") val url: String?
) : Serializable
