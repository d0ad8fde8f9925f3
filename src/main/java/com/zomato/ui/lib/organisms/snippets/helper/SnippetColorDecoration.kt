/*
 * Draws in onDraw, so under the rows' own content, a band that spans the list's width inside its
 * horizontal padding and each child's top to bottom, without following any child translation.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/** Paints behind each snippet row the background colour its provider gives (none when null). */
class SnippetColorDecoration(private val provider: Provider) : RecyclerView.ItemDecoration() {

    interface Provider {
        fun getBackgroundColor(position: Int): Int?
    }

    private val paint = Paint().apply { style = Paint.Style.FILL }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Rows with no adapter position are skipped because the provider is asked by position.
            if (position == RecyclerView.NO_POSITION) continue
            // The paint is shared, so its colour is set again for each row just before that row's
            // rect is drawn.
            paint.color = provider.getBackgroundColor(position) ?: continue
            c.drawRect(parent.paddingLeft.toFloat(), child.top.toFloat(), (parent.width - parent.paddingRight).toFloat(), child.bottom.toFloat(), paint)
        }
    }
}
