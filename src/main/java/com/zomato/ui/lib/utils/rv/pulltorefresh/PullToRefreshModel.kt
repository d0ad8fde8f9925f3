package com.zomato.ui.lib.utils.rv.pulltorefresh

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The view a listing shows above its list while it can be pulled to refresh: one snippet, sent
 * like any other snippet of the page.
 */
data class PullToRefreshModel(
    @Expose @SerializedName("snippet") val snippet: SnippetResponseData? = null
) : Serializable {
    /** The snippet's data (null when the snippet type is not known). */
    fun getSnippetData(): Any? = snippet?.snippetData
}
