package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/** Asks the page to refresh the one snippet whose id is [snippetId]. */
data class RefreshSnippetData(
    @Expose
    @SerializedName("snippet_id")
    val snippetId: String? = null
) : ActionData, Serializable
