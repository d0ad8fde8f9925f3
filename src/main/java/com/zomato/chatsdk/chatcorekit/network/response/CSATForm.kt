package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A satisfaction form to show after a chat. */
data class CSATForm(
    @Expose @SerializedName("id") val id: String?,
    @Expose @SerializedName("title") val title: String?
) : Serializable
