package com.zomato.ui.lib.organisms.snippets.media

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoConfig

/**
 * The video of a media snippet type 1 (a page's header video): its url and thumbnail come from a
 * [NetworkVideoData] ([from]); it plays in the snippet with [snippetVideoConfig]. A header video
 * can leave audio focus to others ([shouldTakeAudioFocus]) and let the screen sleep
 * ([shouldKeepScreenOn]).
 */
class MediaSnippetType1VideoData : BaseVideoData(snippetVideoConfig = VideoConfig()) {

    var shouldKeepScreenOn: Boolean = true
    var shouldTakeAudioFocus: Boolean = true
    var thumbnail: ImageData? = null

    var from: NetworkVideoData? = null
        set(value) {
            field = value
            url = value?.url
            thumbnail = value?.thumbnail
        }
}
