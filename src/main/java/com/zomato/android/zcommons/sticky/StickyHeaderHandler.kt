package com.zomato.android.zcommons.sticky

/** Handles a list's sticky headers for a page. */
class StickyHeaderHandler {
    /** The page whose list has sticky headers. */
    interface Listener {
        fun hasStickySnippet(): Boolean = false
    }
}
