package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One option of an interactive (Zia) message. */
data class ZiaViewContentDataOptions(
    @Expose @SerializedName("id") val id: String?,
    @Expose @SerializedName("title") val title: String?
) : Serializable
