/*
 * Turns each video-page event into a UiKitTracker.trackEvent call with an event type string and an
 * optional payload map. Most methods go through track, which wraps the server's TrackingData list
 * with BaseTrackingData.fromTrackingDataList. The three methods that also take CleverTap lists
 * instead build a BaseTrackingData by hand, setting both lists. positionOf puts the seekbar's
 * progress and duration into the payload.
 */
package com.library.zomato.ordering.watch

import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar

/**
 * The video pages' events: each sends the tracking events the server gave for it, with the
 * player's position (ms) or the change that happened as extra payload.
 */
object VideoV14EventsTracker {

    /**
     * The payload defaults to null, so tap, play and pause events carry no extra fields.
     */
    private fun track(list: List<TrackingData>?, eventType: String, payload: Map<String, Any?>? = null) =
        UiKitTracker.trackEvent(BaseTrackingData.fromTrackingDataList(list), eventType, payload)

    /**
     * Each call reads progress and duration afresh from the seekbar; trackSnippetEvents calls it
     * once per event.
     */
    private fun positionOf(seekbar: ZExoSeekbar.ExoSeekbarListener) =
        mapOf("position" to seekbar.progress, "duration" to seekbar.duration)

    /**
     * Sends the same type, tap, as trackSecondaryEvents; only the tracking list passed in differs.
     */
    @JvmStatic
    fun trackEvents(trackingData: List<TrackingData>?) = track(trackingData, "tap")

    @JvmStatic
    fun trackPlaybackEvents(eventStart: List<TrackingData>?, eventEnd: List<TrackingData>?) {
        // Both lists are sent on every call, in this order: start as play, then end as pause.
        track(eventStart, "play")
        track(eventEnd, "pause")
    }

    /**
     * The payload is the seekbar's position and duration plus seek_from and seek_to. For example,
     * a seek from 5000 to 15000 gives seek_from 5000 and seek_to 15000 next to the seekbar's
     * current progress.
     */
    @JvmStatic
    fun trackSeekEvents(video: ZExoSeekbar.ExoSeekbarListener, seekInitiatedAt: Long, seekedTo: Long, trackingData: List<TrackingData>?) =
        track(trackingData, "seek", positionOf(video) + mapOf("seek_from" to seekInitiatedAt, "seek_to" to seekedTo))

    /**
     * The position here is changedAt as passed in, not read from a seekbar.
     */
    @JvmStatic
    fun trackResolutionEvents(changedAt: Long, resolution: String, trackingData: List<TrackingData>?) =
        track(trackingData, "resolution_change", mapOf("position" to changedAt, "resolution" to resolution))

    @JvmStatic
    fun trackSecondaryEvents(trackingData: List<TrackingData>?) = track(trackingData, "tap")

    /** The markers the playback passed at [pos]. */
    @JvmStatic
    fun trackTimedEvents(pos: Long, timedMarkers: List<TrackingData>?) = track(timedMarkers, "timed", mapOf("position" to pos))

    /**
     * The impression event goes before the view event, and each carries its own freshly read
     * position.
     */
    @JvmStatic
    fun trackSnippetEvents(seekbar: ZExoSeekbar.ExoSeekbarListener, impression: List<TrackingData>?, view: List<TrackingData>?) {
        track(impression, "impression", positionOf(seekbar))
        track(view, "view", positionOf(seekbar))
    }

    @JvmStatic
    fun trackCollectionItemClick(source: String, trackingData: List<TrackingData>?) =
        track(trackingData, "tap", mapOf("source" to source))

    /**
     * Builds the tracking data directly so the CleverTap list travels with the server list; source
     * goes in the payload.
     */
    @JvmStatic
    fun trackCollectionItemPlay(source: String, trackingData: List<TrackingData>?, cleverTapTrackingData: List<TrackingData>?) =
        UiKitTracker.trackEvent(
            BaseTrackingData().apply {
                trackingDataList = trackingData
                cleverTapTrackingDataList = cleverTapTrackingData
            },
            "play", mapOf("source" to source)
        )

    /** The show page's play button started the show's first video. */
    @JvmStatic
    fun trackPlayFirstVideo(trackingData: List<TrackingData>?, cleverTapTrackingData: List<TrackingData>?) =
        UiKitTracker.trackEvent(
            BaseTrackingData().apply {
                trackingDataList = trackingData
                cleverTapTrackingDataList = cleverTapTrackingData
            },
            "play"
        )

    /** A tap on the full-screen player, with where the playback stood. */
    @JvmStatic
    fun trackClick(seekbar: ZExoSeekbar.ExoSeekbarListener?, trackingData: List<TrackingData>?, cleverTapTrackingData: List<TrackingData>?) =
        UiKitTracker.trackEvent(
            BaseTrackingData().apply {
                // With a null seekbar, the payload passed below is null rather than an empty map.
                trackingDataList = trackingData
                cleverTapTrackingDataList = cleverTapTrackingData
            },
            "tap", seekbar?.let { positionOf(it) }
        )
}
