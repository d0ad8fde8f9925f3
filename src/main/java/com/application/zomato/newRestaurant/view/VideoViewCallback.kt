package com.application.zomato.newRestaurant.view

import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/**
 * Video events of the menu page's header background video ([videoView]): it has no full-screen
 * control and nothing follows its end, so neither event needs handling.
 */
class VideoViewCallback(private val videoView: MediaSnippetType1VideoView) : VideoEventListener {
    override fun onFullScreenClicked(video: BaseVideoData, playbackInfo: PlaybackInfo) = Unit

    override fun videoPlaybackEnded() = Unit
}
