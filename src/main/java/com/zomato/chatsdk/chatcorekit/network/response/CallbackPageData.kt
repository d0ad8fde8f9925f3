package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The callback screen's bottom button: its label and the chat action it runs. */
data class CallbackFooterButton(
    @Expose @SerializedName("button") val button: ButtonData?,
    @Expose @SerializedName("button_action") val buttonAction: ChatBaseAction?
) : Serializable

/** A confirmation the callback screen asks before restarting or cancelling the callback. */
data class CallbackAlertData(
    @Expose @SerializedName("image") val image: ImageData?,
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("positive_action") val positiveAction: ButtonData?,
    @Expose @SerializedName("neutral_action") val neutralAction: ButtonData?,
    @Expose @SerializedName("is_blocking") val isBlocking: Boolean?
) : Serializable
