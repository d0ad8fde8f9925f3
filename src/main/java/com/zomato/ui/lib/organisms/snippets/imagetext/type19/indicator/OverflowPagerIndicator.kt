package com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The page dots under a pager; [animatedOffset] shifts them while the pager scrolls past the dots shown. */
class OverflowPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var animatedOffset: Int = 0

    /** Back to the first page: no offset. */
    fun reset() {
        animatedOffset = 0
        invalidate()
    }
}
