package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.SnippetClickHandler
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.customViews.BaseVideoSnippetView

/** A video with all its controls; a tap on it plays the video of its [viewModel]. */
class ZVideoAllControlsView1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVideoSnippetView(context, attrs, defStyleAttr) {

    val viewModel: VideoAllControlsType1VM? get() = videoVM

    init {
        setOnClickListener(SnippetClickHandler(this, 12))
    }
}
