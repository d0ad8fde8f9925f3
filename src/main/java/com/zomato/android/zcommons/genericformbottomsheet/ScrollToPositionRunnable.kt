package com.zomato.android.zcommons.genericformbottomsheet

import androidx.recyclerview.widget.RecyclerView

/** Scrolls [manager]'s list to [position] when run; [kind] tells which caller posted it. */
class ScrollToPositionRunnable(
    private val manager: RecyclerView.LayoutManager?,
    private val position: Int,
    private val kind: Int
) : Runnable {
    override fun run() {
        manager?.scrollToPosition(position)
    }
}
