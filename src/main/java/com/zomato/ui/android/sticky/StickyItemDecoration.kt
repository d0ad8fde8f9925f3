package com.zomato.ui.android.sticky

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Keeps the last header row scrolled past (a row whose item is one of [stickyTypes]) stuck at the
 * top in [container]: on every draw it tells the container that header's position and shows it, or
 * hides it when no header is above the top. With [showWhileHeaderOnTop] false the copy stays hidden
 * while the header row itself still starts at the top of the list.
 */
class StickyItemDecoration(
    private val container: StickyHeadContainer,
    private val stickyTypes: List<Class<*>>,
    private val showWhileHeaderOnTop: Boolean
) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val items = (parent.adapter as? UniversalAdapter)?.items ?: return
        val topChild = parent.getChildAt(0) ?: return container.setStickyVisible(false)
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return
        val headerPosition = (topPosition downTo 0).firstOrNull { position ->
            items.getOrNull(position)?.let { item -> stickyTypes.any { it.isInstance(item) } } == true
        }
        val headerOnTop = headerPosition == topPosition && topChild.top >= parent.paddingTop
        if (headerPosition == null || (headerOnTop && !showWhileHeaderOnTop)) {
            container.setStickyVisible(false)
        } else {
            container.onStickyScrolled(headerPosition)
            container.setStickyVisible(true)
        }
    }
}
