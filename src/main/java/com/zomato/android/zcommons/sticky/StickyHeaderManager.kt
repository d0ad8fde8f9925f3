package com.zomato.android.zcommons.sticky

import android.widget.FrameLayout

/** Places a list's sticky header in the page's container. */
class StickyHeaderManager {
    /** The page that holds the sticky header. */
    interface Listener {
        /** The container the sticky header is drawn in; null when the page has none. */
        fun getStickyHeaderContainer(): FrameLayout?
    }
}
