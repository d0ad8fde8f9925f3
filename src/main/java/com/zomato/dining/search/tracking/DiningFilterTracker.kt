package com.zomato.dining.search.tracking

/** What is tracked of the dining search filter sheet. */
object DiningFilterTracker {

    /** The sheet's buttons. */
    enum class FilterAction {
        Apply,
        ClearAll
    }
}
