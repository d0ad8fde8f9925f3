package com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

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

    /** The page whose dot is marked; follows the pager given to [attachToPager]. */
    var selectedPosition: Int = 0
        private set

    private var pager: ViewPager? = null

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            selectedPosition = position
            invalidate()
        }
    }

    /** Follows [viewPager]'s pages from now on, marking [position] until the pager moves. */
    fun attachToPager(viewPager: ViewPager, position: Int) {
        pager?.removeOnPageChangeListener(pageListener)
        pager = viewPager
        viewPager.addOnPageChangeListener(pageListener)
        selectedPosition = position
        invalidate()
    }
}
