package com.library.zomato.ordering.home.prefetch

import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.ui.lib.snippets.SnippetResponseData

/** A list page fetched ahead of its being shown: the search response it came as, or its filters and result snippets. */
class PrefetchedResultModel(
    val searchResponse: SearchAPIResponse? = null,
    val filterInfo: Any? = null,
    val results: List<SnippetResponseData>? = null
)
