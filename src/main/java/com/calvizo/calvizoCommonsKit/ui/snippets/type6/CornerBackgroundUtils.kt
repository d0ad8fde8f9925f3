/*
 * Builds a filled, bordered rounded rectangle, wraps it in a ripple and sets it as the view
 * group's background.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.ViewGroup
import com.zomato.ui.lib.utils.ActivityUtils

object CornerBackgroundUtils {

    /**
     * Sets background on the view with radius
     */
    fun applyRippleBackground(
        view: ViewGroup,
        bgColor: Int,
        radius: Float,
        borderColor: Int,
        rippleColor: Int,
    ) {

        // Keeps the Float argument, because the next line reuses the name radius for the array.
        val radiusValue = radius
        // Eight entries because cornerRadii takes an x and a y radius for each of the four
        // corners, so one value gives every corner the same circular curve.
        val radius = floatArrayOf(
            radiusValue,
            radiusValue,
            radiusValue,
            radiusValue,
            radiusValue,
            radiusValue,
            radiusValue,
            radiusValue
        )
        val contentShape = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(bgColor)
            cornerRadii = radius
            setStroke(12, borderColor)
        }

        val rippleDrawable: RippleDrawable = ActivityUtils.createRippleDrawable(
            rippleColor,
            contentShape,
            radius,
            radius
        )
        view.background = rippleDrawable
    }
}
