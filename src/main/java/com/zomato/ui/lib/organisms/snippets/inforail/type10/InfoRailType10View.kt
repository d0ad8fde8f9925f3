/*
 * Hosts a single ViewPager2 that fills the whole frame; the view adds nothing else, so callers
 * give the pager its adapter and pages.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type10

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

/** Info rail type 10: its rail pages in a [viewPager]. */
class InfoRailType10View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The pager is built and added in one step during construction, so it exists before any caller
     * reads it.
     */
    val viewPager: ViewPager2 = ViewPager2(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
}
