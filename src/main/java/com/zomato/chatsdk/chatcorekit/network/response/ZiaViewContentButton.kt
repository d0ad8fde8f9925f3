package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A button of an interactive (Zia) message: its text and the action it runs. */
data class ZiaViewContentButton(
    @Expose @SerializedName("text") val text: String?,
    @Expose @SerializedName("action") val action: ChatBaseAction?
) : Serializable
