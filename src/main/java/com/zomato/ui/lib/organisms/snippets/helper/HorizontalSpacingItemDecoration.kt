package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Insets rows from the list's sides by the spacing [provider] gives each position (pixels). */
open class HorizontalSpacingItemDecoration(private val provider: SpacingProvider) : RecyclerView.ItemDecoration() {

    interface SpacingProvider {
        /** Left and right inset of the row at [position]; 0 leaves it full width. */
        fun getHorizontalSpacing(position: Int): Int
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spacing = provider.getHorizontalSpacing(position)
        outRect.left += spacing
        outRect.right += spacing
    }
}
