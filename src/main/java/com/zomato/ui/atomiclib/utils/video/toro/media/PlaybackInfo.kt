package com.zomato.ui.atomiclib.utils.video.toro.media

import java.io.Serializable

/**
 * Where a video stood when it was last paused: [time] is the playback position in milliseconds
 * (0 for a video not played yet) and [isMuted] whether its sound was off. A player resumes from it.
 */
data class PlaybackInfo(
    var time: Long = 0L,
    var isMuted: Boolean = true
) : Serializable {

    /** The playback position in milliseconds, under the name the story pages read it by. */
    val position: Long get() = time
}
