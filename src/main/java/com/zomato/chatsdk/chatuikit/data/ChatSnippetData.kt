package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A chat card with a long text; past [maxLines] lines its "read more" shows. */
data class ChatSnippetData(
    @Expose @SerializedName("text") val text: TextData?,
    @Expose @SerializedName("max_lines") val maxLines: Int?
) : Serializable
