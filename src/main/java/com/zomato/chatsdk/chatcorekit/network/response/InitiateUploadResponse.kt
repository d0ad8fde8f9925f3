package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The id of a started upload. */
data class InitiateUploadResponse(
    @Expose @SerializedName("uploadId") val uploadId: String?
) : Serializable
