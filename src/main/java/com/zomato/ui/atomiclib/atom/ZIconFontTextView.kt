package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * Shows one icon-font glyph as its text (the glyph code is set as the text), centred.
 */
open class ZIconFontTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        includeFontPadding = false
    }

    /** Shows [iconData]'s glyph; hidden without one. */
    fun setData(iconData: IconData?) = AtomicViewUtils.setIconData(this, iconData)

    /** Shows the icon of [buttonData] (its prefix icon). */
    fun setData(buttonData: ButtonData?) = setData(buttonData?.prefixIcon)
}
