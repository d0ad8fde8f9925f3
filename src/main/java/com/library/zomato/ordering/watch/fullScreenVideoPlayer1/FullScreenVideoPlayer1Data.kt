package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/**
 * One video of the full-screen player: the card it was opened from ([parentData]), its stream (taken
 * over from a card's video by [from]) and how it plays.
 */
class FullScreenVideoPlayer1Data : BaseVideoData() {
    var parentData: ImageTextSnippetDataType20? = null
    var originalAspectRatio: Float? = null
    var isFullscreen: Boolean = false

    /** The stream of a card's [video]: its url, and its aspect ratio as the original one. */
    var from: NetworkVideoData? = null
        set(video) {
            field = video
            url = video?.url
            if (id == null) id = video?.url
            originalAspectRatio = video?.aspectRatio
        }

    /** The aspect ratio of the stream [from] holds. */
    val aspectRatio: Float? get() = from?.aspectRatio
}
