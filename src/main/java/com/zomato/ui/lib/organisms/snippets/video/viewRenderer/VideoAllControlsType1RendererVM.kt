/*
 * Lets the renderer's auto-hide step drive a VideoAllControlsType1VM by mapping
 * setControlsVisible, onControlsHidden and rendererControlsAnimator onto methods the base view
 * model already has.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsAnimator
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoEventListener
import java.lang.ref.WeakReference

/** The view model of a video rendered with all its controls (type 1). */
open class VideoAllControlsType1RendererVM(eventListenerRef: WeakReference<out VideoEventListener>?) :
    VideoAllControlsType1VM(eventListenerRef), VideoViewRenderer {

    override fun setControlsVisible(visible: Boolean) = setControlsShown(visible)

    /**
     * Hiding the controls only cancels the auto-hide; no visibility change is made here.
     */
    override fun onControlsHidden() = cancelAutoHide()

    override fun rendererControlsAnimator(): ControlsAnimator? = getAnimator()
}
