package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The search results page of SearchApi (results, suggestions or items url); its callers only hand it on. */
class SearchAPIResponse : Serializable {
    /** The snippet the search page pins above its results; none when the page has no sticky header. */
    @SerializedName("sticky_header")
    @Expose
    var stickyHeaderData: StickyHeaderSnippetData? = null

    /** The page's filters, handed as they came to the result rows and the common filter list. */
    @SerializedName("filter_info")
    @Expose
    var filterInfo: Any? = null

    /** The result snippets, shown as the page's list rows in order. */
    @SerializedName("results")
    @Expose
    var results: List<SnippetResponseData>? = null

    /** The gradient behind the result list; none keeps its background. */
    @SerializedName("bg_gradient")
    @Expose
    var bgGradient: GradientColorData? = null

    /** Whether the billboard image goes without its dark top gradient. */
    @SerializedName("hide_gradient")
    @Expose
    var hideGradient: Boolean? = null

    /** Whether the result list keeps the grid's side spacing (false: the extra spacing). */
    @SerializedName("use_grid_spacing")
    @Expose
    var useGridSpacing: Boolean? = null

    /** The card pinned under the results; none hides it. */
    @SerializedName("bottom_container")
    @Expose
    var bottomContainer: SearchBottomContainer? = null

    /** The banner shown in the billboard's place (a row of promo cards); none keeps the billboard. */
    @SerializedName("banner_snippet")
    @Expose
    var bannerSnippet: SnippetResponseData? = null
}
