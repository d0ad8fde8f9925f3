/*
 * Drives one full-screen video on top of the base all-controls view model. setupPlayer builds a
 * fresh ExoPlayer for each item, attaches it to the given player view and starts it. Touch
 * listeners for the two halves seek through seekBy, and the three visibility getters all return
 * the base's effective controls visibility. When playback ends, it asks the page view model, held
 * weakly, to show the next item.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsAnimationHelper
import com.zomato.ui.lib.organisms.snippets.video.utils.ExoPlayerWrapper
import java.lang.ref.WeakReference

/**
 * The full-screen player's video: plays a [FullScreenVideoPlayer1Data] in the page's player view; a tap
 * on the left or right half seeks 10 s back or forward, and an ended video moves the page to its next one.
 */
class FullScreenVideoPlayer1VM(private val pageViewModelRef: WeakReference<FullScreenVideoPlayer1PageVM?>) :
    NonContainerVideoAllControlsType1VM(null) {

    /** Plays [data] in a new player drawn in [playerView], from [playbackInfo]'s position. */
    fun setupPlayer(playerView: PlayerView, data: FullScreenVideoPlayer1Data, playbackInfo: PlaybackInfo) {
        // Frees the previous player before building a new one, so switching videos does not leave
        // two players alive.
        exoPlayerWrapper?.release()
        val player = ExoPlayer.Builder(playerView.context).build()
        // A null url leaves the player with no media item set.
        data.url?.let { player.setMediaItem(MediaItem.fromUri(it)) }
        // Seeks before prepare so playback starts at the saved time; for example, 42000 ms resumes
        // 42 s in.
        player.seekTo(playbackInfo.time)
        player.prepare()
        setItem(data)
        exoPlayerWrapper = ExoPlayerWrapper(player)
        attachPlayerView(playerView)
        resumePlayback()
    }

    fun resumePlayback() {
        exoPlayerWrapper?.play()
        videoData?.isPlaying = true
    }

    fun attachPlayerView(playerView: PlayerView) {
        playerView.player = exoPlayerWrapper?.playerHolder?.player
        exoPlayerWrapper?.setPlayerView(playerView)
    }

    private fun seekBy(offsetMs: Long) {
        // Without a wrapper or its playback info, no seek happens.
        val position = exoPlayerWrapper?.getLatestPlaybackInfo()?.time ?: return
        // Clamped at zero: a back tap at 4000 ms lands at 0, not at -6000.
        seekTo((position + offsetMs).coerceAtLeast(0L))
        (controlsHelper as? ControlsAnimationHelper)?.showSeek(offsetMs > 0)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun seekListener(offsetMs: Long) = View.OnTouchListener { _, event ->
        if (event.actionMasked == MotionEvent.ACTION_UP) seekBy(offsetMs)
        // Returning true consumes every touch, so the view's own touch and click handling never
        // runs.
        true
    }

    /**
     * Seeks fire on ACTION_UP only, so each tap seeks once.
     */
    val leftTouchListener: View.OnTouchListener = seekListener(-SEEK_MS)
    val rightTouchListener: View.OnTouchListener = seekListener(SEEK_MS)

    /** The controls' visibility as shown (the base's [controlsVisibility] once controls can show). */
    @JvmName("shownControlsVisibility")
    fun getControlsVisibility(): Int = getEffectiveControlsVisibility()

    fun getBottomControlsVisibility(): Int = getEffectiveControlsVisibility()

    fun getTopControlsVisibility(): Int = getEffectiveControlsVisibility()

    val markerData get() = getSeekbarMarkers()

    val seekbarData get() = getSeekbarProgress()

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        videoData?.isPlaying = false
        val page = pageViewModelRef.get() ?: return
        // Advances only when a next item exists: with 3 items, index 0 or 1 moves on and index 2
        // stops. A page reference that has been cleared ends the method above.
        if (page.currentIndex < (page.pageData?.items?.size ?: 0) - 1) page.showVideo(page.currentIndex + 1)
    }

    private companion object {
        /**
         * 10 000 ms per tap, in either direction.
         */
        const val SEEK_MS = 10_000L
    }
}
