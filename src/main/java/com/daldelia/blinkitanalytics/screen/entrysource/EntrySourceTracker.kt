package com.daldelia.blinkitanalytics.screen.entrysource

/** The source the user entered the current quick-delivery flow from, sent with its events. */
object EntrySourceTracker {
    var entrySource: String? = null

    /** The entry source to send: the one last set, or null when none is known. */
    fun resolveEntrySource(): String? = entrySource
}
