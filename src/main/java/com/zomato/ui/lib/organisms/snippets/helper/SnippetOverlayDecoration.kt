/*
 * Fills each visible row's bounds with a colour from the provider during onDrawOver, so the colour
 * lies above the row's content: a translucent colour tints the row, and an opaque one hides it.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/** Paints over each snippet row the overlay colour its provider gives (none when null), e.g. to dim it. */
class SnippetOverlayDecoration(private val provider: Provider) : RecyclerView.ItemDecoration() {

    interface Provider {
        fun getOverlayColor(position: Int): Int?
    }

    private val paint = Paint().apply { style = Paint.Style.FILL }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            // The paint is shared, so each row's colour is set on it just before that row's rect,
            // which covers the child's bounds without its translation.
            paint.color = provider.getOverlayColor(position) ?: continue
            c.drawRect(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat(), paint)
        }
    }
}
