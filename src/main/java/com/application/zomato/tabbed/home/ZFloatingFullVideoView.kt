package com.application.zomato.tabbed.home

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

/**
 * The floating video of the home page grown to full screen; its player and controls are
 * [videoViewModel]'s.
 */
class ZFloatingFullVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var videoViewModel: VideoAllControlsType1VM? = null
    val playerPayload: VideoAllControlsType1VM? get() = videoViewModel
    val videoControls: VideoAllControlsType1VM? get() = videoViewModel
}
