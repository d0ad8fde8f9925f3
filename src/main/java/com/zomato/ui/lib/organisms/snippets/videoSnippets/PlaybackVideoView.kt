package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo

/**
 * A video view whose playback position can be saved and restored, so a page that was paused
 * resumes where it stopped. [setResetPlaybackInfoListener] is told when the saved position no
 * longer applies (the view asks its owner to forget it).
 */
interface PlaybackVideoView {
    val playbackInfo: PlaybackInfo
    fun restorePlaybackInfo(playbackInfo: PlaybackInfo)
    fun release()
    fun setResetPlaybackInfoListener(listener: (() -> Unit)?)
}
