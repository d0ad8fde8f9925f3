package com.zomato.library.locations.search.ui

import com.zomato.library.locations.search.model.LocationSearchResult

/** Told of each search result picked, with the search's type, source and session. */
interface LocationSearchEventsListener {
    fun trackSearchResult(result: LocationSearchResult, searchType: String, source: String?, sessionId: String?)
}
