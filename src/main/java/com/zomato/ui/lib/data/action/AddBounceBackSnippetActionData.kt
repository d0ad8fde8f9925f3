package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Adds the bounce-back rail's snippets [items] right after the snippet [anchorSnippetID];
 * [actionConsumed] once they are in the list.
 */
data class AddBounceBackSnippetActionData(
    @Expose
    @SerializedName("anchor_snippet_id")
    val anchorSnippetID: String? = null,
    @Expose
    @SerializedName("items")
    val items: List<SnippetResponseData>? = null,
    var actionConsumed: Boolean = false
) : ActionData, Serializable
