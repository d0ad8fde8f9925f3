/*
 * Draws a radar disc, a translucent filled circle centred in the view, only while isRadarStarted
 * is true.
 */
package com.zomato.ui.lib.organisms.snippets.crystal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils

/** The radar drawn over a marker of the tracking map: a filled circle, shown once [isRadarStarted]. */
class CrystalRadarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Setting this does not redraw by itself. The change shows on the next onDraw.
     */
    var isRadarStarted: Boolean = false

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ResourceUtils.getColor(R.color.sushi_red_500)
        alpha = RADAR_ALPHA
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isRadarStarted) return
        // The radius is half the shorter side, so the circle fits the view. For 200×120 it is
        // centred at (100, 60) with radius 60.
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, paint)
    }

    companion object {
        /**
         * Paint alpha runs from 0 to 255, so 64 is about a quarter of full opacity.
         */
        private const val RADAR_ALPHA = 64
    }
}
