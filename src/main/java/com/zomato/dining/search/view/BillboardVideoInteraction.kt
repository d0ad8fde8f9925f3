package com.zomato.dining.search.view

import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/**
 * The search page's billboard video: it plays in place (no full screen); when it ends, the page
 * reports its completion.
 */
class BillboardVideoInteraction(private val page: DiningSearchV14Fragment) : VideoEventListener {
    override fun onFullScreenClicked(video: BaseVideoData, playbackInfo: PlaybackInfo) {}

    override fun videoPlaybackEnded() {
        page.trackVideoCompletion()
    }
}
