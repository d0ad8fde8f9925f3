package com.zomato.ui.lib.organisms.snippets.video.utils

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One ExoPlayer as a video view model drives it: play, pause, seek, mute, and the playing,
 * buffering and ended events passed on to [eventDispatcher]'s listeners.
 */
class ExoPlayerWrapper(player: ExoPlayer) : Player.Listener {

    /** Hears the player's state changes. */
    interface PlaybackListener {
        fun onPlayingStateChanged(isPlaying: Boolean)
        fun onBufferingStateChanged(isBuffering: Boolean)
        fun videoPlaybackEnded()
    }

    class PlayerHolder(var player: ExoPlayer?)

    class EventDispatcher {
        val listeners: MutableList<PlaybackListener> = CopyOnWriteArrayList()
    }

    val playerHolder = PlayerHolder(player)
    val eventDispatcher = EventDispatcher()

    init {
        player.addListener(this)
    }

    private var view: android.view.View? = null

    /** The view the player draws into, once one is attached. */
    fun getPlayerView(): android.view.View? = view

    fun setPlayerView(playerView: android.view.View?) {
        view = playerView
    }

    fun isPlaying(): Boolean = playerHolder.player?.isPlaying == true

    /** The duration in ms; -1 while it is not known yet. */
    fun getDuration(): Long = playerHolder.player?.duration?.takeIf { it != C.TIME_UNSET } ?: -1L

    fun getLatestPlaybackInfo(): PlaybackInfo =
        PlaybackInfo(playerHolder.player?.currentPosition ?: 0L, playerHolder.player?.volume == 0f)

    fun seekTo(position: Long) {
        playerHolder.player?.seekTo(position)
    }

    fun play() {
        playerHolder.player?.play()
    }

    fun pause() {
        playerHolder.player?.pause()
    }

    fun setMuted(muted: Boolean) {
        playerHolder.player?.volume = if (muted) 0f else 1f
    }

    fun release() {
        playerHolder.player?.removeListener(this)
        playerHolder.player?.release()
        playerHolder.player = null
        eventDispatcher.listeners.clear()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        eventDispatcher.listeners.forEach { it.onPlayingStateChanged(isPlaying) }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        eventDispatcher.listeners.forEach { it.onBufferingStateChanged(playbackState == Player.STATE_BUFFERING) }
        if (playbackState == Player.STATE_ENDED) eventDispatcher.listeners.forEach { it.videoPlaybackEnded() }
    }

    fun playbackInfo(): PlaybackInfo = getLatestPlaybackInfo()
}
