package com.zomato.library.locations.search.model

/** A search result the user picked, at [position] in the results list. */
class LocationSearchResult(val position: Int)
