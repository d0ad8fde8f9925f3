package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.view.View
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoConfig
import com.zomato.ui.lib.organisms.snippets.video.utils.ExoPlayerWrapper
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import java.util.Observable
import java.util.Observer

/**
 * The view model of one video snippet: the video it shows, the player that plays it and the
 * view it plays in. The thumbnail ([placeholderVisibility]) stays until playback starts and
 * comes back when the video ends; the player follows the app-wide sound setting.
 */
abstract class BaseVideoVM : ExoPlayerWrapper.PlaybackListener, Observer {

    /** The view that holds the video's player view. */
    interface MediaContainer {
        fun getPlayerView(): View?
    }

    var videoData: BaseVideoData? = null
    var mediaContainer: MediaContainer? = null
    var placeholderVisibility: Int = View.VISIBLE
    var isBuffering: Boolean = false

    /** Setting a player hooks this view model to its events and to the sound setting. */
    var exoPlayerWrapper: ExoPlayerWrapper? = null
        set(value) {
            field = value
            value ?: return
            value.setMuted(VideoPreferences.isMuted)
            registerPlaybackObserver()
            registerPreferenceObserver()
        }

    abstract fun registerPlaybackObserver(): Unit?
    abstract fun registerPreferenceObserver()
    abstract fun unregisterPreferenceObserver()
    abstract fun onRecycled()

    fun getVideoConfig(): VideoConfig? = videoData?.snippetVideoConfig

    open fun setItem(data: BaseVideoData?) {
        videoData = data
    }

    /** A video that autoplays starts when it comes into view; any video pauses when it leaves. */
    open fun onVisibilityChanged(isVisibleToUser: Boolean) {
        if (!isVisibleToUser) exoPlayerWrapper?.pause()
        else if (getVideoConfig()?.autoplay == 1) exoPlayerWrapper?.play()
    }

    fun togglePlayPause() {
        exoPlayerWrapper?.let { if (it.isPlaying()) it.pause() else it.play() }
    }

    fun updateUi(enabled: Boolean) {
        mediaContainer?.getPlayerView()?.isEnabled = enabled
    }

    fun release() {
        unregisterPreferenceObserver()
        exoPlayerWrapper?.release()
        exoPlayerWrapper = null
    }

    override fun onPlayingStateChanged(isPlaying: Boolean) {
        if (isPlaying) placeholderVisibility = View.GONE
    }

    override fun onBufferingStateChanged(isBuffering: Boolean) {
        this.isBuffering = isBuffering
    }

    override fun videoPlaybackEnded() {
        placeholderVisibility = View.VISIBLE
    }

    /** The sound setting changed ([arg] = sound on). */
    override fun update(o: Observable?, arg: Any?) {
        (arg as? Boolean)?.let { exoPlayerWrapper?.setMuted(!it) }
    }
}
