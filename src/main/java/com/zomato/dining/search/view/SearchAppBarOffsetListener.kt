package com.zomato.dining.search.view

import com.google.android.material.appbar.AppBarLayout

/**
 * Keeps the search page's app bar offset ([DiningSearchV14Fragment.scrollOffset]) and the offset
 * at which the bar is fully collapsed ([DiningSearchV14Fragment.pendingIndex]); the list's scroll
 * listener runs the filter rail logic only while the bar is collapsed.
 */
class SearchAppBarOffsetListener(private val page: DiningSearchV14Fragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        page.scrollOffset = verticalOffset
        page.pendingIndex = appBarLayout.totalScrollRange
    }
}
