package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.DefaultTimeBar

/** The seekbar under a video: shows where playback stands, how far it has buffered, and marked moments. */
class ZExoSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DefaultTimeBar(context, attrs) {

    /** A seekbar state: the playback [progress], the [bufferedPosition] and the [duration], in ms. */
    data class ExoSeekbarListener(val progress: Long, val bufferedPosition: Long, val duration: Long)

    /** Moments of the video (ms) marked on the bar. */
    class SeekbarMarkers(val timesMs: LongArray)
}
