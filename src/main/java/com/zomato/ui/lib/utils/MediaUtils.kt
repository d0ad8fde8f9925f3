package com.zomato.ui.lib.utils

/**
 * Media playback contracts of the snippets.
 */
object MediaUtils {

    /**
     * Marks a class that supplies the data specs media is played from. No caller invokes a member
     * through this type, so it declares none.
     */
    interface DataSpecProvider

    /** Told how long a piece of media was played, for the scratch app it belongs to. */
    interface MediaEventListener {
        fun onMediaEvent(playedMs: Long, scratchAppId: String?)
    }
}
