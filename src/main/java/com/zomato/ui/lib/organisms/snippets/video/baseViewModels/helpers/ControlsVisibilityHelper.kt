package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/** Keeps a video's controls up while the user handles the video: each touch restarts their auto-hide. */
open class ControlsVisibilityHelper(private val listener: VideoControlsListener?) {

    companion object {
        /** The user touched the video of [helper]. */
        @JvmStatic
        fun onUserInteraction(helper: ControlsVisibilityHelper) = helper.listener?.onUserInteraction()
    }
}
