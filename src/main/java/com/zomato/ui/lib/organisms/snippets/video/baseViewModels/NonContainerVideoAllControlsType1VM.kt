package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsVisibilityHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import java.lang.ref.WeakReference

/**
 * The view model of a video that plays outside a list container (e.g. the floating picture-in-picture
 * video): the screen drives it by touch.
 */
open class NonContainerVideoAllControlsType1VM(eventListenerRef: WeakReference<out VideoEventListener>?) :
    VideoAllControlsType1VM(eventListenerRef) {

    /** Keeps the controls up while the screen's player is touched. */
    var controlsHelper: ControlsVisibilityHelper? = ControlsVisibilityHelper(this)

    fun play() {
        exoPlayerWrapper?.play()
    }

    /** A tap on the video brings its controls back. */
    override fun onVideoClicked() = requestShowControls()
}
