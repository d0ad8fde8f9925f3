package com.zomato.library.locations.search.model

/** Stand-in: a search result the user picked, at [position] in the results list. */
class LocationSearchResult(val position: Int)
