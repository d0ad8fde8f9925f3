/*
 * Every assignment to data binds the video to the base video view. A tap anywhere on the view goes
 * to SnippetClickListener with type 11.
 */
package com.zomato.ui.lib.organisms.snippets.media

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.video.customViews.BaseVideoSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.SnippetClickListener

/** Media snippet type 1: a header video (see [MediaSnippetType1VideoData]); layout_media_snippet_type1 holds it. */
class MediaSnippetType1VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVideoSnippetView(context, attrs, defStyleAttr) {

    var data: MediaSnippetType1VideoData? = null
        set(value) {
            field = value
            // Null data still calls bindVideo, with a null thumbnail and both flags falling back
            // to true.
            bindVideo(value, value?.thumbnail, value?.shouldTakeAudioFocus ?: true, value?.shouldKeepScreenOn ?: true)
        }

    init {
        setOnClickListener(SnippetClickListener(this, 11))
    }
}
