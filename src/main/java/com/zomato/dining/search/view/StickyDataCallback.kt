package com.zomato.dining.search.view

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.dining.search.filters.DiningSearchStickyHeaderLogicHandler
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5

/**
 * The search page's sticky header: when a row scrolls under the top, the sticky view that draws
 * it is bound to it (pills, a type 59 snippet or a tab row); the divider under the sticky views
 * shows while one sticks.
 */
class StickyDataCallback(private val page: Fragment) : StickyHeadContainer.DataCallback {

    private val handler = DiningSearchStickyHeaderLogicHandler()

    override fun onStickyVisibilityChanged(visible: Boolean) {
        page.view?.findViewById<View>(R.id.extraStickyViewDivider)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onStickyScrolled(pos: Int) {
        if (!page.isAdded) return
        val view = page.view ?: return
        val adapter = SearchPageLookup.adapter(page) ?: return
        val stickyViews = listOf(
            R.id.stickyPillView, R.id.stickyType59View, R.id.stickyTabType6View, R.id.stickyTabType5View, R.id.stickyTabType4View
        ).mapNotNull { view.findViewById<View>(it) }
        handler.handleStickyHeaders(
            view.findViewById<LinearLayout>(R.id.stickHeaderItemContainer),
            adapter,
            stickyViews,
            HashMap(),
            false,
            SearchPageLookup.viewModel(page).modalMap,
            view.findViewById<ZTabSnippetType5>(R.id.stickyTabType5AbovePillsView),
            pos,
            true
        )
    }
}
