package com.zomato.ui.lib.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/** A sideways list whose cards shrink with their distance from the list's centre, down to [minScale] at its edges. */
open class CenterZoomLayoutManager @JvmOverloads constructor(
    context: Context,
    private val minScale: Float = 0.85f,
) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        scaleChildren()
        return scrolled
    }

    private fun scaleChildren() {
        val middle = width / 2f
        if (middle <= 0f) return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMiddle = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            val scale = 1f - (1f - minScale) * min(middle, abs(middle - childMiddle)) / middle
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
