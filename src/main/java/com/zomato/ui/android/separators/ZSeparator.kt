package com.zomato.ui.android.separators

import android.content.Context
import android.util.AttributeSet

/** The separator line older layouts name here; it is the atomic [com.zomato.ui.atomiclib.atom.ZSeparator]. */
open class ZSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.zomato.ui.atomiclib.atom.ZSeparator(context, attrs, defStyleAttr)
