/*
 * Binds VideoSnippetDataType4 to the shared video frame. setData keeps the data and passes its
 * video and thumbnail to bindVideo with audio focus and keep-screen-on off. Clicks go through a
 * SnippetClickListener built with this view, and the screen hears them through Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.video.customViews.BaseVideoSnippetView

/** Video snippet type 4: its video under the thumbnail; a tap hands its click action and id to the [interaction]. */
class VideoSnippetType4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVideoSnippetView(context, attrs, defStyleAttr), DataBindable<VideoSnippetDataType4> {

    interface Interaction {
        fun onVideoSnippetType4Clicked(clickAction: ActionItemData?, id: String?)
    }

    var interaction: Interaction? = null

    var currentData: VideoSnippetDataType4? = null
        private set

    init {
        setOnClickListener(SnippetClickListener(this, 19))
    }

    /**
     * currentData is set before bindVideo, so it stays current even when bindVideo returns early
     * for a missing view model or an unchanged url.
     */
    override fun setData(data: VideoSnippetDataType4?) {
        currentData = data
        bindVideo(data?.videoData, data?.imageData, false, false)
    }
}
