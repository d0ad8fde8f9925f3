package com.zomato.ui.atomiclib.data.overflowindicator

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A page indicator on a pill of [bgColor]: a dot per page, the current page drawn as a dash (three
 * dots wide). Moving to another page stretches the new dash out of its dot while the old one
 * shrinks back.
 */
class AnimatedDotDashPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var bgColor: Int = Color.TRANSPARENT
    var dotColor: Int = Color.LTGRAY
    var selectedColor: Int = Color.WHITE

    var count: Int = 0
        private set
    var selectedPosition: Int = 0
        private set

    private var previousPosition = 0
    private var progress = 1f
    private var animator: ValueAnimator? = null

    private val dotSize = AtomicViewUtils.dpToPxFloat(6f)
    private val gap = AtomicViewUtils.dpToPxFloat(4f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    fun setCount(count: Int) {
        this.count = count
        selectedPosition = selectedPosition.coerceIn(0, (count - 1).coerceAtLeast(0))
        previousPosition = selectedPosition
        requestLayout()
        invalidate()
    }

    /** Moves the dash to [position], animated unless [animate] is false. */
    @JvmOverloads
    fun setSelectedPosition(position: Int, animate: Boolean = true) {
        if (position == selectedPosition || position !in 0 until count) return
        previousPosition = selectedPosition
        selectedPosition = position
        animator?.cancel()
        if (!animate) {
            progress = 1f
            invalidate()
            return
        }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    private fun widthOf(position: Int): Float {
        val stretch = 2 * (dotSize + gap)
        return dotSize + when (position) {
            selectedPosition -> stretch * progress
            previousPosition -> stretch * (1 - progress)
            else -> 0f
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (count == 0) 0f else count * dotSize + (count - 1) * gap + 2 * (dotSize + gap) + 2 * gap
        setMeasuredDimension(
            resolveSize(width.toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((dotSize + 2 * gap).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var left = paddingLeft + gap
        val top = (height - dotSize) / 2
        for (position in 0 until count) {
            val width = widthOf(position)
            paint.color = if (position == selectedPosition) selectedColor else dotColor
            rect.set(left, top, left + width, top + dotSize)
            canvas.drawRoundRect(rect, dotSize / 2, dotSize / 2, paint)
            left += width + gap
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        const val ANIMATION_DURATION = 250L
    }
}
