package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A row that says how it is framed in its list: the snippet config the server sent with it. */
interface SnippetDecorationData {
    var snippetConfig: SnippetConfig?
}

/**
 * Draws the border a row's snippet config asks for (its first colour, width and corner radius in
 * dp) around the row.
 */
class SnippetItemDecoration(private val provider: Provider) : RecyclerView.ItemDecoration() {

    interface Provider {
        fun getDecorationData(i: Int): SnippetDecorationData?
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val border = provider.getDecorationData(position)?.snippetConfig?.border ?: continue
            val color = AtomicViewUtils.getColorFromData(parent.context, border.colors?.firstOrNull()) ?: continue
            paint.color = color
            paint.strokeWidth = AtomicViewUtils.dpToPx(border.width ?: 1f).toFloat()
            val radius = AtomicViewUtils.dpToPx(border.radius ?: 0f).toFloat()
            c.drawRoundRect(RectF(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat()), radius, radius, paint)
        }
    }
}
