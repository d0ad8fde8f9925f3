package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Removes the snippets [snippetIds] from the tab [tabId] of a tab snippet; [updateSnippetData] is
 * shown in their place once the tab has none left.
 */
data class RemoveOrUpdateTabSnippetItemActionData(
    @Expose
    @SerializedName("tab_id")
    val tabId: String? = null,
    @Expose
    @SerializedName("snippet_ids")
    val snippetIds: List<String>? = null,
    @Expose
    @SerializedName("update_snippet_data")
    val updateSnippetData: SnippetResponseData? = null
) : ActionData, Serializable
