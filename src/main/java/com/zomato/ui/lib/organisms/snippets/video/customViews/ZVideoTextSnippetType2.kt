/*
 * Binds VideoTextSnippetDataType2 to the shared video frame of BaseVideoSnippetView. setData keeps
 * the data and hands its video and thumbnail to bindVideo with audio focus and keep-screen-on both
 * off. Clicks go through a SnippetClickListener built with this view. The screen's callbacks
 * arrive through the nested interaction interface, whose click default passes a selection on to
 * emitSnippetSelection.
 */
package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2

/** Video text snippet type 2: the video of its data under its thumbnail; a tap goes to the [interaction] with where playback is. */
class ZVideoTextSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVideoSnippetView(context, attrs, defStyleAttr), DataBindable<VideoTextSnippetDataType2> {

    /**
     * Apart from the click method, every member has no body, so a screen implementing this must
     * supply all the tracking, deeplink, threshold and full-screen callbacks.
     */
    interface VideoTextSnippetType2Interaction {
        /** A tap on a snippet that has its video's seekbar selects that snippet. */
        fun onVideoTextSnippetType2Clicked(data: VideoTextSnippetDataType2?, seekbarListener: ZExoSeekbar.ExoSeekbarListener?) {
            // Both values must be non-null; when either is null the tap is dropped and nothing is
            // emitted.
            if (data != null && seekbarListener != null) emitSnippetSelection(data, seekbarListener)
        }

        fun fireDeeplink(url: String?)

        /** True when the screen handles the end of playback. */
        fun videoPlaybackEnded(): Boolean

        fun onVideoThresholdReached(data: ActionItemData?)

        fun trackViewEvents(trackingData: List<TrackingData>?)

        fun trackClickEvents(trackingData: List<TrackingData>?)

        fun emitSnippetSelection(data: VideoTextSnippetDataType2, seekbar: ZExoSeekbar.ExoSeekbarListener)

        fun trackPlaybackEvents(eventStart: List<TrackingData>?, eventEnd: List<TrackingData>?)

        fun trackSeekEvents(video: ZExoSeekbar.ExoSeekbarListener, seekInitiatedAt: Long, seekedTo: Long, trackingData: List<TrackingData>?)

        fun trackResolutionEvents(changedAt: Long, resolution: String, trackingData: List<TrackingData>?)

        fun trackSecondaryEvents(trackingData: List<TrackingData>?, videoTrackingData: List<TrackingData>?)

        fun trackTimedEvents(pos: Long, timedMarkers: List<TrackingData>?)

        fun onFullScreenClicked(video: BaseVideoData, playbackInfo: PlaybackInfo)

        fun onButtonClicked(item: ActionItemData?)

        fun trackSnippetEvents(vT3: ZExoSeekbar.ExoSeekbarListener, impression: List<TrackingData>?, view: List<TrackingData>?)
    }

    var interaction: VideoTextSnippetType2Interaction? = null

    /**
     * A read-only view of the base class's videoVM, which only setupVideoVMInteraction sets.
     * Before that it is null, and setData then shows the thumbnail but binds no video.
     */
    val viewModel: VideoAllControlsType1VM? get() = videoVM

    /**
     * Holds the data last passed to setData, null included; only setData writes it.
     */
    var currentData: VideoTextSnippetDataType2? = null
        private set

    init {
        // The click listener is set once, here; a later setOnClickListener call would replace it.
        setOnClickListener(SnippetClickListener(this, 18))
    }

    /**
     * currentData is stored before bindVideo, so it matches the new data even when bindVideo
     * returns early. That happens with no view model, or with an empty or already bound url, in
     * which case the player is kept and only the thumbnail and item update.
     */
    override fun setData(data: VideoTextSnippetDataType2?) {
        currentData = data
        bindVideo(data?.videoData, data?.imageData, false, false)
    }
}
