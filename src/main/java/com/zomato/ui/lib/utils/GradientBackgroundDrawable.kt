package com.zomato.ui.lib.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * A top-to-bottom background in [colors]: the first colour holds down to [ratio] of the height
 * (0.5 is half way), the next ones share the rest.
 */
class GradientBackgroundDrawable(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val colors: IntArray,
    private val ratio: Float
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        if (colors.size == 1) paint.color = colors[0]
    }

    /** The gradient follows the bounds, so it is made when they change, not on each draw. */
    override fun onBoundsChange(b: Rect) {
        if (colors.size < 2) return
        val stops = FloatArray(colors.size) { i -> if (i == 0) ratio else ratio + (1f - ratio) * i / (colors.size - 1) }
        paint.shader = LinearGradient(0f, b.top.toFloat(), 0f, b.bottom.toFloat(), colors, stops, Shader.TileMode.CLAMP)
    }

    override fun draw(canvas: Canvas) {
        if (colors.isEmpty()) return
        canvas.drawRect(bounds, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
