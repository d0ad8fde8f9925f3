package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet

/**
 * An icon-font glyph that remembers its normal colour in [defaultColor], so a press can dim it and
 * a release restore it (IconFontTouchListener).
 */
open class IconFont @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : ZIconFontTextView(context, attrs, defStyleAttr) {

    @JvmField
    var defaultColor: Int = currentTextColor
}
