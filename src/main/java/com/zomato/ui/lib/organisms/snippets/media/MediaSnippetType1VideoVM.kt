package com.zomato.ui.lib.organisms.snippets.media

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import java.lang.ref.WeakReference

/** The view model of a [MediaSnippetType1VideoView] playing [data]; full-screen and end events go to [listener]. */
class MediaSnippetType1VideoVM(
    view: MediaSnippetType1VideoView,
    data: MediaSnippetType1VideoData,
    listener: VideoEventListener?
) : VideoAllControlsType1VM(listener?.let { WeakReference(it) }) {

    init {
        mediaContainer = view
        videoData = data
    }

    /** The video this view model plays; setting it hands it to [setItem]. */
    var item: MediaSnippetType1VideoData? = null
        set(value) {
            field = value
            setItem(value)
        }
}
