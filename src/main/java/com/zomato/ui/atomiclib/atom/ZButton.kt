package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import com.google.android.material.button.MaterialButton

/**
 * The button of the design system. Its type says how it is filled (solid: filled with the accent
 * colour and white text; outline: a stroke and accent text; text: accent text alone) and its
 * dimension how big it is (large, medium, small).
 */
open class ZButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.application.zomato.R.attr.materialButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr) {

    init {
        isAllCaps = false
    }

    fun setButtonType(type: Int) {
        val accent = accentColor()
        when (type) {
            TYPE_OUTLINE -> {
                backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                strokeColor = ColorStateList.valueOf(accent)
                strokeWidth = dp(1f)
                setTextColor(accent)
            }
            TYPE_TEXT -> {
                backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                strokeWidth = 0
                setTextColor(accent)
            }
            else -> {
                backgroundTintList = ColorStateList.valueOf(accent)
                strokeWidth = 0
                setTextColor(Color.WHITE)
            }
        }
    }

    /** Sets the height and text size of [dimension]: large 48dp / 16sp, medium 40dp / 14sp, small 32dp / 12sp. */
    fun setButtonDimension(dimension: Int) {
        val (heightDp, textSp) = when (dimension) {
            DIMENSION_MEDIUM -> 40f to 14f
            DIMENSION_SMALL -> 32f to 12f
            else -> 48f to 16f
        }
        minHeight = dp(heightDp)
        minimumHeight = dp(heightDp)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSp)
    }

    fun setCornerRadius(radius: Float) {
        shapeAppearanceModel = shapeAppearanceModel.withCornerSize(radius)
    }

    private fun accentColor(): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(android.R.attr.colorAccent, value, true)) value.data else Color.BLACK
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    companion object {
        const val TYPE_SOLID = 0
        const val TYPE_OUTLINE = 1
        const val TYPE_TEXT = 2

        const val DIMENSION_LARGE = 0
        const val DIMENSION_MEDIUM = 1
        const val DIMENSION_SMALL = 2

        /** The button types a server button may name. */
        @JvmField
        val BUTTON_TYPES: Set<String> = setOf("solid", "outline", "text")
    }
}
