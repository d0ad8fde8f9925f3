/*
 * Turns the repository's playlist response into screen state for a full-screen video player and
 * passes player callbacks on. The title, items, footer and status values are all mapped from the
 * one repository.playlistData source, so they update together whenever it changes. Callbacks from
 * the video snippet views either publish one-shot events for the screen to observe (deeplinks,
 * playback end, snippet selection) or forward tracking lists to VideoV14EventsTracker. The
 * repository's network call is cancelled when the view model is cleared.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.watch.VideoV14EventsTracker
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2

class FullScreenVideoPlayer2ViewModel(val repository: FullScreenVideoPlayer2Repository) : ViewModel(), ZVideoTextSnippetType2.VideoTextSnippetType2Interaction {

    val overlayData = NitroOverlayData()
    val titleData = repository.playlistData.map {
        it?.data?.title
    }
    val itemsData = repository.playlistData.map {
        it?.data?.items?.let(::prepareSnippetFullData)
    }
    val footerData = repository.playlistData.map {
        it?.data?.bottomSnippet
    }
    /**
     * Takes the first entry of videoSnippetData that is a ZVideoSnippetDataType30 and exposes its
     * ztoroData. If there is no such entry, or no data yet, the value is null.
     */
    val statusData = repository.playlistData.map {
       (it?.data?.videoSnippetData?.firstOrNull { it is ZVideoSnippetDataType30 } as? ZVideoSnippetDataType30)
           ?.ztoroData
    }

    /**
     * Fired with a null payload, so observers react to the event itself rather than to a value.
     */
    val playbackEndedEvent = SingleLiveEvent<Void?>()
    val deeplinkEvent = SingleLiveEvent<String?>()
    val snippetSelectionEvent = SingleLiveEvent<Pair<VideoTextSnippetDataType2, ZExoSeekbar.ExoSeekbarListener>>()

    /**
     * Share data is returned only after the playlist load has succeeded. A resource in any other
     * status gives null, even if it carries data.
     */
    fun currentShareData(): ShareData? = repository.playlistData.value
        .takeIf { it.status == Resource.Status.SUCCESS }
        ?.data?.shareData

    /**
     * A null url is dropped, but an empty string is still published, unlike in onButtonClicked.
     */
    override fun fireDeeplink(url: String?) {
        url?.let {
            deeplinkEvent.value = url
        }
    }

    /**
     * Always returns true after posting the event.
     */
    override fun videoPlaybackEnded(): Boolean {
        playbackEndedEvent.value = null
        return true
    }

    public override fun onCleared() {
        // Cancels the repository's pending call, if there is one, before the base cleanup runs.
        repository.call?.cancel()
        super.onCleared()
    }

    override fun onVideoThresholdReached(data: ActionItemData?) {
    }

    override fun trackViewEvents(trackingData: List<TrackingData>?) {
        VideoV14EventsTracker.trackEvents(trackingData)
    }

    override fun trackClickEvents(trackingData: List<TrackingData>?) {
        VideoV14EventsTracker.trackEvents(trackingData)
    }

    override fun emitSnippetSelection(
        data: VideoTextSnippetDataType2,
        seekbar: ZExoSeekbar.ExoSeekbarListener
    ) {
        // Sends the snippet and its seekbar listener as one pair, so the observer gets both in a
        // single event.
        snippetSelectionEvent.value = data to seekbar
    }

    override fun trackPlaybackEvents(
        eventStart: List<TrackingData>?,
        eventEnd: List<TrackingData>?
    ) {
        VideoV14EventsTracker.trackPlaybackEvents(eventStart, eventEnd)
    }

    override fun trackSeekEvents(
        video: ZExoSeekbar.ExoSeekbarListener,
        seekInitiatedAt: Long,
        seekedTo: Long,
        trackingData: List<TrackingData>?
    ) {
        VideoV14EventsTracker.trackSeekEvents(video, seekInitiatedAt, seekedTo, trackingData)
    }

    override fun trackResolutionEvents(
        changedAt: Long,
        resolution: String,
        trackingData: List<TrackingData>?
    ) {
        VideoV14EventsTracker.trackResolutionEvents(changedAt, resolution, trackingData)
    }

    // Only the second list is tracked.
    override fun trackSecondaryEvents(trackingData: List<TrackingData>?, videoTrackingData: List<TrackingData>?) {
        VideoV14EventsTracker.trackSecondaryEvents(videoTrackingData)
    }

    override fun trackTimedEvents(pos: Long, timedMarkers: List<TrackingData>?) {
        VideoV14EventsTracker.trackTimedEvents(pos, timedMarkers)
    }

    override fun onFullScreenClicked(video: BaseVideoData, playbackInfo: PlaybackInfo) {
    }

    override fun onButtonClicked(item: ActionItemData?) {
        // Only a DeeplinkActionData action gives a url here. A null item, any other action type or
        // an empty url publishes nothing.
        val url = (item?.actionData as? DeeplinkActionData)?.url
        url?.takeIf { it.isNotEmpty() }?.let {
            deeplinkEvent.value = it
        }
    }

    override fun trackSnippetEvents(
        vT3: ZExoSeekbar.ExoSeekbarListener,
        impression: List<TrackingData>?,
        view: List<TrackingData>?
    ) {
        VideoV14EventsTracker.trackSnippetEvents(vT3, impression, view)
    }
}
