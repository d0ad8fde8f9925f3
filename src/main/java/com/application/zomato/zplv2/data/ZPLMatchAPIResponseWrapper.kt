package com.application.zomato.zplv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The reply of a ZPL match page: the match ([response]). */
data class ZPLMatchAPIResponseWrapper(
    @SerializedName("response") @Expose val response: ZPLMatchAPIResponse? = null
) : Serializable

/** A ZPL match: its snippets. */
data class ZPLMatchAPIResponse(
    @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null
) : Serializable
