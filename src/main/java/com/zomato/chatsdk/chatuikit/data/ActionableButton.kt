package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A chat button: how it looks and the chat action a tap runs. */
data class ActionableButton(
    @Expose @SerializedName("button") val button: ButtonData?,
    @Expose @SerializedName("action") val action: ChatBaseAction?
) : Serializable
