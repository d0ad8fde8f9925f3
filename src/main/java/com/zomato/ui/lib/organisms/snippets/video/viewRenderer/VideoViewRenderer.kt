package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsAnimator

/** A video's view model as its renderer's auto-hide step drives it. */
interface VideoViewRenderer {
    fun getAutoHideControls(): Boolean
    fun setControlsVisible(visible: Boolean)
    fun onControlsHidden()
    /** The animator of the controls (named apart from the video view model's own `controlsAnimator` property). */
    fun rendererControlsAnimator(): ControlsAnimator?
}

/** [VideoViewRenderer.rendererControlsAnimator], under the name the auto-hide step calls. */
fun VideoViewRenderer.getControlsAnimator(): ControlsAnimator? = rendererControlsAnimator()
