package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2

/** Video text snippet type 2: the video of its data under its thumbnail; a tap goes to the [interaction] with where playback is. */
class ZVideoTextSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVideoSnippetView(context, attrs, defStyleAttr), DataBindable<VideoTextSnippetDataType2> {

    interface VideoTextSnippetType2Interaction {
        fun onVideoTextSnippetType2Clicked(data: VideoTextSnippetDataType2?, seekbarListener: ZExoSeekbar.ExoSeekbarListener?)
    }

    var interaction: VideoTextSnippetType2Interaction? = null

    val viewModel: VideoAllControlsType1VM? get() = videoVM

    var currentData: VideoTextSnippetDataType2? = null
        private set

    init {
        setOnClickListener(SnippetClickListener(this, 18))
    }

    override fun setData(data: VideoTextSnippetDataType2?) {
        currentData = data
        bindVideo(data?.videoData, data?.imageData, false, false)
    }
}
