package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener

/** The seekbar under a video: shows where playback stands, how far it has buffered, and marked moments. */
class ZExoSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DefaultTimeBar(context, attrs) {

    /** A seekbar state: the playback [progress], the [bufferedPosition] and the [duration], in ms. */
    data class ExoSeekbarListener(val progress: Long, val bufferedPosition: Long, val duration: Long)

    /** Moments of the video (ms) marked on the bar. */
    class SeekbarMarkers(val timesMs: LongArray)

    /** The scrub listener of the controls set by [setScrubInteraction], replaced when another is set. */
    private var scrubListener: TimeBar.OnScrubListener? = null

    /** The markers, playback state and drag listener last set, as properties. */
    var markerData: SeekbarMarkers? = null
        @JvmName("assignMarkerData") set(value) {
            field = value
            setMarkerData(value)
        }

    var seekbarData: ExoSeekbarListener? = null
        @JvmName("assignSeekbarData") set(value) {
            field = value
            setSeekbarData(value)
        }

    var scrubInteraction: VideoControlsListener? = null
        @JvmName("assignScrubInteraction") set(value) {
            field = value
            setScrubInteraction(value)
        }

    /** Marks [markers]' moments on the bar; null clears them. */
    fun setMarkerData(markers: SeekbarMarkers?) {
        val times = markers?.timesMs
        setAdGroupTimesMs(times, times?.let { BooleanArray(it.size) }, times?.size ?: 0)
    }

    /** Shows the playback state [data] (position, buffered position, duration); null leaves the bar as it is. */
    fun setSeekbarData(data: ExoSeekbarListener?) {
        data ?: return
        setDuration(data.duration)
        setPosition(data.progress)
        setBufferedPosition(data.bufferedPosition)
    }

    /**
     * Lets the user's drag seek the video of [interaction]: the drag's start and end are told to it, the
     * moving position updates its time text, and letting go seeks there (a cancelled drag does not seek).
     */
    fun setScrubInteraction(interaction: VideoControlsListener?) {
        scrubListener?.let { removeListener(it) }
        scrubListener = interaction?.let {
            object : TimeBar.OnScrubListener {
                override fun onScrubStart(timeBar: TimeBar, position: Long) {
                    it.onSeekbarTouchStarted()
                }

                override fun onScrubMove(timeBar: TimeBar, position: Long) {
                    it.onSeekPositionChanged(position)
                }

                override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                    if (!canceled) it.seekTo(position)
                    it.onSeekbarTouchEnded()
                }
            }.also { listener -> addListener(listener) }
        }
    }
}
