package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame of a list snippet, which snippet views are drawn in.
 */
open class SnippetItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
