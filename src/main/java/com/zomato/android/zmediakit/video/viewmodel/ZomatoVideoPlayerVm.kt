package com.zomato.android.zmediakit.video.viewmodel

import com.google.android.exoplayer2.ExoPlayer

/**
 * The state of one video view: its [player] (null until the view builds one) and whether the video
 * should play ([shouldPlay]); a pause by the user clears it so the video does not restart on its own.
 */
class ZomatoVideoPlayerVm {
    var player: ExoPlayer? = null

    var shouldPlay = false

    fun isPlaying(): Boolean = player?.isPlaying == true

    fun play() {
        shouldPlay = true
        player?.playWhenReady = true
    }
}
