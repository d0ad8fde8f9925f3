/*
 * Scrolls the fragment's list so the given position lands with an offset derived from the sticky
 * header height and headerOffsetRatio, and stores that offset in the shared IntRef for the caller
 * to read.
 */
package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.internal.Ref

class ScrollToOffsetRunnable(
    val offset: Ref.IntRef,
    val fragment: MenuTabFragment,
    val position: Int
) : Runnable {
    override fun run() {
        offset.element = fragment.stickyHeaderContainer.measuredHeight * fragment.headerOffsetRatio.toInt()
        (fragment.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            position,
            offset.element
        )
    }

}
