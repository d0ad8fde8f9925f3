package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Acknowledges delivered/read events. */
data class ReceiptsEventsResponse(
    @Expose @SerializedName("status") val status: String?
) : Serializable
