package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.widget.TextViewCompat
import com.google.android.material.button.MaterialButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The button of the design system. Its type says how it is filled (solid: filled with its colour
 * and white text; outline: a stroke and text in its colour; text: text in its colour alone) and
 * its dimension how big it is (large, medium, small). Its colour is the theme accent unless a
 * server button gives one.
 */
open class ZButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.application.zomato.R.attr.materialButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr) {

    /** The server button last shown by [setButtonData]. */
    var currentData: ButtonData? = null
        private set

    private var buttonColor: Int = themeAccent()

    private var buttonType: Int = TYPE_SOLID

    init {
        isAllCaps = false
    }

    fun setButtonType(type: Int) {
        buttonType = type
        when (type) {
            TYPE_OUTLINE -> {
                backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                strokeColor = ColorStateList.valueOf(buttonColor)
                strokeWidth = dp(1f)
                setTextColor(buttonColor)
            }
            TYPE_TEXT -> {
                backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                strokeWidth = 0
                setTextColor(buttonColor)
            }
            else -> {
                backgroundTintList = ColorStateList.valueOf(buttonColor)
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

    /**
     * Shows a server button: its text, colour, type, size and icons; a button whose action is
     * disabled (isActionDisabled 1) is disabled. [horizontalPaddingRes], when not 0, is the
     * dimension of the left and right padding.
     */
    @JvmOverloads
    fun setButtonData(data: ButtonData?, horizontalPaddingRes: Int = 0) {
        currentData = data
        text = data?.text
        buttonColor = AtomicViewUtils.getColorFromData(context, data?.color) ?: themeAccent()
        setButtonType(typeOf(data?.type))
        setButtonDimension(dimensionOf(data?.size))
        AtomicViewUtils.getColorFromData(context, data?.bgColor)?.let { backgroundTintList = ColorStateList.valueOf(it) }
        val iconColor = currentTextColor
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
            this,
            data?.prefixIcon?.code?.takeIf { it.isNotEmpty() }?.let { GlyphDrawable(it, textSize, iconColor) },
            null,
            data?.suffixIcon?.code?.takeIf { it.isNotEmpty() }?.let { GlyphDrawable(it, textSize, iconColor) },
            null,
        )
        isEnabled = data?.isActionDisabled() != 1
        if (horizontalPaddingRes != 0) {
            val padding = resources.getDimensionPixelSize(horizontalPaddingRes)
            setPaddingRelative(padding, paddingTop, padding, paddingBottom)
        }
    }

    /** The colour the button's data set (its fill, or its border and text when outlined). */
    fun getButtonColor(): Int = buttonColor

    /** Recolours the button (its fill, or its border and text when outlined), keeping its type. */
    fun setButtonColor(color: Int) {
        buttonColor = color
        setButtonType(buttonType)
    }

    fun setData(data: ButtonData?) = setButtonData(data)

    /** Enables or disables the button; a disabled one is dimmed. */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.5f
    }

    fun setButtonState(enabled: Boolean) {
        isEnabled = enabled
    }

    fun getButtonState(): Boolean = isEnabled

    /** Shows [data] (the button shows, as a page's hidden bottom button given data) and hands it to [onClick] on each tap. */
    fun setupUi(data: ButtonData, onClick: (ButtonData) -> Unit) {
        setButtonData(data)
        visibility = View.VISIBLE
        setOnClickListener { onClick(data) }
    }

    private fun themeAccent(): Int {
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

        /** The type constant of a server type name; an unknown or missing name is solid. */
        @JvmStatic
        fun typeOf(type: String?): Int = when (type) {
            "outline" -> TYPE_OUTLINE
            "text" -> TYPE_TEXT
            else -> TYPE_SOLID
        }

        /** The dimension constant of a server size name; an unknown or missing name is large. */
        @JvmStatic
        fun dimensionOf(size: String?): Int = when (size) {
            "medium" -> DIMENSION_MEDIUM
            "small" -> DIMENSION_SMALL
            else -> DIMENSION_LARGE
        }

        /** The static form of [ZButton.setButtonData]; a trailing defaults mask may follow. */
        @JvmStatic
        @JvmOverloads
        fun setButtonData(button: ZButton?, data: ButtonData?, horizontalPaddingRes: Int = 0, @Suppress("UNUSED_PARAMETER") mask: Int = 0) {
            button?.setButtonData(data, horizontalPaddingRes)
        }

        /** Shows [data] on [button], or hides the button when there is no data. */
        @JvmStatic
        fun bindButtonData(button: ZButton?, data: ButtonData?) {
            button ?: return
            if (data == null) {
                button.visibility = View.GONE
            } else {
                button.setButtonData(data)
                button.visibility = View.VISIBLE
            }
        }
    }

    /** Shows [data] with [horizontalPaddingRes] as side padding, or hides the button when there is no data. */
    fun bindButtonData(data: ButtonData?, horizontalPaddingRes: Int) {
        if (data == null) {
            visibility = View.GONE
        } else {
            setButtonData(data, horizontalPaddingRes)
            visibility = View.VISIBLE
        }
    }

    fun setupButton(data: ButtonData) = setButtonData(data)

    fun setupData(data: ButtonData?, horizontalPaddingRes: Int) = setButtonData(data, horizontalPaddingRes)

    fun setActionItem(data: ButtonData?, horizontalPaddingRes: Int) = setButtonData(data, horizontalPaddingRes)

    /** While [loading] the button takes no taps. */
    fun setLoading(loading: Boolean) {
        isEnabled = !loading && currentData?.isActionDisabled() != 1
    }

    /** Shows the server button [data], as [setButtonData]. */
    fun updateButtonData(data: ButtonData?) = setButtonData(data)

    /** Sets [data] on a button that stands in a header's badge row, padded by [horizontalPaddingRes] at each side. */
    fun setBadgeButtonData(data: ButtonData?, horizontalPaddingRes: Int) = setButtonData(data, horizontalPaddingRes)

    /** Same as [setLoading]. */
    fun showProgress(show: Boolean) = setLoading(show)

    /** Same as [setLoading]. */
    fun showLoader(show: Boolean) = setLoading(show)

    fun setButtonPrimaryText(text: CharSequence?) = setText(text)

    /** Shows [data], or hides the button when there is none. */
    fun setMultiLineButtonDataWithVisibility(data: ButtonData?) {
        visibility = if (data == null) View.GONE else View.VISIBLE
        setButtonData(data)
    }
}
