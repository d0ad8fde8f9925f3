/*
 * Puts the same gap on the left and right of every RecyclerView item, so neighbours end up 2 ×
 * spacing apart.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.transformers

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        outRect.left = spacing
        outRect.right = spacing
    }
}
