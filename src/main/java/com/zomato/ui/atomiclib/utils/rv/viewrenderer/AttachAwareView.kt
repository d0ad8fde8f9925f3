package com.zomato.ui.atomiclib.utils.rv.viewrenderer

/**
 * A row (view or view holder) told when its view is attached to or detached from the window, e.g.
 * to start or pause a video or an animation.
 */
interface AttachAwareView {
    fun onAttachToWindow()
    fun onDetachFromWindow()
}
