package com.daldelia.blinkitanalytics.screen

/** A screen whose visit analytics tracks: what it is, when its visit counts, and what goes with it. */
interface ScreenTrackingProvider {
    val screenType: ScreenType
    val screenVisitTrackMode: ScreenVisitTrackMode

    /** Tracking meta of the screen's snippets, sent with its page meta; null when there is none. */
    fun snippetTrackingMetaMap(): Map<String, Any?>?

    /** The name of the entry the user opened the screen from; null when unknown. */
    fun pageEntryName(): String?
}
