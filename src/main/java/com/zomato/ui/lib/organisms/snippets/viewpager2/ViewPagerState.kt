package com.zomato.ui.lib.organisms.snippets.viewpager2

/** The last scroll state (ViewPager2.SCROLL_STATE_*) a pager wrote back into its data. */
interface ViewPagerState {
    var pagerScrollState: Int?
}
