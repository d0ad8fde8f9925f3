/*
 * Holds a checked flag and an inner text view. toggle changes only that flag, while updateColors
 * builds a fresh GradientDrawable background from whichever colour source the caller gives, so
 * appearance changes only through updateColors.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeimagetext

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A checkable chip with an image and a text; [toggle] flips [checkedState]. Its background and
 * border take colours from theme attributes or from colour resources ([updateColors]).
 */
class ImageTextCompoundButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    var checkedState = false
        private set

    val textView = ZTextView(context)

    init {
        addView(textView)
    }

    fun toggle() {
        checkedState = !checkedState
    }

    fun updateColors(
        backgroundAttr: Int? = null,
        borderAttr: Int? = null,
        backgroundColor: Int? = null,
        borderColor: Int? = null,
    ) {
        // A theme attribute wins over a colour resource; with neither given, the method returns
        // and the old background stays.
        val bg = backgroundAttr?.let { themeColor(it) } ?: backgroundColor?.let { ContextCompat.getColor(context, it) } ?: return
        // The border falls back to the background colour when neither border source is given.
        val border = borderAttr?.let { themeColor(it) } ?: borderColor?.let { ContextCompat.getColor(context, it) } ?: bg
        background =
            GradientDrawable().apply {
                setColor(bg)
                // The stroke is one density unit truncated to whole pixels and never below 1:
                // density 2.75 gives 2, and 0.75 gives 1.
                setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1), border)
            }
    }

    private fun themeColor(attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }
}
