package com.library.zomato.ordering.zomatoAwards

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import kotlin.math.abs

/**
 * Follows the awards page's collapsing header: the expanded snippet of [data] shows until the
 * header has fully collapsed, and pull-to-refresh works only while it is fully expanded.
 */
class HeaderOffsetChangedListener(
    private val fragment: ZomatoAwardsFragment,
    private val data: HeaderSnippetDataType5?
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val collapsed = abs(verticalOffset) >= appBarLayout.totalScrollRange
        if (data?.expandedSnippetData != null) {
            fragment.expandedSnippetView.visibility = if (collapsed) View.INVISIBLE else View.VISIBLE
        }
        fragment.swipeRefreshLayout.isEnabled = verticalOffset == 0
    }
}
