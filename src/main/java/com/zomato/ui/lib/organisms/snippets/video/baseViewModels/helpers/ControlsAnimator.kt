package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

/**
 * The video view that draws a view model's controls: the view model tells it which of its values
 * changed, and it re-reads and shows them.
 */
interface ControlsAnimator {
    /** Fades the controls to [alpha] (0 hidden, 1 shown). */
    fun animateAlpha(alpha: Float)
    fun notifySeekbarProgressChanged()
    fun notifyVisibilityChanged()
    fun notifyPlayingChanged()
    fun notifyPlayIconChanged()
    fun notifyBufferingChanged()
    fun notifyContainerVisibilityChanged()
    fun notifyControlsVisibilityChanged()
    fun notifySeekbarVisibilityChanged()
    fun notifyFullScreenVisibilityChanged()
    fun notifyMuteVisibilityChanged()
    fun notifyStrokeWidthChanged()
    fun notifyCornerRadiusChanged()
    fun notifyCurrentTimeChanged()
    fun notifyDurationChanged()
}
