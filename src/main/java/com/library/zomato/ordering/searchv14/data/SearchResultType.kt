package com.library.zomato.ordering.searchv14.data

/** Which results a search page shows: events, the awards, or the user's order history. */
enum class SearchResultType { EVENTS, AWARDS, GENERIC_HISTORY }
