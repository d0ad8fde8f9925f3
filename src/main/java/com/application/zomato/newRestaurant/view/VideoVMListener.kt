package com.application.zomato.newRestaurant.view

import android.app.Activity
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/**
 * Video events of the menu page's top video ([videoView], shown expanded when [isExpanded]): it has
 * no full-screen control and nothing follows its end, so neither event needs handling.
 */
class VideoVMListener(
    private val videoView: MediaSnippetType1VideoView,
    private val activity: Activity,
    private val isExpanded: Boolean,
) : VideoEventListener {
    override fun onFullScreenClicked(video: BaseVideoData, playbackInfo: PlaybackInfo) = Unit

    override fun videoPlaybackEnded() = Unit
}
