package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetView

/** The multi carousel snippet: a [BaseViewPagerSnippetView] whose pager is its [carouselView]. */
class MultiCarouselSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseViewPagerSnippetView(context, attrs, defStyleAttr) {

    val carouselView: ViewPager
        get() = viewPager
}

/** The same snippet, as the routers name it. */
typealias MultiCarouselSnippetView = MultiCarouselSnippet
