package com.zomato.ui.atomiclib.atom

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import kotlin.math.ceil

/**
 * Draws one icon-font glyph (or any short text) as a drawable, sized to the glyph, so a text view
 * can show it as a compound drawable. The tint of the text view recolours it.
 */
internal class GlyphDrawable(private val glyph: String, textSize: Float, color: Int) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.textSize = textSize
        this.color = color
        textAlign = Paint.Align.CENTER
    }

    override fun getIntrinsicWidth(): Int = ceil(paint.measureText(glyph)).toInt()

    override fun getIntrinsicHeight(): Int = ceil(paint.fontMetrics.let { it.descent - it.ascent }).toInt()

    override fun draw(canvas: Canvas) {
        val metrics = paint.fontMetrics
        val baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2
        canvas.drawText(glyph, bounds.exactCenterX(), baseline, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setTintList(tint: android.content.res.ColorStateList?) {
        tint?.let { paint.color = it.defaultColor }
        invalidateSelf()
    }
}
