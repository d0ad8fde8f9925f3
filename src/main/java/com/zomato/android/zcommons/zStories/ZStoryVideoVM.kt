package com.zomato.android.zcommons.zStories

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.lib.organisms.snippets.video.utils.ExoPlayerWrapper

/** The video of a story page, played by [playerWrapper]; observing the page, it pauses with it. [onDestroy] releases the player. */
class ZStoryVideoVM(val playerWrapper: ExoPlayerWrapper?) : DefaultLifecycleObserver {

    /** Where the video is, in ms; 0 without a player. */
    fun currentPosition(): Long = playerWrapper?.playbackInfo()?.position ?: 0L

    override fun onPause(owner: LifecycleOwner) {
        playerWrapper?.pause()
    }

    fun onDestroy() {
        playerWrapper?.release()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        onDestroy()
    }

    /** Stops the video where it is. */
    fun stopPlayback() {
        playerWrapper?.pause()
    }
}
