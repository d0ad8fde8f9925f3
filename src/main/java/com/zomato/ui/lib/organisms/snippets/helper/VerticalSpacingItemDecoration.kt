/*
 * getItemOffsets is the only hook: the offsets it adds change where rows are laid out, and nothing
 * is drawn.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Adds the space [listener] gives above and below each row (pixels). */
open class VerticalSpacingItemDecoration(private val listener: SpacingListener) : RecyclerView.ItemDecoration() {

    interface SpacingListener {
        fun getTopSpacing(position: Int, itemCount: Int): Int
        fun getBottomSpacing(position: Int, itemCount: Int): Int
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // With no adapter the count is 0. Passing the count lets a listener treat the edges, for
        // example position 4 of 5 as the last row. The += adds to whatever outRect already holds.
        val itemCount = parent.adapter?.itemCount ?: 0
        outRect.top += listener.getTopSpacing(position, itemCount)
        outRect.bottom += listener.getBottomSpacing(position, itemCount)
    }
}
