package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Asks for the upload URL of one part of a started upload. */
data class PartFileBody(
    @Expose @SerializedName("uploadId") val uploadId: String?,
    @Expose @SerializedName("partNumber") val partNumber: Int?
) : Serializable
