package com.zomato.ui.atomiclib.utils.video.toro

import android.view.View
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

/**
 * A row of a [Container] (its view holder) that plays a video. The container starts the rows it
 * selects when scrolling stops and pauses the others.
 */
interface ToroPlayer {
    /** The view the video shows in; its share on screen decides whether the row [wantsToPlay]. */
    val playerView: View

    /** Where the video stands now. */
    val currentPlaybackInfo: PlaybackInfo

    /** The row's adapter position: the key its [PlaybackInfo] is kept under. */
    val playerOrder: Int

    /** Prepares the player to start from [playbackInfo]. */
    fun initialize(container: Container, playbackInfo: PlaybackInfo)

    fun play()

    fun pause()

    fun isPlaying(): Boolean

    fun release()

    /** Whether the row may play: by default when at least [MIN_VISIBLE_FRACTION] of its view shows. */
    fun wantsToPlay(): Boolean = visibleFraction(playerView) >= MIN_VISIBLE_FRACTION

    companion object {
        const val MIN_VISIBLE_FRACTION = 0.65f

        /** Share (0..1) of [view]'s area that is on screen. */
        @JvmStatic
        fun visibleFraction(view: View): Float {
            val area = view.width.toFloat() * view.height
            if (area <= 0f || !view.isShown) return 0f
            val rect = android.graphics.Rect()
            if (!view.getGlobalVisibleRect(rect)) return 0f
            return rect.width().toFloat() * rect.height() / area
        }
    }
}
