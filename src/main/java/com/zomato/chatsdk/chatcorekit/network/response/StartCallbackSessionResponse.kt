package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The callback conversation the server opened (or found) and its state. */
data class StartCallbackSessionResponse(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("conversationId") val conversationId: String?,
    @Expose @SerializedName("callbackStatus") val callbackStatus: String?,
    @Expose @SerializedName("footerButton") val footerButton: CallbackFooterButton? = null,
    @Expose @SerializedName("cancelAlert") val cancelAlert: CallbackAlertData? = null,
    @Expose @SerializedName("restartAlert") val restartAlert: CallbackAlertData? = null
) : Serializable
