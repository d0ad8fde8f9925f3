package com.library.zomato.ordering.home.prefetch

import com.library.zomato.ordering.searchv14.data.SearchAPIResponse

/** A list page fetched ahead of its being shown: the search response it came as. */
class PrefetchedResultModel(val searchResponse: SearchAPIResponse? = null)
