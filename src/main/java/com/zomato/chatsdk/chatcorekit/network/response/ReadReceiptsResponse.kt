package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Who has read one message. */
data class ReadReceiptsResponse(
    @Expose @SerializedName("readBy") val readBy: List<String>?
) : Serializable
