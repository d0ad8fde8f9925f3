package com.zomato.android.zmediakit.video.helper.viewhelper

import com.zomato.android.zmediakit.video.viewmodel.ZomatoVideoPlayerVm

/** Binds a video view's controls (play/pause, mute) to its [viewModel]. */
open class VideoViewHelper(
    val viewModel: ZomatoVideoPlayerVm,
)
