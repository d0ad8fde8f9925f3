package com.daldelia.blinkitanalytics.screen

/**
 * When a screen's visit is tracked: [AUTO] as soon as the screen is first shown, [MANUAL] once
 * its page tracking meta arrived.
 */
enum class ScreenVisitTrackMode {
    AUTO,
    MANUAL
}
