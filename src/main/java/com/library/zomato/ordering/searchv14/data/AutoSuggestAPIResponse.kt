package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The suggestions SearchApi returns while the user types: the snippets shown as rows. */
class AutoSuggestAPIResponse(
    @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null
) : Serializable
