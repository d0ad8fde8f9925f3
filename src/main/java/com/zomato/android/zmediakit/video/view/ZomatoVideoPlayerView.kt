package com.zomato.android.zmediakit.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

/** A video player view; its loader ([commonLoadingControl]) goes once the video plays. */
class ZomatoVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var viewModel: VideoAllControlsType1VM

    var commonLoadingControl: View? = null
}
