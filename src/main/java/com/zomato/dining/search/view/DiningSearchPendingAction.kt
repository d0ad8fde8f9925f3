package com.zomato.dining.search.view

import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Left pending while the rows below the filter rail reload with the sticky header hidden: once
 * the list has laid out again, the sticky headers are worked out afresh for the row at the top.
 */
class DiningSearchPendingAction(private val page: DiningSearchV14Fragment) : Runnable {
    override fun run() {
        val manager = page.videoContainer?.layoutManager as? LinearLayoutManager
        page.refreshStickyHeaders(manager?.findFirstVisibleItemPosition() ?: 0, true)
    }
}
