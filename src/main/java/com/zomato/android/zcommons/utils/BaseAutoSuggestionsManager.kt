package com.zomato.android.zcommons.utils

import com.zomato.android.zcommons.tracking.ZCommonsTracker

/**
 * State of the auto-suggestion page's nudges: which CTAs were clicked, and where the glow was
 * first seen (its offsets in the page and in its rail).
 */
object BaseAutoSuggestionsManager {
    private val clickedCtas = HashSet<String>()

    @JvmStatic
    var firstImpressionGlobalOffset: Int = -1

    @JvmStatic
    var firstImpressionRailOffset: Int = -1

    @JvmStatic
    fun markCtaClicked(key: String) {
        clickedCtas.add(key)
    }

    @JvmStatic
    fun isCtaClicked(key: String): Boolean = clickedCtas.contains(key)

    @JvmStatic
    fun isGlowActive(startTime: Long): Boolean = ViewAnimationUtils.isGlowActive(startTime)

    @JvmStatic
    fun trackGlowEvent(eventName: String, key: String, text: String?, value1: String?, value2: String?) {
        ZCommonsTracker.trackEvent(eventName, key, text, value1, value2)
    }
}
