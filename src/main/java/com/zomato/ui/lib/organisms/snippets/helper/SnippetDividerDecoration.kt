/*
 * Reserves dividerHeight pixels under each row the provider approves and paints that gap with one
 * colour, fixed on the paint at construction.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider of [dividerHeight] pixels in [dividerColor] under each row the [provider] asks
 * for, inset by the list's padding.
 */
class SnippetDividerDecoration(
    private val provider: Provider,
    private val dividerHeight: Int,
    private val dividerColor: Int,
    val context: Context?
) : RecyclerView.ItemDecoration() {

    interface Provider {
        fun shouldShowDivider(position: Int): Boolean
    }

    private val paint = Paint().apply { style = Paint.Style.FILL; color = dividerColor }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // This sets bottom rather than adding to it. shouldShowDivider must give the same answer
        // here and in onDraw, or a line is drawn over a row that has no gap, or a gap is left
        // blank.
        if (position != RecyclerView.NO_POSITION && provider.shouldShowDivider(position)) outRect.bottom = dividerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !provider.shouldShowDivider(position)) continue
            // The bar is inset by the list's horizontal padding and fills from child.bottom down
            // through the reserved gap.
            c.drawRect(
                parent.paddingLeft.toFloat(), child.bottom.toFloat(),
                (parent.width - parent.paddingRight).toFloat(), (child.bottom + dividerHeight).toFloat(), paint
            )
        }
    }
}
