package com.zomato.ui.lib.utils.rv.pulltorefresh

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The snippet a list page shows above its rows while it is pulled down to refresh. */
class PullToRefreshModel(
    @SerializedName("snippet") @Expose val snippet: SnippetResponseData? = null
) : Serializable {
    fun getSnippetData(): Any? = snippet?.snippetData
}
