package com.zomato.ui.atomiclib.utils.rv.helper

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolling helpers of snippet lists.
 */
object RvScrollUtils {

    /** Scrolls [recyclerView] back to its first row, when it has rows. */
    @JvmStatic
    fun scrollToTop(recyclerView: RecyclerView?, adapter: RecyclerView.Adapter<*>?) {
        if ((adapter?.itemCount ?: 0) > 0) recyclerView?.scrollToPosition(0)
    }
}
