package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Acknowledges an answer to an interactive message. */
data class ZiaSubmitResponse(
    @Expose @SerializedName("status") val status: String?
) : Serializable
