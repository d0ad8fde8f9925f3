package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Adds [addData] to the tab [tabId] of a tab snippet, after the snippet [anchorSnippetId] (or
 * updates it in place when it is already there); with [removeExistingSnippets] the tab's snippets
 * are replaced by them.
 */
data class AddOrUpdateTabSnippetItemActionData(
    @Expose
    @SerializedName("tab_id")
    val tabId: String? = null,
    @Expose
    @SerializedName("anchor_snippet_id")
    val anchorSnippetId: String? = null,
    @Expose
    @SerializedName("add_data")
    val addData: SnippetResponseData? = null,
    @Expose
    @SerializedName("remove_existing_snippets")
    val removeExistingSnippets: Boolean? = null
) : ActionData, Serializable
