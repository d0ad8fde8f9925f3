package com.zomato.ui.lib.organisms.snippets.viewpager2.indicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

/** A pager's page indicator, drawn on [backgroundShape] (its dots are in no file). */
class ViewPager2OverflowIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The indicator's background, whose corners are rounded once its height is known. */
    val backgroundShape = GradientDrawable().also { background = it }
}
