package com.zomato.ui.atomiclib.utils.rv.helper

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolling helpers of lists shown in tabs and drawers.
 */
object RecyclerViewScrollHelper {

    /** Scrolls [recyclerView] back to its first row, when it has rows. */
    @JvmStatic
    fun scrollToTop(recyclerView: RecyclerView?, adapter: RecyclerView.Adapter<*>?) =
        RvScrollUtils.scrollToTop(recyclerView, adapter)
}
