/*
 * Reserves a one-dp gap under each row whose snippet config has a bottom separator with a
 * resolvable colour, then fills that gap with that colour. getItemOffsets and onDraw both ask
 * separatorColor, so a row gets the space exactly when it gets the line.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Puts the separator a row's snippet config asks for (in its colour) under the row. */
class SnippetConfigItemDecoration(private val provider: Provider) : RecyclerView.ItemDecoration() {

    interface Provider {
        fun getSnippetConfig(position: Int): SnippetConfig?
    }

    private val paint = Paint()
    /**
     * Computed once, when the decoration is built; both the offset and the drawn strip use it.
     */
    private val separatorHeight = AtomicViewUtils.dpToPx(1)

    /**
     * Null when the row has no config, no bottom separator, or colour data that resolves to no
     * colour; both the offset and the drawing depend on this answer.
     */
    private fun separatorColor(parent: RecyclerView, position: Int): Int? {
        val separator = provider.getSnippetConfig(position)?.bottomSeparator ?: return null
        return AtomicViewUtils.getColorFromData(parent.context, separator.colorData)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && separatorColor(parent, position) != null) outRect.bottom += separatorHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            paint.color = separatorColor(parent, position) ?: continue
            // The strip spans the child's own left and right rather than the list's padding, and
            // fills the space that getItemOffsets added below child.bottom.
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + separatorHeight).toFloat(), paint)
        }
    }
}
