package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.toTextSizeType

/**
 * The text view of the design system. Its look is set by a two-digit text view type (the one
 * toTextSizeType makes of a server font): the tens give the weight (1 regular, 2 medium, 3 semibold,
 * 4 bold, 5 extra bold, 6 light) and the units the size step, 0 (sushi_textsize_050) to 9
 * (sushi_textsize_900). So 13 is regular 300 and 42 bold 200. Icon-font glyphs can stand at the
 * start or end of the text as compound drawables.
 */
open class ZTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ZTextView, defStyleAttr, 0)
        val type = array.getInt(R.styleable.ZTextView_textViewType, 0)
        array.recycle()
        if (type > 0) setTextViewType(type)
    }

    fun setTextViewType(type: Int) {
        typeface = getTypeface(type)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(getTextSizeRes(type)))
    }

    /**
     * Shows a server text: its string, its font (as a text view type) and colour when given, its
     * line limit, its alignment and its prefix and suffix icons. A null text empties the view.
     */
    fun setData(data: TextData?) {
        text = data?.text
        data?.font?.takeIf { !it.weight.isNullOrEmpty() || !it.size.isNullOrEmpty() }?.let {
            setTextViewType(it.toTextSizeType())
        }
        AtomicViewUtils.getColorFromData(context, data?.color)?.let { setTextColor(it) }
        data?.maxLines?.takeIf { it > 0 }?.let { maxLines = it }
        when (data?.alignment) {
            "left" -> gravity = Gravity.START or Gravity.CENTER_VERTICAL
            "center" -> gravity = Gravity.CENTER
            "right" -> gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
        setTextDrawableStart(data?.prefixIcon?.code?.let { AtomicViewUtils.parseIconCode(it) })
        setTextDrawableEnd(data?.suffixIcon?.code?.let { AtomicViewUtils.parseIconCode(it) })
    }

    /** Puts the icon-font glyph [iconCode] before the text; null or empty removes it. */
    fun setTextDrawableStart(iconCode: String?) {
        val drawables = TextViewCompat.getCompoundDrawablesRelative(this)
        setCompoundDrawablesRelativeWithIntrinsicBounds(glyphDrawable(iconCode), drawables[1], drawables[2], drawables[3])
    }

    /** Puts the icon-font glyph [iconCode] after the text; null or empty removes it. */
    fun setTextDrawableEnd(iconCode: String?) {
        val drawables = TextViewCompat.getCompoundDrawablesRelative(this)
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], glyphDrawable(iconCode), drawables[3])
    }

    /** Tints every compound drawable with [color]. */
    fun setCompoundDrawableColor(color: Int) {
        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(color))
    }

    private fun glyphDrawable(iconCode: String?): Drawable? =
        if (iconCode.isNullOrEmpty()) null else GlyphDrawable(iconCode, textSize, currentTextColor)

    companion object {
        private val SIZE_DIMENS = intArrayOf(
            R.dimen.sushi_textsize_050, R.dimen.sushi_textsize_100, R.dimen.sushi_textsize_200,
            R.dimen.sushi_textsize_300, R.dimen.sushi_textsize_400, R.dimen.sushi_textsize_500,
            R.dimen.sushi_textsize_600, R.dimen.sushi_textsize_700, R.dimen.sushi_textsize_800,
            R.dimen.sushi_textsize_900,
        )

        /** The same steps in sp as the sushi_textsize dimens. */
        private val SIZE_SP = floatArrayOf(10f, 11f, 12f, 13f, 14f, 16f, 18f, 20f, 24f, 28f)

        /**
         * The font weight of each tens digit, as toTextSizeType counts them: 1 light, 2 regular, 3 medium,
         * 4 semibold, 5 bold, 6 extrabold, 7 black; 0 standing for regular.
         */
        private val WEIGHTS = intArrayOf(400, 300, 400, 500, 600, 700, 800, 900)

        /** The dimen resource of the size step of [type] (its units digit). */
        @JvmStatic
        fun getTextSizeRes(type: Int): Int = SIZE_DIMENS[type % 10]

        @JvmStatic
        fun getTextSizeDimen(type: Int): Int = getTextSizeRes(type)

        @JvmStatic
        fun getDimenRes(type: Int): Int = getTextSizeRes(type)

        /** The text size of [type] in sp. */
        @JvmStatic
        fun textSizeFor(type: Int): Float = SIZE_SP[type % 10]

        /** The typeface of the weight of [type] (its tens digit). */
        @JvmStatic
        fun getTypeface(type: Int): Typeface =
            Typeface.create(Typeface.SANS_SERIF, WEIGHTS[(type / 10).coerceIn(0, WEIGHTS.size - 1)], false)
    }
}
