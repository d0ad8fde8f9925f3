/*
 * Draws a plain view as one grey, rounded skeleton block. The block is used only when no
 * background was set, for example from XML. ShimmerChildTextView reuses skeletonBlock.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R

/**
 * One grey, rounded block of a loading skeleton.
 */
open class ShimmerChildView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    init {
        if (background == null) background = skeletonBlock(this)
    }

    companion object {
        /**
         * Each call builds a new drawable, so no two views share one. The 4dp radius becomes 12px
         * at density 3.
         */
        internal fun skeletonBlock(view: View) = GradientDrawable().apply {
            setColor(ContextCompat.getColor(view.context, R.color.sushi_grey_200))
            cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, view.resources.displayMetrics)
        }
    }
}
