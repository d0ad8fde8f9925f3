package com.zomato.dining.search.view

/**
 * Told by the search list's [DiningLayoutManager] when a layout pass is over: after the first
 * one the page is ready and reports the rows fully on screen.
 */
class LayoutCallback(private val page: DiningSearchV14Fragment) {
    fun onLayoutCompleted() {
        if (page.isReady) return
        page.isReady = true
        page.notifyCompletelyVisibleItemEvent()
    }
}
