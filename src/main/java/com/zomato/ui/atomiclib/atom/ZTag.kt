package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet

/**
 * A small label with a coloured background, shown next to titles.
 */
open class ZTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : ZTextView(context, attrs, defStyleAttr)
