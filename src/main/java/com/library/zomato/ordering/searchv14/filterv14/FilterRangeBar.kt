package com.library.zomato.ordering.searchv14.filterv14

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * The slider of a range filter: [tickCount] ticks on a line, each with its label and colour; the
 * thumb sits on the selected tick and a drag moves it to the nearest tick, never below the
 * minimum restricted tick. Ticks count from 1. In single-range mode one tick is chosen and told to
 * the [FilterRangeListener].
 */
class FilterRangeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var isSingleRange = false

    private var showTicks = false
    private var showLabels = false
    private var tickCount = 0
    private var selectedTick = 0
    private var minRestrictedValue = 1
    private var labels: Map<Int, String> = emptyMap()
    private var colors: Map<Int, Int?> = emptyMap()
    private var listener: SingleRangeListener? = null
    private var thumbSize = 0

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
        color = Color.DKGRAY
    }

    /** Forgets the ticks, labels, colours and selection of an earlier filter. */
    fun resetState() {
        tickCount = 0
        selectedTick = 0
        minRestrictedValue = 1
        labels = emptyMap()
        colors = emptyMap()
        listener = null
        invalidate()
    }

    fun setShowTicks(show: Boolean) { showTicks = show; invalidate() }

    fun setShowLabels(show: Boolean) { showLabels = show; requestLayout() }

    fun setLineThickness(thickness: Int) {
        linePaint.strokeWidth = thickness.toFloat()
        activePaint.strokeWidth = thickness.toFloat()
        invalidate()
    }

    fun setThumbSize(size: Int) { thumbSize = size; requestLayout() }

    fun setDisabledLineColor(color: Int) { linePaint.color = color; invalidate() }

    fun setTypeFace(typeface: Typeface?) { labelPaint.typeface = typeface; invalidate() }

    fun setTickCount(count: Int) { tickCount = count; invalidate() }

    fun setMinRestrictedValue(value: Int) { minRestrictedValue = value }

    fun setPitstopLabels(labels: Map<Int, String>) { this.labels = labels; invalidate() }

    fun setRangeColor(colors: Map<Int, Int?>) { this.colors = colors; invalidate() }

    fun setSelectedTick(tick: Int) { selectedTick = tick; invalidate() }

    fun setSingleRangeListener(listener: SingleRangeListener?) { this.listener = listener }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val labelHeight = if (showLabels) (labelPaint.textSize * 2).roundToInt() else 0
        val height = thumbSize + labelHeight + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    private fun tickX(tick: Int): Float {
        val start = paddingStart + thumbSize / 2f
        val end = width - paddingEnd - thumbSize / 2f
        return if (tickCount <= 1) start else start + (end - start) * (tick - 1) / (tickCount - 1)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (tickCount <= 0) return
        val lineY = paddingTop + thumbSize / 2f
        canvas.drawLine(tickX(1), lineY, tickX(tickCount), lineY, linePaint)
        activePaint.color = colors[selectedTick] ?: linePaint.color
        if (selectedTick >= 1) canvas.drawLine(tickX(1), lineY, tickX(selectedTick), lineY, activePaint)
        for (tick in 1..tickCount) {
            val x = tickX(tick)
            if (showTicks) canvas.drawCircle(x, lineY, linePaint.strokeWidth, if (tick <= selectedTick) activePaint else linePaint)
            if (showLabels) labels[tick]?.let { canvas.drawText(it, x, lineY + thumbSize / 2f + labelPaint.textSize * 1.5f, labelPaint) }
        }
        if (selectedTick >= 1) canvas.drawCircle(tickX(selectedTick), lineY, thumbSize / 2f, activePaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || tickCount <= 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val step = if (tickCount <= 1) 1f else (tickX(tickCount) - tickX(1)) / (tickCount - 1)
                val nearest = (((event.x - tickX(1)) / step).roundToInt() + 1).coerceIn(minRestrictedValue.coerceAtMost(tickCount), tickCount)
                if (nearest != selectedTick) {
                    selectedTick = nearest
                    invalidate()
                }
                if (event.actionMasked == MotionEvent.ACTION_UP && isSingleRange) listener?.onRangeSelected(selectedTick)
            }
        }
        return true
    }

    /** Told the tick chosen in single-range mode when a drag ends. */
    interface SingleRangeListener {
        fun onRangeSelected(tick: Int)
    }

    fun showTicks(show: Boolean) = setShowTicks(show)

    fun showLabels(show: Boolean) = setShowLabels(show)

    fun setPitstopCount(count: Int) = setTickCount(count)

    fun selectPitstop(tick: Int) = setSelectedTick(tick)

    /** [thickness] in px, as a dimension resource gives it. */
    fun setLineThickness(thickness: Float) = setLineThickness(thickness.roundToInt())

    /** [size] in px, as a dimension resource gives it. */
    fun setThumbSize(size: Float) = setThumbSize(size.roundToInt())
}
