package com.zomato.ui.lib.organisms.snippets.viewpager.base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator

/**
 * A pager snippet that moves through its pages on its own: [viewPager] with page dots
 * ([indicator]) under it; [currentPage] is the page the next step moves to.
 */
open class BaseViewPagerSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val viewPager: ViewPager = ViewPager(context).also { addView(it) }

    val indicator: OverflowPagerIndicator = OverflowPagerIndicator(context).also { addView(it) }

    var currentPage: Int = 0

    init {
        orientation = VERTICAL
    }
}
