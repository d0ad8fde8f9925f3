package com.application.zomato.qrScanner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The server's answer to a code: the action it opens ("success"), or why it failed. */
data class QrResolveResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("action_item_data") @Expose val actionItemData: ActionItemData? = null,
    @SerializedName("message") @Expose val message: String? = null,
) : Serializable
