package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * Opens the delight flow page; [headerData] is its header (its right icon carries the close
 * action).
 */
data class OpenDelightFlowActionData(
    @Expose
    @SerializedName("header")
    val headerData: HeaderData? = null,
    @Expose
    @SerializedName("post_body")
    val postBody: String? = null
) : ActionData, Serializable
