package com.zomato.ui.lib.organisms.snippets.media

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.video.customViews.BaseVideoSnippetView

/** Media snippet type 1: a header video (see [MediaSnippetType1VideoData]); layout_media_snippet_type1 holds it. */
class MediaSnippetType1VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVideoSnippetView(context, attrs, defStyleAttr), DataBindable<MediaSnippetType1VideoData> {

    override fun setData(data: MediaSnippetType1VideoData?) {
        bindVideo(data, data?.thumbnail, data?.shouldTakeAudioFocus ?: true, data?.shouldKeepScreenOn ?: true)
    }
}
