/*
 * Draws a divider as a view filled by its background colour: one dp tall (at least one pixel)
 * unless the height spec is exact, while the width takes the default sizing.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R

/**
 * A one-dp line dividing two parts of a screen. With a wrap_content height it measures one dp.
 */
open class ZSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Rounded down to whole pixels; at density 0.75 one dp gives 0, so the coerce keeps a
     * one-pixel line.
     */
    private val thickness =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt().coerceAtLeast(1)

    init {
        // A background set in XML or by a style is kept over the default grey.
        if (background == null) setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_grey_200))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            thickness
        }
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    open fun setSeparatorColor(color: Int) = setBackgroundColor(color)
}
