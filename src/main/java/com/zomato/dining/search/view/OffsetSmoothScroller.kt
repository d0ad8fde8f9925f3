package com.zomato.dining.search.view

/** The search page scrolls a row to the top of its list with the ordering library's scroller. */
typealias OffsetSmoothScroller = com.library.zomato.ordering.home.OffsetSmoothScroller
