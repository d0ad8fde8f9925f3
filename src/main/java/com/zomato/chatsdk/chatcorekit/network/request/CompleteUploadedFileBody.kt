package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Finishes an upload once every part is sent. */
data class CompleteUploadedFileBody(
    @Expose @SerializedName("uploadId") val uploadId: String?,
    @Expose @SerializedName("eTags") val eTags: List<String>?
) : Serializable
