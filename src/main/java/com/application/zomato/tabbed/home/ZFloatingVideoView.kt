package com.application.zomato.tabbed.home

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

/** The small video that floats over the home page; its player and controls are [videoViewModel]'s. */
class ZFloatingVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var videoViewModel: VideoAllControlsType1VM? = null
}
