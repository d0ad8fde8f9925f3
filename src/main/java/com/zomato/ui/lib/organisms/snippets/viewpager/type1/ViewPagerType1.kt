package com.zomato.ui.lib.organisms.snippets.viewpager.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator

/** A pager that moves to its next page on its own, with page dots ([pagerIndicator]) under it. */
class ViewPagerType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var viewPager: ViewPager? = ViewPager(context).also { addView(it) }

    var pagerIndicator: OverflowPagerIndicator? = OverflowPagerIndicator(context).also { addView(it) }

    lateinit var pagerAdapter: PagerAdapter

    /** Set when the pager has gone back from the last page to the first. */
    var wrapped: Boolean = false

    init {
        orientation = VERTICAL
    }
}
