package com.zomato.android.zmediakit.video.helper.viewhelper

import com.zomato.android.zmediakit.video.viewmodel.ZomatoVideoPlayerVm

/** The app's video view helper: a released or failed player is prepared again before it plays. */
class ZomatoVideoViewHelper(
    viewModel: ZomatoVideoPlayerVm,
) : VideoViewHelper(viewModel) {
    fun preparePlayback() {
        viewModel.player?.prepare()
    }
}
