package com.zomato.android.zcommons.utils

import com.zomato.android.zcommons.tracking.ZCommonsTracker

/**
 * State of the auto-suggestion page's nudges: where the glow was first seen (its offsets in the
 * page and in its rail).
 */
object BaseAutoSuggestionsManager {
    @JvmStatic
    var firstImpressionGlobalOffset: Int = -1

    @JvmStatic
    var firstImpressionRailOffset: Int = -1

    /** A CTA was tapped; nothing here asks about it later, so nothing is kept. */
    @JvmStatic
    fun markCtaClicked(key: String) {
    }

    @JvmStatic
    fun isGlowActive(startTime: Long): Boolean = ViewAnimationUtils.isGlowActive(startTime)

    @JvmStatic
    fun trackGlowEvent(eventName: String, key: String, text: String?, value1: String?, value2: String?) {
        ZCommonsTracker.trackEvent(eventName, key, text, value1, value2)
    }
}
