package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * Refresh payload of a search page. An empty pageType refreshes every search page; otherwise only
 * the page of that type reloads, with postBody as its custom query params.
 */
data class SearchRefreshData(
    @Expose
    @SerializedName("page_type")
    val pageType: String? = null,
    @Expose
    @SerializedName("post_body")
    val postBody: String? = null
) : ActionData, Serializable
