package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The cells a row takes in a staggered grid: [span] columns wide, [height] units tall. */
data class StaggeredSpanData(val span: Int, val height: Int)

/**
 * A grid of [spanCount] columns whose rows take the cells [spanSizeLookup] gives them: each row
 * goes where its columns are least filled (leftmost on a tie), so rows of different sizes pack
 * together. A height unit is [bias] times a column's width.
 */
class StaggeredGridRvLayoutManager(
    @Suppress("unused") val orientation: Orientation,
    private val spanCount: Int
) : RecyclerView.LayoutManager() {

    enum class Orientation { VERTICAL }

    fun interface SpanSizeLookup {
        fun getSpanData(position: Int): StaggeredSpanData
    }

    var spanSizeLookup: SpanSizeLookup? = null

    /** Height of a unit as a share of a column's width. */
    var bias: Float = 1f

    /** Whether rows go back to the pool when the list leaves the window. */
    var recycleChildrenOnDetach: Boolean = false

    private var cells: List<Rect> = emptyList()
    private var scrollOffset = 0
    private var contentHeight = 0

    /** Takes the lookup and bias set since the last layout. */
    fun applyConfig() {
        cells = emptyList()
        requestLayout()
    }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )

    override fun canScrollVertically() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        cells = placeCells(state.itemCount)
        scrollOffset = scrollOffset.coerceIn(0, maxScroll())
        fill(recycler)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val consumed = (scrollOffset + dy).coerceIn(0, maxScroll()) - scrollOffset
        scrollOffset += consumed
        fill(recycler)
        return consumed
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        if (recycleChildrenOnDetach) {
            removeAndRecycleAllViews(recycler)
            recycler.clear()
        }
    }

    /** Cell of every row in pixels, from the top left of the content. */
    private fun placeCells(itemCount: Int): List<Rect> {
        val columns = spanCount.coerceAtLeast(1)
        val columnWidth = (width - paddingLeft - paddingRight) / columns
        val unitHeight = columnWidth * bias
        val filled = IntArray(columns)
        val placed = ArrayList<Rect>(itemCount)
        for (position in 0 until itemCount) {
            val data = spanSizeLookup?.getSpanData(position) ?: StaggeredSpanData(columns, 1)
            val span = data.span.coerceIn(1, columns)
            var start = 0
            var top = Int.MAX_VALUE
            for (column in 0..columns - span) {
                val columnTop = (column until column + span).maxOf { filled[it] }
                if (columnTop < top) {
                    top = columnTop
                    start = column
                }
            }
            for (column in start until start + span) filled[column] = top + data.height
            placed.add(
                Rect(
                    start * columnWidth, (top * unitHeight).toInt(),
                    (start + span) * columnWidth, ((top + data.height) * unitHeight).toInt()
                )
            )
        }
        contentHeight = ((filled.maxOrNull() ?: 0) * unitHeight).toInt()
        return placed
    }

    private fun maxScroll() = (contentHeight - (height - paddingTop - paddingBottom)).coerceAtLeast(0)

    /** Lays out the rows whose cells show at the current scroll. */
    private fun fill(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        val top = scrollOffset
        val bottom = scrollOffset + height
        cells.forEachIndexed { position, cell ->
            if (cell.bottom < top || cell.top > bottom) return@forEachIndexed
            val view: View = recycler.getViewForPosition(position)
            addView(view)
            val lp = view.layoutParams as RecyclerView.LayoutParams
            lp.width = cell.width()
            lp.height = cell.height()
            measureChildWithMargins(view, 0, 0)
            layoutDecoratedWithMargins(
                view,
                paddingLeft + cell.left, paddingTop + cell.top - scrollOffset,
                paddingLeft + cell.right, paddingTop + cell.bottom - scrollOffset
            )
        }
    }
}
