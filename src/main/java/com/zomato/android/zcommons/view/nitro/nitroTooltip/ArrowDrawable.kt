/*
 * Draws a filled triangle that spans its bounds, with the direction choosing which edge holds the
 * tip; setAlpha and setColorFilter change the one paint and redraw.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * The little triangle joining a tooltip to its anchor, in [color], pointing [direction]:
 * 0 up, 1 down, 2 left, 3 right.
 */
class ArrowDrawable(color: Int, private val direction: Int) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.FILL
    }
    /**
     * Reused across draws and reset each time, so no path is allocated per frame.
     */
    private val path = Path()

    override fun draw(canvas: Canvas) {
        val b = bounds
        path.reset()
        // The tip sits at the middle of one edge and the base spans the opposite edge; for UP in
        // 12-pixel bounds the points are (0,12), (6,0) and (12,12). Any value other than UP, LEFT
        // or RIGHT draws a downward arrow.
        when (direction) {
            UP -> { path.moveTo(b.left.toFloat(), b.bottom.toFloat()); path.lineTo(b.exactCenterX(), b.top.toFloat()); path.lineTo(b.right.toFloat(), b.bottom.toFloat()) }
            LEFT -> { path.moveTo(b.right.toFloat(), b.top.toFloat()); path.lineTo(b.left.toFloat(), b.exactCenterY()); path.lineTo(b.right.toFloat(), b.bottom.toFloat()) }
            RIGHT -> { path.moveTo(b.left.toFloat(), b.top.toFloat()); path.lineTo(b.right.toFloat(), b.exactCenterY()); path.lineTo(b.left.toFloat(), b.bottom.toFloat()) }
            else -> { path.moveTo(b.left.toFloat(), b.top.toFloat()); path.lineTo(b.exactCenterX(), b.bottom.toFloat()); path.lineTo(b.right.toFloat(), b.top.toFloat()) }
        }
        path.close()
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Reported as translucent, because anti-aliased edges and the paint's alpha can leave partly
     * transparent pixels.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    companion object {
        const val UP = 0
        const val DOWN = 1
        const val LEFT = 2
        const val RIGHT = 3
    }
}
