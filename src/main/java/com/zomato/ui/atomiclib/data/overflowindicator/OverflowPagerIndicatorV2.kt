package com.zomato.ui.atomiclib.data.overflowindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A scroll indicator for a horizontal list: a track of [trackColor] with a thumb of [thumbColor]
 * as wide as the visible share of the list, placed where the list is scrolled to.
 */
class OverflowPagerIndicatorV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var trackColor: Int = Color.LTGRAY
    var thumbColor: Int = Color.DKGRAY

    /** Thumb start and width, as fractions of the track. */
    var thumbOffset: Float = 0f
        private set
    var thumbFraction: Float = 1f
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = update(recyclerView)
    }

    /** Follows the scroll of [recyclerView]. */
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
        update(recyclerView)
    }

    fun update(recyclerView: RecyclerView) {
        val range = recyclerView.computeHorizontalScrollRange()
        val extent = recyclerView.computeHorizontalScrollExtent()
        val offset = recyclerView.computeHorizontalScrollOffset()
        if (range <= 0 || extent >= range) {
            thumbFraction = 1f
            thumbOffset = 0f
        } else {
            thumbFraction = extent.toFloat() / range
            thumbOffset = offset.toFloat() / range
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        paint.color = thumbColor
        rect.set(thumbOffset * width, 0f, (thumbOffset + thumbFraction) * width, height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
