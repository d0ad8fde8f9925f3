/*
 * Keeps the subcategory rail's list and adapter together so callers can move the rail to a given
 * row.
 */
package com.library.zomato.ordering.menucart.helpers

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The menu's subcategory rail: its list and adapter. */
class SubcategoryRailHelper(val recyclerView: RecyclerView, val adapter: UniversalAdapter) {

    fun scrollToItem(position: Int, smooth: Boolean) {
        // With smooth the rail animates to the row; otherwise it jumps there at once.
        if (smooth) recyclerView.smoothScrollToPosition(position) else recyclerView.scrollToPosition(position)
    }
}
