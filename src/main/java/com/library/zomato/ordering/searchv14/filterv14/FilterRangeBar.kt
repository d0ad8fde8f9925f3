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
 * the [FilterRangeListener]. In range mode ([isVerticalRangeEnabled]) two thumbs choose a start
 * and an end tick, told to the [RangeListener] when a drag ends.
 */
class FilterRangeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var isSingleRange = false

    /** Range mode: two thumbs, [realStartValue] to [realEndValue]. */
    var isVerticalRangeEnabled = false

    /** The range's start and end ticks (from 1) in range mode. */
    var realStartValue = 0
        private set
    var realEndValue = 0
        private set
    private var rangeListener: RangeListener? = null
    private var bubbleLabels: Map<Int, String> = emptyMap()
    private var draggingStart = false
    private var thumbVisible = true

    private var showTicks = false
    private var showLabels = false
    private var tickCount = 0
    private var selectedTick = 0
    private var minRestrictedValue = 1
    private var labels: Map<Int, String> = emptyMap()
    private var colors: Map<Int, Int?>? = emptyMap()
    private var listener: SingleRangeListener? = null
    private var thumbSize = 0

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var thumbColorSet = false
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
        realStartValue = 0
        realEndValue = 0
        rangeListener = null
        bubbleLabels = emptyMap()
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

    fun setRangeColor(colors: Map<Int, Int?>?) { this.colors = colors; invalidate() }

    fun setSelectedTick(tick: Int) { selectedTick = tick; invalidate() }

    fun setThumbColor(color: Int) { thumbPaint.color = color; thumbColorSet = true; invalidate() }

    fun setThumbVisible(visible: Boolean) { thumbVisible = visible; invalidate() }

    fun setPitstopTextSize(size: Int) { labelPaint.textSize = size.toFloat(); requestLayout() }

    /** Labels shown above the range's thumbs, by tick. */
    fun setBubbleLabels(labels: Map<Int, String>) { bubbleLabels = labels; requestLayout() }

    /** Room above the thumbs for their [bubbleLabels] in range mode. */
    private val bubbleHeight: Int
        get() = if (isVerticalRangeEnabled && bubbleLabels.isNotEmpty()) (labelPaint.textSize * 1.5f).roundToInt() else 0

    /** Puts the range's thumbs on ticks [start] and [end] (from 1), kept in order within the bar. */
    fun setSelectedRange(start: Int, end: Int) {
        realEndValue = end.coerceIn(1, tickCount.coerceAtLeast(1))
        realStartValue = start.coerceIn(1, realEndValue)
        invalidate()
    }

    fun setRangeListener(listener: RangeListener?) { rangeListener = listener }

    fun setSingleRangeListener(listener: SingleRangeListener?) { this.listener = listener }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val labelHeight = if (showLabels) (labelPaint.textSize * 2).roundToInt() else 0
        val height = thumbSize + labelHeight + bubbleHeight + paddingTop + paddingBottom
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
        val lineY = paddingTop + bubbleHeight + thumbSize / 2f
        canvas.drawLine(tickX(1), lineY, tickX(tickCount), lineY, linePaint)
        if (isVerticalRangeEnabled) {
            drawRange(canvas, lineY)
            return
        }
        activePaint.color = colors?.get(selectedTick) ?: linePaint.color
        if (selectedTick >= 1) canvas.drawLine(tickX(1), lineY, tickX(selectedTick), lineY, activePaint)
        for (tick in 1..tickCount) {
            val x = tickX(tick)
            if (showTicks) canvas.drawCircle(x, lineY, linePaint.strokeWidth, if (tick <= selectedTick) activePaint else linePaint)
            if (showLabels) labels[tick]?.let { canvas.drawText(it, x, lineY + thumbSize / 2f + labelPaint.textSize * 1.5f, labelPaint) }
        }
        if (selectedTick >= 1) canvas.drawCircle(tickX(selectedTick), lineY, thumbSize / 2f, activePaint)
    }

    private fun drawRange(canvas: Canvas, lineY: Float) {
        if (realStartValue < 1) return
        activePaint.color = colors?.get(realEndValue) ?: linePaint.color
        if (!thumbColorSet) thumbPaint.color = activePaint.color
        canvas.drawLine(tickX(realStartValue), lineY, tickX(realEndValue), lineY, activePaint)
        for (tick in 1..tickCount) {
            val x = tickX(tick)
            if (showTicks) canvas.drawCircle(x, lineY, linePaint.strokeWidth, if (tick in realStartValue..realEndValue) activePaint else linePaint)
            if (showLabels) labels[tick]?.let { canvas.drawText(it, x, lineY + thumbSize / 2f + labelPaint.textSize * 1.5f, labelPaint) }
        }
        if (!thumbVisible) return
        for (tick in listOf(realStartValue, realEndValue)) {
            canvas.drawCircle(tickX(tick), lineY, thumbSize / 2f, thumbPaint)
            bubbleLabels[tick]?.let { canvas.drawText(it, tickX(tick), lineY - thumbSize / 2f - labelPaint.textSize / 2, labelPaint) }
        }
    }

    /** In range mode the drag moves the nearer thumb; the range never gets shorter than one tick. */
    private fun dragRange(action: Int, nearest: Int) {
        if (action == MotionEvent.ACTION_DOWN || realStartValue == realEndValue) {
            draggingStart = Math.abs(nearest - realStartValue) < Math.abs(nearest - realEndValue) || nearest < realStartValue
        }
        if (draggingStart) realStartValue = nearest.coerceIn(1, realEndValue)
        else realEndValue = nearest.coerceIn(realStartValue.coerceAtLeast(minRestrictedValue.coerceAtMost(tickCount)), tickCount)
        invalidate()
        if (action == MotionEvent.ACTION_UP) rangeListener?.onRangeChanged(realStartValue, realEndValue)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || tickCount <= 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val step = if (tickCount <= 1) 1f else (tickX(tickCount) - tickX(1)) / (tickCount - 1)
                if (isVerticalRangeEnabled) {
                    dragRange(event.actionMasked, (((event.x - tickX(1)) / step).roundToInt() + 1).coerceIn(1, tickCount))
                    return true
                }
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

    /** Told the start and end ticks chosen in range mode when a drag ends. */
    interface RangeListener {
        fun onRangeChanged(startTick: Int, endTick: Int)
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
