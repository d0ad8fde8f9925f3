package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsAnimator

/** A video's view model as its renderer's auto-hide step drives it. */
interface VideoViewRenderer {
    fun getAutoHideControls(): Boolean
    fun setControlsVisible(visible: Boolean)
    fun onControlsHidden()
    fun getControlsAnimator(): ControlsAnimator?
}
