/*
 * Groups the buttons, text labels, optional action and snippet items a chat view shows, as parsed
 * from JSON. It implements Serializable, so writing it with Java serialization only works if each
 * nested object is serializable too.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData

import java.io.Serializable

/**
 * The null default for action applies only when the constructor is called from Kotlin code.
 */
data class ZiaViewContentData(
    @Expose @SerializedName("buttons") val buttons: List<ZiaViewContentButton>?,
    @Expose @SerializedName("labels") val labels: List<TextData>?,
    @Expose @SerializedName("action") val action: ChatBaseAction? = null,
    @Expose @SerializedName("items") val items: List<SnippetResponseData>?
) : Serializable
