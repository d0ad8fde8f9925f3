package com.daldelia.blinkitanalytics.screen

/** Remembers whether one screen's visit was already tracked, so it is sent once. */
class TrackScreenManager {
    @JvmField
    var getScreenVisitTracked: Boolean = false
}
