package com.zomato.dining.search.view

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Tells the search page how far its app bar has collapsed (0 expanded .. 1 collapsed) and pauses
 * the billboard video once the bar starts to collapse; it plays again when the bar is expanded.
 */
class DiningSearchV14FragmentAppBarScrollListener(private val page: DiningSearchV14Fragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        if (range <= 0) return
        page.onSlideOffset(abs(verticalOffset).toFloat() / range)
        if (verticalOffset != 0) page.pauseVideoPlayback(true)
    }
}
