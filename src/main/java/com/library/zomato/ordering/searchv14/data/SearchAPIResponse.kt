package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The search results page of SearchApi (results, suggestions or items url); its callers only hand it on. */
class SearchAPIResponse : Serializable {
    /** The snippet the search page pins above its results; none when the page has no sticky header. */
    @SerializedName("sticky_header")
    @Expose
    var stickyHeaderData: StickyHeaderSnippetData? = null
}
