/*
 * Shrinks and dims ViewPager2 pages as they move away from the centre, and can also shift each
 * page sideways by a fixed distance per unit of position.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.transformers

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

class ScaleAndFadePageTransformer(scale: Float, private val translationDistance: Int? = null) :
    ViewPager2.PageTransformer {
    /**
     * Scale 2 gives a smallest page scale of 0.5.
     */
    private val minScale = 1 / scale

    /**
     * The alpha of the left and right edge items.
     */
    private val edgeAlpha = .95f

    override fun transformPage(
        view: View,
        position: Float,
    ) {
        val margin = this.translationDistance
        if (margin != null) {
            view.translationX = -margin * position
        }

        // figure out scale,
        // and alpha.
        if (position < -1) {
            // Pages beyond one position get only the edge alpha, and their scale stays as last
            // set.
            view.alpha = edgeAlpha
        } else if (position <= 1) { // [-1,0] ~ [0,1]

            // Position 0.3 with minScale 0.5 gives scaleFactor 0.7, scalePercentage 0.4 and alpha
            // 0.95 + 0.4 × 0.05 = 0.97. A centred page gets alpha 1.
            val scaleFactor = max(minScale, 1 - abs(position))

            view.scaleX = scaleFactor
            view.scaleY = scaleFactor

            val scalePercentage = ((scaleFactor - minScale) / (1 - minScale))

            view.alpha = edgeAlpha + scalePercentage * (1 - edgeAlpha)
        } else {
            view.alpha = edgeAlpha
        }
    }
}
