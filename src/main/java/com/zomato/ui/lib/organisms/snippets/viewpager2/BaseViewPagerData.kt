package com.zomato.ui.lib.organisms.snippets.viewpager2

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Data of a pager snippet: its pages and where the pager stands ([currentPosition]) and goes next
 * ([nextPosition]) when it scrolls by itself ([enableAutoScroll]).
 */
interface BaseViewPagerData {
    val items: List<UniversalRvData>?
    var currentPosition: Int
    var nextPosition: Int
    var enableAutoScroll: Boolean
}
