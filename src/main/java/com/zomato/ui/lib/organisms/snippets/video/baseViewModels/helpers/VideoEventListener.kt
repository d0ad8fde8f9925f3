package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/** The screen around a video snippet: hears when the user asks for full screen and when the video ends. */
interface VideoEventListener {
    /** [playbackInfo] is where the video stood, so the full-screen player resumes from there. */
    fun onFullScreenClicked(video: BaseVideoData, playbackInfo: PlaybackInfo)

    fun videoPlaybackEnded()
}
