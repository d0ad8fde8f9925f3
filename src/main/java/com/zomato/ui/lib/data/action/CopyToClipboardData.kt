package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Data of the "copy to clipboard" action: [text] is copied. */
data class CopyToClipboardData(
    @Expose
    @SerializedName("text")
    val text: String? = null
) : ActionData, Serializable
