package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What the share button of a video page shares: the [text] handed to the share sheet.
 */
data class ShareData(
    @Expose
    @SerializedName("text")
    val text: String? = null
) : Serializable {
    val sharableText: String? get() = text
}
