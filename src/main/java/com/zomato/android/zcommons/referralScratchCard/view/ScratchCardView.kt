/*
 * Draws a solid cover and erases it along the finger's path while counting the grid cells the
 * brush has covered. Each down or move event extends one Path and marks cells, a move marking
 * points sampled along its segment from the previous event. Cell state and the path are only ever
 * added to, so a view cannot be reset once scratched or revealed.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import kotlin.math.hypot

/**
 * The cover of a scratch card: the finger wipes it away where it goes. Once [REVEAL_FRACTION] of
 * the card's area has been scratched (counted on a [GRID] x [GRID] grid of cells the brush
 * touched), [onRevealed] is told, once, and the cover takes no more touches.
 */
class ScratchCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var onRevealed: (() -> Unit)? = null

    /**
     * Brush radius in px; at density 3 it is 72 px, so the erase stroke is 144 px wide.
     */
    private val brushRadius = resources.displayMetrics.density * BRUSH_RADIUS_DP
    /**
     * Row-major cells, index row * GRID + column; scratchedCount rises only when a cell turns
     * true, so the fraction never passes 1.
     */
    private val scratchedCells = BooleanArray(GRID * GRID)
    private var scratchedCount = 0
    private var revealed = false
    private var lastX = 0f
    private var lastY = 0f
    private val path = Path()
    private val coverPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.zcommons_scratch_card_cover) }
    private val erasePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = brushRadius * 2
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /** How much of the card has been scratched, 0 to 1. */
    val scratchedFraction: Float
        get() = scratchedCount / (GRID * GRID).toFloat()

    override fun onDraw(canvas: Canvas) {
        // The offscreen layer keeps CLEAR to the cover's own pixels, so erased spots show what
        // lies behind this view.
        val layer = canvas.saveLayer(null, null)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), coverPaint)
        canvas.drawPath(path, erasePaint)
        canvas.restoreToCount(layer)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // After reveal, returning false leaves touches unconsumed, so they go on past the cover.
        if (revealed) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                path.moveTo(event.x, event.y)
                markScratched(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                path.lineTo(event.x, event.y)
                markStroke(lastX, lastY, event.x, event.y)
            }
            else -> return true
        }
        lastX = event.x
        lastY = event.y
        invalidate()
        return true
    }

    /** Marks the cells the brush went over from ([fromX], [fromY]) to ([toX], [toY]), a brush radius at a time. */
    private fun markStroke(fromX: Float, fromY: Float, toX: Float, toY: Float) {
        // With radius 72 px, a 100 px move gives 1 step, marking only its end; a 300 px move gives
        // 4 steps, 75 px apart. The start was marked by the previous event.
        val steps = (hypot(toX - fromX, toY - fromY) / brushRadius).toInt().coerceAtLeast(1)
        for (step in 1..steps) {
            markScratched(fromX + (toX - fromX) * step / steps, fromY + (toY - fromY) * step / steps)
        }
    }

    private fun markScratched(x: Float, y: Float) {
        // Before layout the cell size would be zero, so touches then mark nothing.
        if (width == 0 || height == 0) return
        val cellWidth = width / GRID.toFloat()
        val cellHeight = height / GRID.toFloat()
        // Takes the square around the brush, clamped to the grid: with width 500 (cells 50 px), x
        // 120 and radius 72, columns run from 0 (48 / 50) to 3 (192 / 50).
        val firstColumn = ((x - brushRadius) / cellWidth).toInt().coerceIn(0, GRID - 1)
        val lastColumn = ((x + brushRadius) / cellWidth).toInt().coerceIn(0, GRID - 1)
        val firstRow = ((y - brushRadius) / cellHeight).toInt().coerceIn(0, GRID - 1)
        val lastRow = ((y + brushRadius) / cellHeight).toInt().coerceIn(0, GRID - 1)
        for (row in firstRow..lastRow) {
            for (column in firstColumn..lastColumn) {
                val cell = row * GRID + column
                if (!scratchedCells[cell]) {
                    scratchedCells[cell] = true
                    scratchedCount++
                }
            }
        }
        // At GRID 10 this fires once 50 of 100 cells are marked; the flag keeps it to one call
        // though later steps of the same stroke still mark cells.
        if (!revealed && scratchedFraction >= REVEAL_FRACTION) {
            revealed = true
            onRevealed?.invoke()
        }
    }

    companion object {
        const val GRID = 10
        const val REVEAL_FRACTION = 0.5f
        private const val BRUSH_RADIUS_DP = 24
    }
}
