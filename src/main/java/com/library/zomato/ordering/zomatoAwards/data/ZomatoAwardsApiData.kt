package com.library.zomato.ordering.zomatoAwards.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A page (or a further section) of the awards page: its snippets. */
data class ZomatoAwardsApiData(
    @SerializedName("response")
    @Expose
    val response: Response? = null
) : Serializable {

    data class Response(
        @SerializedName("results")
        @Expose
        val results: List<SnippetResponseData>? = null
    ) : Serializable
}
