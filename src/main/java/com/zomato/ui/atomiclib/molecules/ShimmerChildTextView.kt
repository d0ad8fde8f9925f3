package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A text line of a loading skeleton: grey and rounded like ShimmerChildView, and able to show a
 * text (e.g. a phrase shown while loading).
 */
open class ShimmerChildTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : ZTextView(context, attrs, defStyleAttr) {

    init {
        if (background == null) background = ShimmerChildView.skeletonBlock(this)
    }
}
