package com.zomato.android.zcommons.sticky

/** Hooks of a page whose list has sticky headers. */
object StickyHeaderHelper {
    /** Told the sticky header changed. */
    interface Listener
    /** Told a sticky item scrolled in or out. */
    interface StickyListener
    /** Asked for the sticky header's data. */
    interface Callback
}
