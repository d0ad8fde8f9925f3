package com.zomato.dining.search.data

/** What a dining search lists; event searches get their own status bar. */
enum class DiningSearchResultType {
    EVENTS
}
