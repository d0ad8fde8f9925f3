package com.zomato.library.locations.search.ui

/** The screen around the location search, as it names where the search was opened from. */
interface LocationSearchCommunicator {
    fun getSearchSource(): String?
}
